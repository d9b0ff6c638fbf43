/*
 * Stand-in for the video encoder that UVCCameraTextureView feeds with its frames; the encoder is
 * not rebuilt (nothing creates one).
 */
package com.zalraNia.xwild.encoder;

import android.graphics.Bitmap;

public class MediaVideoEncoder extends MediaEncoder implements IVideoEncoder {
    public void setEglContext(Object sharedContext, int[] texIds) {
    }

    public void frameAvailableSoon(float[] texMatrix, Bitmap overlay) {
    }
}
