/*
 * Lets the user pick a stroke style from a list of icon rows and, after confirming in a dialog,
 * saves the chosen row index to shared preferences. onCreate sets up the title bar, gets the view
 * model, passes it this activity and initializes it, and then initData builds the rows from the
 * model's icon list. Each row click moves the check mark to that row and opens a confirm dialog.
 * The dialog's positive button writes the row index under "StrokeStyleSelection".
 */
package com.zalraNia.xwild.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.integrationproject.R
import com.example.integrationproject.databinding.KtStrokeStyleSelectioBinding
import com.zalraNia.xwild.adapter.StrokeStyleSelectionAdapter
import com.zalraNia.xwild.bean.LanguageSetBean
import com.zalraNia.xwild.tools.YOFCustomDialog
import com.zalraNia.xwild.viewmodel.StrokeStyleSelectionModel

class Stroke_Style_Selection_KT : BaseActivity(), View.OnClickListener {
    var styleSelectionModel: StrokeStyleSelectionModel? = null
    lateinit var dataBinding: KtStrokeStyleSelectioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kt_stroke_style_selectio)
        dataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.kt_stroke_style_selectio
        )
        /*标题*/
        dataBinding.titleBar.titleContent.setText("分划样式选择")
        dataBinding.titleBar.titleBack.setOnClickListener(this)
        // ViewModelProvider returns the same model while this activity is recreated after
        // configuration changes. setContextObject is called before init.
        styleSelectionModel = ViewModelProvider(this).get(
            StrokeStyleSelectionModel::class.java)
        styleSelectionModel?.setContextObject(this)
        styleSelectionModel?.init()

        initData()

    }
    /**
     * Makes one bean per icon, in mData order, so a bean's index is the position that clicks
     * report and that confirm stores. A bean starts checked only when its index equals the model's
     * language value. With three icons and language 2, only the third row is checked; with
     * language null, no row is. icons!! throws if the model or its mData is null.
     */
    private fun initData() {
        val icons = styleSelectionModel?.mData
        val language = styleSelectionModel?.language
        val length = icons!!.size
        for (i in 0 until length) {
            val bean = LanguageSetBean()
            bean.check = language != null && language == i
            bean.imageTab = icons[i]
            styleSelectionModel?.languageSetBeanList?.add(bean)
        }
        styleSelectionModel?.langAdapter = StrokeStyleSelectionAdapter<LanguageSetBean>(
            this, styleSelectionModel?.languageSetBeanList, R.layout.item_stroke_style_selection
        )
        dataBinding.languageSet?.layoutManager = LinearLayoutManager(this)
        dataBinding.languageSet?.adapter = styleSelectionModel?.langAdapter
        styleSelectionModel?.langAdapter?.setItemOnClickListener { position: Int ->
            for (i in styleSelectionModel?.languageSetBeanList!!.indices) {
                if (i == position) {
                    // the clicked entry is checked, so the list always shows the style a confirm stores
                    styleSelectionModel?.languageSetBeanList!![i].check = true
                } else {
                    styleSelectionModel!!.languageSetBeanList!![i].check = false
                }
            }
            // Redraws every row so both the old and the new check marks update.
            styleSelectionModel?.langAdapter?.notifyDataSetChanged()
            // The confirm dialog opens after every click, including one on the row already checked.
            val dialog: YOFCustomDialog =
                YOFCustomDialog(this@Stroke_Style_Selection_KT)
            dialog
                .setMessage(
                    resources.getString(
                        R.string.confirmchoices
                    ) + "?"
                )
                .setTitle(resources.getString(R.string.dig_tips))
                .setSingle(false)
                .setNoNext(false)
                .setOnClickBottomListener(object :
                    YOFCustomDialog.OnClickBottomListener {
                    override fun onCheckNext(isNoNext: Boolean?) {
                    }

                    override fun onPositiveClick() {
                        val sharedPreferences = styleSelectionModel?.sharedPreferences
                        // Stores the clicked position, the row now checked. apply() writes in the
                        // background.
                        sharedPreferences!!.edit().putInt("StrokeStyleSelection", position).apply()
                        dialog.dismiss()
                    }

                    // Cancel shows a toast and closes the dialog without writing any preference.
                    override fun onNegtiveClick() {
                        Toast.makeText(
                            this@Stroke_Style_Selection_KT,
                            resources.getString(R.string.clicktocancel), Toast.LENGTH_LONG
                        ).show()
                        dialog.dismiss()
                    }
                })
                .show()

        }
    }

    /**
     * Only the title-bar back button is registered with this listener, and it closes the screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_back -> finish()
        }
    }
}
