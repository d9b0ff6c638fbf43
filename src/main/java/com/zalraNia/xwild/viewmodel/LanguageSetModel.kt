/*
 * Reads the saved language index from the "setting_share" preferences. When an index is saved, it
 * stores it again and applies the matching locale to the context's resources. When none is saved,
 * it stores an index derived from the device language and leaves resources alone. setContextObject
 * must be called before init, because init reads preferences through the context and asserts the
 * result with !!. checkLang and langData use the same index order, 0 to 4.
 */
package com.zalraNia.xwild.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalraNia.xwild.adapter.LanguageSetAdapter
import com.zalraNia.xwild.bean.LanguageSetBean
import com.zalraNia.xwild.ui.LanguageSet_KT
import java.util.Locale

class LanguageSetModel:ViewModel() {
    var langAdapter: LanguageSetAdapter<LanguageSetBean>?=null
    var languageSetBeanList:ArrayList<LanguageSetBean> = ArrayList()
    /**
     * Language codes in index order, matching the values saved under "Language" and the names
     * returned by checkLang.
     */
    var langData: Array<String> = arrayOf("zh", "en", "ru","de","fr")
    var mLanguagesetKt: LanguageSet_KT?=null
    var context: Context?=null
    var configuration:Configuration?=null
    var metrics: DisplayMetrics?=null
    var sharedPreferences: SharedPreferences?=null
    var languages:String?= null
    var locale_language:String?= null
    /**
     * Set by init: -1 means nothing is saved yet, otherwise an index from 0 to 4.
     */
    var language = 0
    var isCheck = MutableLiveData<String>()
    /**
     * Call this before init; with a null context, sharedPreferences stays null and init throws at
     * the first !!.
     */
    fun setContextObject(mContext: Context?){
        context=mContext
    }
    fun init() {
        sharedPreferences = context?.getSharedPreferences("setting_share", Context.MODE_PRIVATE)
        configuration = context?.getResources()
            ?.getConfiguration() //获取当前资源配置
        metrics = context?.getResources()
            ?.getDisplayMetrics() //用于更新配置
        locale_language =
            Locale.getDefault().language //Locale.getDefault()方法可以获取到当前语言环境，后面的.getCountry()是获取国家，getLanguage()则是语言
        language = sharedPreferences!!.getInt("Language", -1)//获取SharedPreferences保存的语言状态，-1是设置默认值
        if (language != -1) {//不为-1说明已经设置过选择的语言了
            // An index outside 0 to 4 matches no branch, so nothing is written or applied.
            when (language) {//下面就是语言类型信息，Locale我目前使用方法是锁定国家
                0 -> {
                    sharedPreferences!!.edit().putInt("Language", 0)
                        .commit()//保存语言设置状态，edit()是编辑，commit()是提交，不然不会被保存
                    // The configuration read in init is changed here, and the new locale reaches
                    // this context's resources only once updateConfiguration runs.
                    configuration!!.locale = Locale.SIMPLIFIED_CHINESE//设置语言
                    configuration!!.setLayoutDirection(Locale.SIMPLIFIED_CHINESE)//设置布局方向
                    context?.getResources()?.updateConfiguration(configuration, metrics)//更新配置设置
                }
                1 -> {
                    sharedPreferences!!.edit().putInt("Language", 1).commit()
                    configuration!!.locale = Locale.ENGLISH
                    configuration!!.setLayoutDirection(Locale.ENGLISH)
                    context?.getResources()?.updateConfiguration(configuration, metrics)
                }
                2 -> {
                    sharedPreferences!!.edit().putInt("Language", 2).commit()
                    // Only branches 0 and 1 also set the layout direction; branches 2 to 4 set
                    // just the locale.
                    configuration!!.locale = Locale("ru", "RU")
                    context?.getResources()?.updateConfiguration(configuration, metrics)
                }
                3 -> {
                    sharedPreferences!!.edit().putInt("Language", 3).commit()
                    configuration!!.locale = Locale("de", "De")
                    context?.getResources()?.updateConfiguration(configuration, metrics)
                }
                4-> {
                    sharedPreferences!!.edit().putInt("Language", 4).commit()
                    configuration!!.locale = Locale("fr", "Fr")
                    context?.getResources()?.updateConfiguration(configuration, metrics)
                }
            }
        } else {
            // Only the index is saved here, so resources keep the device locale. A device language
            // such as "ja" matches none of these and saves nothing, so the next init again reads
            // -1.
            if (locale_language == "zh") {
                sharedPreferences!!.edit().putInt("Language", 0).commit()
            } else if (locale_language == "en") {
                sharedPreferences!!.edit().putInt("Language", 1).commit()
            } else if (locale_language == "ru") {
                sharedPreferences!!.edit().putInt("Language", 2).commit()
            } else if (locale_language == "de") {
                sharedPreferences!!.edit().putInt("Language", 3).commit()
            } else if (locale_language == "fr") {
                sharedPreferences!!.edit().putInt("Language", 4).commit()
            }
        }
    }
    /**
     * Returns each language's own name for its index; any other value, such as 5, gives null.
     */
    fun checkLang(i: Int): String? {
        var lang: String? = null
        when (i) {
            0 -> lang = "简体中文"
            1 -> lang = "English"
            2 -> lang = "Русский" //俄语
            3 -> lang = "Deutsch" //德语
            4-> lang="Français" //法语
        }
        return lang
    }
    fun initData(){
    }

}
