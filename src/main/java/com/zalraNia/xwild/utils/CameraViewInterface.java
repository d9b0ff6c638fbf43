/*
 * Describes a camera preview view: resume and pause hooks, a check for a surface, a still capture
 * returned as a Bitmap, an encoder setter, and a Callback told when its Surface is created or
 * destroyed.
 */
package com.zalraNia.xwild.utils;

import android.graphics.Bitmap;
import android.view.Surface;

import com.zalraNia.xwild.encoder.IVideoEncoder;

/**
 * A view that shows the camera's frames on a surface of its own.
 */
public interface CameraViewInterface {
    interface Callback {
        void onSurfaceCreated(CameraViewInterface view, Surface surface);

        void onSurfaceDestroy(CameraViewInterface view, Surface surface);
    }

    void onResume();

    void onPause();

    boolean hasSurface();

    Bitmap captureStillImage();

    void setVideoEncoder(IVideoEncoder encoder);

    void setCallback(Callback callback);
}
