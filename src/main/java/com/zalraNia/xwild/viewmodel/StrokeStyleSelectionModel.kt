/*
 * Holds the stroke style choice. init loads the "StrokeStyleSelection" index from "setting_share",
 * defaulting to 0 when none is saved, and mData lists the three mipmap images offered.
 * setContextObject must come before init, because a null context makes the !! read throw.
 */
package com.zalraNia.xwild.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.example.integrationproject.R
import com.zalraNia.xwild.adapter.StrokeStyleSelectionAdapter
import com.zalraNia.xwild.bean.LanguageSetBean

class StrokeStyleSelectionModel:ViewModel() {
    var langAdapter: StrokeStyleSelectionAdapter<LanguageSetBean>?=null
    var languageSetBeanList:ArrayList<LanguageSetBean> = ArrayList()
    var mData: Array<Int> = arrayOf(R.mipmap.t2, R.mipmap.t3, R.mipmap.t1)
    var context: Context?=null
    var sharedPreferences: SharedPreferences?=null
    var language = 0
    fun setContextObject(mContext: Context?) {
        context=mContext
    }
    fun init() {
        sharedPreferences = context?.getSharedPreferences("setting_share", Context.MODE_PRIVATE)
        language = sharedPreferences!!.getInt("StrokeStyleSelection", 0)
    }
}
