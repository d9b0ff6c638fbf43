/*
 * Lets the user pick an app language from a RecyclerView list backed by LanguageSetModel. onCreate
 * prepares the model with this context and calls init before initData, because initData reads the
 * model's sharedPreferences and langData through non-null assertions. initData builds one
 * LanguageSetBean per langData entry and wires the item click to a confirmation dialog. Confirming
 * stores the language code and index in shared preferences, then finishes and restarts the app
 * through restartApp. Cancelling only closes the dialog.
 */
package com.zalraNia.xwild.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.integrationproject.R
import com.example.integrationproject.databinding.KtLanguagesetBinding
import com.zalraNia.xwild.adapter.LanguageSetAdapter
import com.zalraNia.xwild.bean.LanguageSetBean
import com.zalraNia.xwild.tools.LanguageUtil
import com.zalraNia.xwild.tools.YOFCustomDialog
import com.zalraNia.xwild.viewmodel.LanguageSetModel

class LanguageSet_KT : BaseActivity(),View.OnClickListener {
    var languageSetModel: LanguageSetModel? = null
    var language_set: RecyclerView? = null
    /**
     * Set in initData from the saved language index and passed as the locale arguments for the
     * dialog's message and title strings.
     */
    var laguageStr = ""
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kt_languageset)
        val binding =
            DataBindingUtil.setContentView<KtLanguagesetBinding>(this, R.layout.kt_languageset)
        language_set = findViewById(R.id.language_set)
        binding.titleBar.titleContent.text = resources.getString(R.string.languageSetting)
        binding.titleBar.titleBack.setOnClickListener(this)
        languageSetModel = ViewModelProvider(this).get(LanguageSetModel::class.java)
        languageSetModel?.setContextObject(this)
        languageSetModel?.init()
        initData()
    }

    private fun initData() {
        // Reads the saved "Language" index, or -1 when none was ever stored, and lets LanguageUtil
        // turn it into the locale argument.
        laguageStr = LanguageUtil.getStrings(languageSetModel!!.sharedPreferences!!.getInt("Language", -1))
        val data = languageSetModel?.langData
        val language = languageSetModel?.language
        for (pos in data!!.indices) {
            val langEntry = LanguageSetBean()
            // An entry is checked only when the model's language equals its index, so a null
            // language leaves every entry unchecked.
            langEntry.check = language != null && language == pos
            langEntry.langName = languageSetModel!!.checkLang(pos)
            langEntry.langTab = data[pos]
            // Entries are appended, not replaced, and nothing is added if the model's list is
            // null.
            languageSetModel?.languageSetBeanList?.add(langEntry)
        }
        languageSetModel!!.langAdapter =
            LanguageSetAdapter(
                this,
                languageSetModel!!.languageSetBeanList,
                R.layout.item_language_set
            )
        language_set?.setLayoutManager(LinearLayoutManager(this))
        language_set?.setAdapter(languageSetModel?.langAdapter)
        languageSetModel!!.langAdapter?.setItemOnClickListener(object : LanguageSetAdapter.SetItemOnClick {
            override fun click(position: Int) {
                // Refreshes the list before the dialog opens, so any change the adapter made on
                // the tap is redrawn.
                languageSetModel?.langAdapter?.notifyDataSetChanged()
                val dialog = YOFCustomDialog(this@LanguageSet_KT)
                dialog.setMessage(
                    LanguageUtil.getStringByLocale(
                        this@LanguageSet_KT,
                        R.string.confirmchoices,
                        laguageStr,
                        laguageStr
                    )
                            + " " + languageSetModel!!.languageSetBeanList!![position].langName + "?"
                )
                    .setTitle(
                        LanguageUtil.getStringByLocale(
                            this@LanguageSet_KT,
                            R.string.dig_tips,
                            laguageStr,
                            laguageStr
                        )
                    )
                    .setSingle(false).setNoNext(false)
                    .setOnClickBottomListener(object : YOFCustomDialog.OnClickBottomListener {
                        override fun onPositiveClick() {
                            // Maps indices 0 to 4 to language codes, for example 2 gives "ru"; any
                            // other index leaves the model's previous code unchanged, and that
                            // code is what gets saved.
                            when (position) {
                                0 -> {
                                    languageSetModel?.languages = "zh"
                                }
                                1 -> {
                                    languageSetModel?.languages = "en"
                                }
                                2 -> {
                                    languageSetModel?.languages = "ru"
                                }
                                3 -> {
                                    languageSetModel?.languages = "de"
                                }
                                4 -> {
                                    languageSetModel?.languages = "fr"
                                }
                            }
                            // commit writes synchronously, so both values are stored before the
                            // process is killed in restartApp.
                            languageSetModel!!.sharedPreferences!!.edit()
                                .putString("LanguageStr", languageSetModel!!.languages).commit()
                            // Saving the index lets the next initData mark this entry as checked.
                            languageSetModel!!.sharedPreferences!!.edit()
                                .putInt("Language", position).commit()
                            dialog.dismiss()
                            finish()
                            restartApp()
                        }

                        // Closes the dialog without saving, so the current language stays as it
                        // was.
                        override fun onNegtiveClick() {
                            dialog.dismiss()
                        }

                        override fun onCheckNext(isNoNext: Boolean?) {}
                    }).show()
            }
        })
    }

    /**
     * Starts MainActivity_KT as the root of a new task, clearing the old one, and then terminates
     * the current process right after requesting the launch.
     */
    fun restartApp() {
        val intent = Intent(
            this,
            MainActivity_KT::class.java
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        System.exit(0)
    }

    /**
     * Only the title bar's back button is handled; it closes this screen without changing the
     * language.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_back->{
                finish()
            }
        }
    }
}
