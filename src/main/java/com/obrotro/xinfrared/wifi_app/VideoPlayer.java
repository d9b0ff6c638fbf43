/*
 * Wraps an IjkMediaPlayer in a SurfaceView. Callers set the path and the listener, then call load;
 * the player prepares asynchronously and reports through the listener. The holder callbacks keep
 * the current surface and attach it to whatever player exists, so load may come before or after
 * the surface is created. start, stop, isPlaying and the record calls need a loaded player, since
 * release leaves none.
 */
package com.obrotro.xinfrared.wifi_app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;

import obrotro.utils.Utils;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays a stream path on its surface and hands the player's events to its VideoListener.
 * Snapshots and recordings go to the DCIM folder.
 */
public class VideoPlayer extends SurfaceView implements SurfaceHolder.Callback {

    private IjkMediaPlayer mediaPlayer;
    private VideoListener videoListener;
    private SurfaceHolder surfaceHolder;
    private String path;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Opens the path in a new player, releasing the one before; the listener's onPrepared follows.
     */
    public void load() throws IOException {
        // Frees any earlier player first, so repeated loads never leave two players in the field's
        // place.
        release();
        mediaPlayer = new IjkMediaPlayer();
        // The listener is read at this moment, so one set after load reaches only the next player.
        if (videoListener != null) {
            mediaPlayer.setOnPreparedListener(videoListener);
            mediaPlayer.setOnBufferingUpdateListener(videoListener);
            mediaPlayer.setOnCompletionListener(videoListener);
            mediaPlayer.setOnErrorListener(videoListener);
            mediaPlayer.setOnInfoListener(videoListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoListener);
            mediaPlayer.setOnSeekCompleteListener(videoListener);
        }
        mediaPlayer.setDataSource(path);
        // If the surface does not exist yet, surfaceCreated attaches it later.
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    /**
     * Calling it again does nothing, since the field is cleared after the first release.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * Saves the frame on the surface as a JPEG.
     */
    public void takePicture() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Copies the surface's pixels into a bitmap the size of the view. The result arrives on
        // the view's handler, and only a successful copy is saved.
        PixelCopy.request(this, bitmap, result -> {
            if (result == PixelCopy.SUCCESS) {
                Utils.bitmapToFile(bitmap, newFile(".jpg").getPath());
            }
        }, getHandler());
    }

    public void startRecord() {
        // Records into a new .mp4 under DCIM until stopRecord.
        mediaPlayer.startRecord(newFile(".mp4").getPath());
    }

    public void stopRecord() {
        mediaPlayer.stopRecord();
    }

    private static File newFile(String suffix) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        // The name is the current time in milliseconds followed by suffix.
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            // Detaches the player so it stops drawing into a surface that is going away.
            mediaPlayer.setDisplay(null);
        }
    }
}
