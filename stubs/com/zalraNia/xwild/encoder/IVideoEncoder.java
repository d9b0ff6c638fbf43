/*
 * Stand-in for the video encoder's type that UVCCameraTextureView takes; the encoder is not
 * rebuilt (nothing creates one).
 */
package com.zalraNia.xwild.encoder;

public interface IVideoEncoder {
}
