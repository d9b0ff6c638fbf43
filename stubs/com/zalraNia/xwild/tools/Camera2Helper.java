/*
 * Stand-in for the phone's camera that UVCCameraTextureView draws into its overlay: no camera is
 * opened, so there is never a frame.
 */
package com.zalraNia.xwild.tools;

import android.graphics.Bitmap;

public class Camera2Helper {
    private static final Camera2Helper INSTANCE = new Camera2Helper();

    public static Camera2Helper getInstance() {
        return INSTANCE;
    }

    public void openCamera(int width, int height) {
    }

    public void closeCamera() {
    }

    public Bitmap getCamera2Bitmap() {
        return null;
    }
}
