/*
 * Stand-in for the UVC camera library's camera (com.serenegiant, not served): the device and its
 * native driver can't be had. It keeps what it is told and logs each command it would send to the
 * device; the update commands answer 0, and the firmware transfer counts as one package, sent once
 * goUpdateTransfer has run. No frame comes by itself: a run that plays the device's part hands one
 * to deviceFrame, which passes it to the registered IFrameCallback once capture has started.
 */
package com.serenegiant.usb;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;

public class UVCCamera {
    private static final String TAG = "UVCCamera";

    private USBMonitor.UsbControlBlock mCtrlBlock;
    private IFrameCallback mFrameCallback;
    private boolean mCapturing;
    private int mPackagesSent;

    public UVCCamera(int type) {
    }

    /**
     * Only keeps the control block; the library's open connects to the device through it and
     * throws UnsupportedOperationException when that fails.
     */
    public synchronized void open(USBMonitor.UsbControlBlock ctrlBlock) {
        mCtrlBlock = ctrlBlock;
    }

    public synchronized void destroy() {
        mCapturing = false;
        mFrameCallback = null;
        mCtrlBlock = null;
    }

    public void setPreviewSize(int width, int height, int minFps, int maxFps, int frameFormat,
                               float bandwidthFactor, int mode) {
        Log.i(TAG, "setPreviewSize " + width + "x" + height + " mode " + mode);
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
    }

    public void setPreviewDisplay(Surface surface) {
    }

    public void setPreviewTexture(SurfaceTexture texture) {
    }

    public void startPreview() {
        Log.i(TAG, "startPreview");
    }

    /**
     * pixelFormat is ignored, so frames reach the callback as deviceFrame got them, where the
     * library converts each to that format first.
     */
    public synchronized void setFrameCallback(IFrameCallback callback, int pixelFormat) {
        mFrameCallback = callback;
    }

    public synchronized void startCapture() {
        mCapturing = mCtrlBlock != null;
    }

    /** The device's part: a frame it captured. */
    public void deviceFrame(ByteBuffer frame) {
        IFrameCallback callback;
        synchronized (this) {
            callback = mCapturing ? mFrameCallback : null;
        }
        if (callback != null) {
            callback.onFrame(frame);
        }
    }

    public void setZoom(int zoom) {
        Log.i(TAG, "setZoom " + zoom);
    }

    public void whenShutRefresh() {
        Log.i(TAG, "whenShutRefresh");
    }

    public int goUpdateInitR1() {
        Log.i(TAG, "goUpdateInitR1");
        return 0;
    }

    public int goExecuteCmdR1() {
        Log.i(TAG, "goExecuteCmdR1");
        return 0;
    }

    public int goUpdateReadyTransfer() {
        Log.i(TAG, "goUpdateReadyTransfer");
        mPackagesSent = 0;
        return 0;
    }

    public int goUpdateTransfer() {
        Log.i(TAG, "goUpdateTransfer");
        mPackagesSent = 1;
        return 0;
    }

    public int goGetTotalNumberOfPackages() {
        return 1;
    }

    public int goGetCurrentNumberOfPackages() {
        return mPackagesSent;
    }
}
