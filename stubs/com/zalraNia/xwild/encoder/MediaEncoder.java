/*
 * Stand-in for the video encoder that UVCCameraTextureView feeds; the encoder is not rebuilt
 * (nothing creates one).
 */
package com.zalraNia.xwild.encoder;

public class MediaEncoder {
    public void frameAvailableSoon() {
    }
}
