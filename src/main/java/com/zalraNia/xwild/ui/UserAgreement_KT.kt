/*
 * Shows the user agreement screen: a title bar with a back button and the privacy title, and a PDF
 * loaded from the app asset sample_xwild.pdf. The PDF opens at page 1, and its page-change
 * callback writes "page / pageCount" into the pagenum text.
 */
package com.zalraNia.xwild.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.example.integrationproject.R
import com.example.integrationproject.databinding.KtAgreementBinding

class UserAgreement_KT : BaseActivity(), View.OnClickListener {
    lateinit var dataBinding: KtAgreementBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kt_agreement)
        dataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.kt_agreement
        )
        dataBinding.title.titleBack.setOnClickListener(this)
        dataBinding.title.titleContent.setText(resources.getString(R.string.privacy))

        //加载pdf做协议
        dataBinding.pdfview.fromAsset("sample_xwild.pdf")
            .defaultPage(1)
            .onPageChange { page, pageCount ->
                dataBinding.pagenum.text = "$page / $pageCount"
            }
            .load()
    }


    /**
     * The title-bar back button finishes the activity and returns to the previous screen.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.title_back ->{
                finish()
            }
        }
    }
}
