/*
 * Stand-in for the UVC camera library's frame callback (com.serenegiant, not served): the camera
 * hands each captured frame to it.
 */
package com.serenegiant.usb;

import java.nio.ByteBuffer;

public interface IFrameCallback {
    void onFrame(ByteBuffer frame);
}
