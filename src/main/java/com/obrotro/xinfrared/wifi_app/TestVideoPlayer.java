package com.obrotro.xinfrared.wifi_app;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.zalrania.outdoor.wifiapp.R;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Standalone activity that plays a fixed RTSP stream, with buttons for a snapshot and for start
 * and stop recording.
 */
public class TestVideoPlayer extends Activity implements VideoListener {

    private VideoPlayer videoPlayer;
    Button takePicture;
    Button startRecord;
    Button stopRecord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_video_player);
        videoPlayer = findViewById(R.id.video);
        takePicture = findViewById(R.id.takePicture);
        startRecord = findViewById(R.id.start_record);
        stopRecord = findViewById(R.id.stop_record);
        // Request code 1 is not checked anywhere in this class.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        takePicture.setOnClickListener(v->{
            // A snapshot is taken only while playback is running.
            if(videoPlayer.isPlaying()){
                videoPlayer.takePicture();
            }
        });
        startRecord.setOnClickListener(v->{
            videoPlayer.startRecord();
        });
        stopRecord.setOnClickListener(v->{
            videoPlayer.stopRecord();
        });
        videoPlayer.setVideoListener(this);
        videoPlayer.setPath("rtsp://192.168.11.123/1/h264major");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops on pause. onResume loads the stream again, and onPrepared restarts it.
        if (videoPlayer!= null && videoPlayer.isPlaying()){
            videoPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            videoPlayer.load();
        } catch (IOException e) {
            Toast.makeText(this,"播放失败",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // onPause has usually stopped playback already; the player is released either way.
        if (videoPlayer!= null){
            if (videoPlayer.isPlaying()){
                videoPlayer.stop();
            }
            videoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Every load, including the one after each resume, starts playing as soon as it is
        // prepared.
        videoPlayer.start();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(IMediaPlayer mp) {

    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {

    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {

    }
}
