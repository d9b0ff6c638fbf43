/*
 * Plays the video whose URL arrives in the intent's imageMsg extra, using a player with a standard
 * controller whose fullscreen button is hidden. Playback follows the activity lifecycle: it is
 * paused in onPause, resumed in onResume and released in onDestroy. If the extra is missing, no
 * player is set up, videoView stays null and the lifecycle calls do nothing.
 */
package com.zalraNia.xwild.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.example.integrationproject.R
import com.example.integrationproject.databinding.KtShowvideoBinding
import com.zalraNia.xwild.bean.AlbumData

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

class ShowVideo_KT : BaseActivity(), View.OnClickListener  {
    var albumData : AlbumData? = null
    var dataBinding : KtShowvideoBinding? = null
    var videoView: VideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kt_showvideo)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.kt_showvideo)
        dataBinding!!.title.titleBack.setOnClickListener(this)
        dataBinding!!.title.titleContent.text = resources.getString(R.string.videopreview)
        dataBinding!!.title.titleRight.visibility = View.GONE
        albumData = intent.getSerializableExtra("imageMsg") as AlbumData?
        albumData?.also {
            // The player view is looked up and set up only when album data exists.
            videoView = findViewById<VideoView>(R.id.large_image)
            videoView!!.visibility = View.VISIBLE
            videoView!!.setUrl(it.imgUrl)
            //创建控制器
            val controller = StandardVideoController(this)
            controller.addDefaultControlComponent("标题", false)
            // The fullscreen control is made invisible but keeps its space in the layout. The
            // lookup is asserted non-null, so the controller layout must contain that id.
            val imageView: ImageView = controller.findViewById(com.example.integrationproject.dk.R.id.fullscreen)!!
            imageView.visibility = View.INVISIBLE
            videoView!!.setVideoController(controller)
            videoView!!.start() //开始播放
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player frees it once the activity is torn down.
        videoView?.release()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_back->{
                finish()
            }
        }
    }

}
