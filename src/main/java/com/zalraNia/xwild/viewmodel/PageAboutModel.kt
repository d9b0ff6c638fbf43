/*
 * Applies the saved app language the same way LanguageSetModel does, using the same preferences
 * file and "Language" key. When an index is saved, it writes it back and pushes the matching
 * locale into the context's resources; otherwise it saves an index based on the device language.
 * setContextObject must run before init, since init asserts the preferences with !!.
 */
package com.zalraNia.xwild.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.lifecycle.ViewModel
import java.util.Locale

class PageAboutModel:ViewModel() {
    fun setContextObject(mContext: Context?){
        context=mContext
    }
    var context: Context?=null
    var configuration:Configuration?=null
    var metrics: DisplayMetrics?=null
    /**
     * Shares the "setting_share" file with the other models, so a "Language" value saved by
     * another model is read here.
     */
    private var sharedPreferences: SharedPreferences?=null
    var locale_language:String?= null
    /**
     * Holds -1 when no language has been saved.
     */
    private var language = 0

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
            // Only indexes 0, 1 and 2 have branches here; any other saved value, such as 3 or 4,
            // changes nothing.
            when (language) {//下面就是语言类型信息，Locale我目前使用方法是锁定国家
                0 -> {
                    sharedPreferences!!.edit().putInt("Language", 0)
                        .commit()//保存语言设置状态，edit()是编辑，commit()是提交，不然不会被保存
                    // The locale is set on the configuration read in init and takes effect only
                    // after updateConfiguration.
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
                    configuration!!.locale = Locale("ru", "RU")
                    context?.getResources()?.updateConfiguration(configuration, metrics)
                }
            }
        } else {
            //如果用户没设置选择的语言，则按当前设备的默认语言保存
            if (locale_language == "zh") {
                sharedPreferences!!.edit().putInt("Language", 0).commit()
            } else if (locale_language == "en") {
                sharedPreferences!!.edit().putInt("Language", 1).commit()
            } else if (locale_language == "ru") {
                // A device language other than zh, en or ru saves nothing, so "Language" stays
                // unset and the next init again reads -1.
                sharedPreferences!!.edit().putInt("Language", 2).commit()
            }
        }

    }

}
