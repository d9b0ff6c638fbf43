/*
 * Shows an album image passed in the launching intent and sends it, with an optional typed
 * question, to a remote image-recognition endpoint, then displays the returned text. A click on
 * the scan view or the send button shows the scan line, starts its looping animation, sets isScan
 * and calls uploadImage. Both network callbacks clear isScan, cancel the animator held in
 * scanAnimator and hide the scan line. The click handlers share isScan, so no second upload and no
 * question-box toggle starts while a request is in flight. showAnim and showEdit hold the open or
 * closed state of the slide-in panel and the question box.
 */
package com.zalraNia.xwild.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.example.integrationproject.R
import com.example.integrationproject.databinding.KtShowphotoBinding
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zalraNia.xwild.bean.AlbumData
import com.zalraNia.xwild.tools.OkUtils

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ShowPhoto_KT : BaseActivity(), View.OnClickListener {
    var albumData : AlbumData? = null
    var dataBinding : KtShowphotoBinding? = null
    /**
     * Set when an upload starts and cleared in either callback; while it is true, scan, send and
     * question-box clicks are ignored.
     */
    var isScan = false
    var updateDialog: ProgressDialog? = null
    /**
     * Flipped by each ai_scan click: false means the next click slides the panel in, and true
     * means it slides the panel out.
     */
    var showAnim = false
    var showEdit = false
    /**
     * Held so that the callbacks and onDestroy can stop the endless scan animation; each
     * startAnimation call replaces the reference.
     */
    var scanAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kt_showphoto)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.kt_showphoto)
        dataBinding!!.title.titleBack.setOnClickListener(this)
        dataBinding!!.aiScan.setOnClickListener(this)
        dataBinding!!.scanView.setOnClickListener(this)
        dataBinding!!.scanQuestion.setOnClickListener(this)
        dataBinding!!.btnSend.setOnClickListener(this)
        dataBinding!!.title.titleContent.text = resources.getString(R.string.photopreview)
        dataBinding!!.title.titleRight.visibility = View.GONE
        // The extra is cast as nullable, so a missing extra leaves albumData null and no image is
        // loaded.
        albumData = intent.getSerializableExtra("imageMsg") as AlbumData?
        albumData?.also {
            Glide.with(this).load(it.imgUrl).into(dataBinding!!.largeImage)
        }
    }

    /**
     * questionStr is empty for a plain scan and holds the edit box text for a send. View changes
     * made in the callbacks are posted through runOnUiThread.
     */
    fun uploadImage(path: String, questionStr: String) {
        OkUtils.getInstance()
            .upLoadImage("http://api.vendor.example/bigmodel/api/imgUpload", path, questionStr, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Clearing the flag lets the user try again after a network error.
                    isScan = false
                    Log.e("onFailure", e.toString() + "")
                    dataBinding!!.ivScan.animate().cancel()
                    runOnUiThread {
                        scanAnimator?.cancel()
                        dataBinding!!.ivScan.visibility = View.GONE
                        Toast.makeText(this@ShowPhoto_KT, "识别失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // The flag is cleared before parsing, so a later scan is still allowed if the
                    // body fails to parse. An error status, a body that is not JSON or an empty one
                    // is shown as a failure.
                    isScan = false
                    val aiScanBean = try {
                        Gson().fromJson(
                            response.body!!.string(),
                            AiScanBean::class.java
                        )
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    runOnUiThread {
                        scanAnimator?.cancel()
                        dataBinding!!.ivScan.visibility = View.GONE
                        if (response.isSuccessful && aiScanBean != null) dataBinding!!.textDesc.text = aiScanBean.response
                        else Toast.makeText(this@ShowPhoto_KT, "识别失败", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }



    /**
     * Each 2000 ms run moves the scan line from 0 to 800 pixels down and back to 0. With infinite
     * reverse repeats, it keeps sweeping until cancel is called.
     */
    fun startAnimation() {
        val translationInterpolation =
            ObjectAnimator.ofFloat(
                dataBinding!!.ivScan,
                "translationY",
                0f, 800f, 0f)
        translationInterpolation.duration = 2000
        translationInterpolation.repeatCount = ValueAnimator.INFINITE
        translationInterpolation.repeatMode = ValueAnimator.REVERSE
        translationInterpolation.start()
        scanAnimator = translationInterpolation
    }

    override fun onDestroy() {
        // Cancelling here stops an endless animator from running on after the screen closes.
        scanAnimator?.cancel()
        super.onDestroy()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_back->{
                finish()
            }
            R.id.scan_view->{
                if (!isScan ) {
                    dataBinding!!.ivScan.visibility = View.VISIBLE
                    startAnimation()
                    isScan = true
                    // This step needs the imageMsg extra to have been present, because albumData
                    // is asserted non-null.
                    val path = albumData!!.imgUrl
                    uploadImage(path, "")
                }
            }
            R.id.scan_question->{
                if (!isScan ) {
                    // Toggles the question box, so one click opens it and the next closes it.
                    if (showEdit) {
                        showEdit = false
                        dataBinding!!.llEdit.visibility = View.GONE
                    }
                    else{
                        showEdit = true
                        dataBinding!!.llEdit.visibility = View.VISIBLE
                    }
                }
            }
            R.id.btn_send->{
                if (!isScan){
                    dataBinding!!.ivScan.visibility = View.VISIBLE
                    startAnimation()
                    isScan = true
                    val path = albumData!!.imgUrl
                    // The typed text is read at send time and passed as the question; it may be
                    // empty.
                    uploadImage(path, dataBinding!!.etContent.text.toString())
                }
            }
            R.id.ai_scan->{
                var scrollerAnimation: Animation?
                if (!showAnim) {
                    showAnim = true
                    scrollerAnimation = TranslateAnimation(900f, 600f, 0f, 0f)
                    scrollerAnimation.setDuration(250)
                    dataBinding!!.llAiscan.setAnimation(scrollerAnimation)
                    dataBinding!!.llAiscan.setVisibility(View.VISIBLE)
                }else {
                    scrollerAnimation = TranslateAnimation(0f, 100f, 0f, 0f)
                    showAnim = false
                    scrollerAnimation.setDuration(250)
                    dataBinding!!.llAiscan.setAnimation(scrollerAnimation)
                    dataBinding!!.llAiscan.setVisibility(View.GONE)
                }
            }
        }
    }

}
