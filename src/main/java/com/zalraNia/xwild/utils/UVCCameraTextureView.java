/*
 * Shows a camera preview in a TextureView by handing the view's own SurfaceTexture to a dedicated
 * render thread. That thread owns an EGL context and exposes a separate external-texture
 * SurfaceTexture for the camera to fill. On every new frame it composites that texture with an
 * overlay bitmap and swaps. The view forwards settings through RenderHandler, either as queued
 * messages or as direct calls on the thread object, while many overlay options sit in static
 * fields read each frame. The view also handles pinch zoom, double taps that broadcast a
 * visibility toggle, and still capture synchronised with onSurfaceTextureUpdated.
 */
package com.zalraNia.xwild.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.zalraNia.xwild.encoder.IVideoEncoder;
import com.zalraNia.xwild.encoder.MediaEncoder;
import com.zalraNia.xwild.encoder.MediaVideoEncoder;
import com.zalraNia.xwild.tools.Camera2Helper;
import com.serenegiant.glutils.EGLBase;
import com.serenegiant.usb.ITemperatureCallback;
import com.serenegiant.utils.FpsCounter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as its own surface listener and touch listener, both registered in the three-argument
 * constructor. The render pipeline lives in mRenderHandler, which is created when the surface
 * appears or in onResume, and torn down in onPause or on surface destruction.
 */
public class UVCCameraTextureView extends SimpleUVCCameraTextureView implements TextureView.SurfaceTextureListener, CameraViewInterface, View.OnTouchListener {
    private static final String TAG = UVCCameraTextureView.class.getSimpleName();
    private static final boolean DEBUG = true;
    /**
     * Static, so both the touch handler and the render thread can reach it. setContext must run
     * before any touch-down or vibration, since each uses it without a null check.
     */
    private static Context mContext;
    private CameraViewInterface.Callback mCallback;
    private static boolean isVerb;
    private static boolean is9Square;
    /**
     * Drawer of whichever render thread last ran init. It is read by setJingxiang, setVertices,
     * updatePreviewSurface and onDrawFrame.
     */
    private static GLDrawer2D1 mDrawer;
    private static boolean mJingxiang;
    /**
     * When 1, onDrawFrame places the red and blue cursor bitmaps at the max and min positions
     * received through serTemperatureFromCallback; any other value hides them.
     */
    private static int maxMinCenterTemp=0;
    /**
     * Last frame rate written by onFrameAvailable on the render thread and returned by getfps.
     */
    private static float myfps;
    /**
     * Overlay rotation in degrees from relayout. onDrawFrame places the watermark and timestamp
     * only for 0, 90, 180 and 270.
     */
    private static int rotate=0;
    /**
     * Top-left position, in overlay pixels, at which onDrawFrame draws the Camera2Helper image;
     * set through setMoveXY.
     */
    private static int movX=1;
    private static int movY=1;
    private static boolean isTime;
    /**
     * True between onSurfaceTextureAvailable and onSurfaceTextureDestroyed. onResume only rebuilds
     * the render thread while it is set.
     */
    private boolean mHasSurface;
    /**
     * Null whenever no render thread is running. Each view method that forwards to it checks for
     * null first, then does nothing or returns null.
     */
    private RenderHandler mRenderHandler;
    private boolean isCanTouch=false;
    public static float den;
    public static float dpi;
    /**
     * Surface wrapping the render thread's preview texture. It is built lazily by getSurface and
     * released in onSurfaceTextureDestroyed.
     */
    private Surface mPreviewSurface;
    public  int mSupportWidth;
    public  int mSupportHeight;
    private static int objectRecognitionTab;
    private static int objectVerb;
    private float ptx;
    private float pty;
    public static boolean isView = true;//true显示，false是隐藏
    private static int mOOMState;
    /**
     * Capture request flag, read and written only while holding mCaptureSync.
     */
    private boolean mReqesutCaptureStillImage;
    /**
     * Reused capture target: the first capture allocates it, later captures overwrite it in place,
     * and onPause recycles it.
     */
    private Bitmap mTempBitmap;
    /**
     * Monitor pairing captureStillImage, which waits, with onSurfaceTextureUpdated, which fills
     * mTempBitmap and notifies.
     */
    private final Object mCaptureSync = new Object();
    /**
     * Upper zoom bound. onTouch only applies a pinch result that lies strictly between SCALE_MIN
     * and this value.
     */
    public static final float SCALE_MAX = 8.0f;
    private static boolean isRotate180;
    private static float SCALE_MIN = 1.0f;
    /**
     * Fingers down as counted by onTouch: set to 1 on down, plus one per pointer down, minus one
     * per pointer up, and 0 on the final up. Only exactly 2 lets a move zoom.
     */
    private  int point_num = 0;
    /**
     * Finger spacing at the last pointer down or zoom step. Each zooming move measures its change
     * from here and then replaces it.
     */
    private double oldDist = 0;
    private double moveDist = 0;
    private double moveX = 0;
    private double moveY = 0;
    private double downX = 0;
    private double downY = 0;
    private double moveRawX = 0;
    private double moveRawY = 0;
    public getScaleValue sv;
    public getLeaveStatue ls;
    /** 添加双击屏幕功能 */
    private MotionEvent mPreviousUpEvent;
    /**
     * Copy of the previous down. The next ACTION_DOWN tests itself against this and
     * mPreviousUpEvent.
     */
    private MotionEvent mCurrentDownEvent;
    /**
     * The maximum time between the first up and the second down of a double-tap.
     */
    private final int DOUBLE_TAP_TIMEOUT = 200;
    /**
     * Interface definition for a callback to be invoked when the scale value changes.
     */
    public interface getScaleValue {
        void getSV(float sv);
    }

    /**
     * setScale reports every applied scale to this listener without a null check, so it must be
     * set before any zoom.
     */
    public void setSV(getScaleValue scaleValue) {
        this.sv = scaleValue;
    }
    /**
     * Interface definition for a callback to be invoked when a finger is lifted (1) or moved (0).
     */
    public interface getLeaveStatue {
        void getLS(int cv);
    }

    /**
     * onTouch calls this listener with 1 on the final finger up and 0 on each move it consumes. It
     * must be set before the first touch.
     */
    public void setLS(getLeaveStatue leaveStatue) {
        this.ls = leaveStatue;
    }
    /**
     * The same counter is passed to each render thread the view creates. onFrameAvailable counts
     * into it, and the getFps helpers below read it.
     */
    private final FpsCounter mFpsCounter = new FpsCounter();

    /**
     * Determines whether the two {@code MotionEvent}s can be considered as
     * being a part of a double tap gesture based on the distance between them
     * and the time passed between the first event up and the second event
     * down.
     */
    private boolean isConsideredDoubleTap(MotionEvent downEvent,
                                          MotionEvent firstUp,
                                          MotionEvent secondDown) {
        // A gap of more than 200 ms between the first up and the second down rules out a double
        // tap.
        final long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
        if (deltaTime > DOUBLE_TAP_TIMEOUT) {
            return false;
        }

        // Squared distance must be under 10000, i.e. under 100 px. Up at (100,100) and down at
        // (160,180) gives 3600 + 6400 = 10000, so that pair is not a double tap.
        final int deltaX = (int) firstUp.getX() - (int) secondDown.getX();
        final int deltaY = (int) firstUp.getY() - (int) secondDown.getY();
        return (deltaX * deltaX + deltaY * deltaY < 10000);
    }
    /**
     * 双指之间的距离
     */
    private double spacing(MotionEvent event) {
        // Only exactly two pointers give a distance; one or three pointers yield 0.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }


    /**
     * Returns the rate stored by the render thread's onFrameAvailable, rather than reading
     * mFpsCounter again as getFps does.
     */
    public float getfps() {
        return myfps;
    }

    public void setIsCanTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }

    /**
     * Acts only after setIsCanTouch(true); otherwise the event goes to other handlers. It returns
     * true except for a one-finger move, so the view keeps receiving the gesture.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (!isCanTouch) return false;
        double value = 0;  // 缩放值
        // Masking drops the pointer-index bits, so pointer down and pointer up match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 双指接触屏幕
            case MotionEvent.ACTION_POINTER_DOWN:
                // 计算双指距离
                oldDist = spacing(event);
                point_num++;
                break;
            // 双指离开屏幕
            case MotionEvent.ACTION_POINTER_UP:
                point_num--;
                break;
            // 手指离开屏幕
            case MotionEvent.ACTION_UP:
                point_num = 0;
                downX = 0;
                downY = 0;
                // obtain makes a copy, because the framework may reuse the event after this call.
                // The copy becomes the first up of a possible double tap.
                mPreviousUpEvent = MotionEvent.obtain(event);
                ls.getLS(1);
                break;
            // 手指按下屏幕
            case MotionEvent.ACTION_DOWN:
                point_num = 1;
                downX = event.getX();
                downY = event.getY();
                 /*双击查看视频功能*/
                if (mPreviousUpEvent != null && mCurrentDownEvent != null && this.isConsideredDoubleTap(mCurrentDownEvent, mPreviousUpEvent, event)) {
                    // Toggles the static isView and broadcasts its new value, as the string true
                    // or false, under the sendaction action, limited to this app's package.
                    if (isView) {
                        isView = false;
                        Intent intent = new Intent("sendaction");
                        intent.setPackage(mContext.getPackageName());
                        intent.putExtra("isView",isView+"");
                        getContext().sendBroadcast(intent);
                    } else {
                        isView = true;
                        Intent intent = new Intent("sendaction");
                        intent.setPackage(mContext.getPackageName());
                        intent.putExtra("isView",isView+"");
                        getContext().sendBroadcast(intent);
                    }
                }
                // Every down, double tap or not, also sends a sendaction broadcast with isView set
                // to ACTION_DOWN, after any toggle broadcast.
                Intent intent = new Intent("sendaction");
                intent.setPackage(mContext.getPackageName());
                intent.putExtra("isView","ACTION_DOWN");
                getContext().sendBroadcast(intent);
                // Stored as the earlier down for the next down's double-tap test.
                mCurrentDownEvent = MotionEvent.obtain(event);
                break;
            // 手指在屏幕上移动
            case MotionEvent.ACTION_MOVE:
                // One-finger moves are not consumed. With three or more fingers nothing zooms, but
                // the listener still receives 0.
                if (point_num == 1) return false;
                else if (point_num == 2) {
                    // 移动后的距离
                    moveDist = spacing(event);
                    double change = moveDist - oldDist;
                    oldDist = moveDist;
                    // 当前值=初始值+变化比例
                    value = (float) (getScaleX() + change / getWidth());
                    // The spacing change is taken relative to view width. With width 1000, scaleX
                    // 1.0 and fingers moving from 300 to 400 px apart, the value is 1.1. A value
                    // at or above SCALE_MAX, or exactly SCALE_MIN, leaves the scale unchanged;
                    // anything below SCALE_MIN clamps to it.
                    if (value > SCALE_MIN && value < SCALE_MAX) {
                        setScale((float)value);
                    }
                    else if(value<SCALE_MIN){setScale(SCALE_MIN);}
                }
                ls.getLS(0);
                break;
        }
        return true;
    }

    /**
     * 设置界面缩放比例
     */
    public void setScale(float scale) {
        Log.e("setScale:",scale+"");
        // Scales both axes about the view's pivot, then notifies sv.
        this.setScaleX(scale);
        this.setScaleY(scale);
        sv.getSV(scale);
    }

    /**
     * These setters write static fields, so they affect every instance. The render thread reads
     * them on its next frame without any synchronisation.
     */
    public void set9Square(boolean is9Square) {
        this.is9Square = is9Square;
    }

    /**
     * When 1, onDrawFrame draws the detection box and, if setVerbTab(1) was also called, may
     * vibrate.
     */
    public void setObjectRecognitionTab(int objectRecognitionTab) {
        this.objectRecognitionTab = objectRecognitionTab;
    }

    public void setVerbTab(int verb) {
        this.objectVerb = verb;
    }

    public void setMaxMinTemp(int isMaxMinTemp) {
        maxMinCenterTemp=isMaxMinTemp;
    }

    /**
     * Stores the flag that makes onDrawFrame mirror the overlay, and passes the matrix to the
     * current drawer, which must already exist.
     */
    public void setJingxiang(float[] notifyMatrix,boolean b) {
        mJingxiang=b;
        mDrawer.setHorizental(notifyMatrix);
    }

    /**
     * When set, onDrawFrame adds 180 degrees to the overlay rotation taken from relayout.
     */
    public void setRotate180(boolean b) {
        isRotate180 =b;
    }

    public static void setTime(boolean b) {
        isTime =b;
    }

    public void relayout(int rotation) {
        rotate =rotation;
    }

    /**
     * The logo and both cursor bitmaps are held by reference on the render thread. The cursors
     * must be non-null before setMaxMinTemp(1) switches cursor drawing on.
     */
    public void setBitmap(Bitmap watermakLogo,Bitmap cursorRed,Bitmap cursorBlue) {
        if(mRenderHandler!=null){
            mRenderHandler.setBitmap(watermakLogo,cursorRed,cursorBlue);
        }
    }

    public void watermarkOnOff(boolean isWatermaker) {
        if(mRenderHandler!=null){
            mRenderHandler.watermarkOnOff(isWatermaker);
        }
    }

    public void setMoveXY(int x, int y) {
        movX=x;
        movY=y;
    }

    public UVCCameraTextureView(final Context context) {
        this(context, null, 0);
    }

    public UVCCameraTextureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Registers this view as its own listener; without this, neither rendering nor touch handling
     * would start.
     */
    public UVCCameraTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
        setOnTouchListener(this);
    }
    /**
     * dpi scales the timestamp offsets and den the overlay text size in onDrawFrame. Both are
     * static and shared by every instance.
     */
    public void setDpi(float i) {
        this.dpi=i;
    }
    public void setDen(float i) {
        this.den=i;
    }
    /**
     * Restarts rendering only if the surface survived the pause. It passes
     * super.getSurfaceTexture(), the view's own display texture, because this class's
     * getSurfaceTexture returns the camera preview texture instead. Without a surface,
     * onSurfaceTextureAvailable creates the handler later.
     */
    @Override
    public void onResume() {
        if (DEBUG) Log.e(TAG, "onResume:");
        if (mHasSurface) {
            mRenderHandler = RenderHandler.createHandler(mFpsCounter, super.getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    /**
     * Asks the render thread to stop without waiting for it, and recycles the capture bitmap. Any
     * bitmap returned earlier by captureStillImage is unusable afterwards.
     */
    @Override
    public void onPause() {
        if (DEBUG) Log.e(TAG, "onPause:");
        if (mRenderHandler != null) {
            mRenderHandler.release();
            mRenderHandler = null;
        }
        if (mTempBitmap != null) {
            mTempBitmap.recycle();
            mTempBitmap = null;
        }
    }

    /**
     * Starts a render thread on first availability, or resizes the running one and waits for it.
     * It then hands the callback getSurface, which blocks until the render thread has built the
     * preview texture.
     */
    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        if (DEBUG) Log.e(TAG, "onSurfaceTextureAvailable:" + surface);
        if (mRenderHandler == null) {
            mRenderHandler = RenderHandler.createHandler(mFpsCounter, surface, width, height);
        } else {
            mRenderHandler.resize(width, height);
        }
        mHasSurface = true;
        if (mCallback != null) {
            mCallback.onSurfaceCreated(this, getSurface());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
    }

    /**
     * Returns true so the TextureView releases the SurfaceTexture itself. The render thread is
     * asked to stop first. The callback still receives the old cached Surface, which is released
     * only after the callback returns, so the next getSurface builds a new one.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        if (DEBUG) Log.e(TAG, "onSurfaceTextureDestroyed:" + surface);
        if (mRenderHandler != null) {
            mRenderHandler.release();
            mRenderHandler = null;
        }
        mHasSurface = false;
        if (mCallback != null) {
            mCallback.onSurfaceDestroy(this, getSurface());
        }
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
        return true;
    }

    /**
     * Runs for each frame the view shows, and any pending capture is served from that frame.
     * getBitmap(Bitmap) refills the existing bitmap instead of allocating a new one, which is why
     * mTempBitmap is kept.
     */
    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
        synchronized (mCaptureSync) {
            if (mReqesutCaptureStillImage) {
                mReqesutCaptureStillImage = false;
                if (mTempBitmap == null)
                    mTempBitmap = getBitmap();
                else
                    getBitmap(mTempBitmap);
                mCaptureSync.notifyAll();
            }
        }
    }

    @Override
    public boolean hasSurface() {
        return mHasSurface;
    }

    /**
     * Blocks until the next displayed frame is copied. The notify comes from
     * onSurfaceTextureUpdated on the UI thread, so this must be called from another thread. An
     * interrupt returns whatever mTempBitmap holds, which is null before the first capture.
     */
    @Override
    public Bitmap captureStillImage() {
        synchronized (mCaptureSync) {
            mReqesutCaptureStillImage = true;
            try {
                mCaptureSync.wait();
            } catch (final InterruptedException e) {
            }
            return mTempBitmap;
        }
    }

    public void openSysCamera() {
        if(mRenderHandler!=null){
            mRenderHandler.openSysCamera();
        }
    }

    public void closeSysCamera() {
        if(mRenderHandler!=null){
            mRenderHandler.closeSysCamera();
        }
    }

    public float[] GetTemperatureData() {
        if(mRenderHandler!=null){
            return mRenderHandler.GetTemperatureData();
        }
        return null;
    }

    /**
     * Each call makes the render thread release its current preview texture and build a new one,
     * blocking until it exists. Returns null when no thread runs or the handler was released.
     */
    public SurfaceTexture getSurfaceTexture() {
        return mRenderHandler != null ? mRenderHandler.getPreviewTexture() : null;
    }

    /**
     * Wraps the preview texture once and caches the Surface. Only the first call, or the first
     * call after surface destruction, triggers a texture rebuild.
     */
    public Surface getSurface() {
        if (DEBUG) Log.e(TAG, "getSurface:hasSurface=" + mHasSurface);
        if (mPreviewSurface == null) {
            final SurfaceTexture st = getSurfaceTexture();
            if (st != null) {
                mPreviewSurface = new Surface(st);
            }
        }
        return mPreviewSurface;
    }

    /**
     * The encoder must also be a MediaEncoder, because the render thread casts it to that type
     * when it handles the message.
     */
    @Override
    public void setVideoEncoder(final IVideoEncoder encoder) {
        if (mRenderHandler != null)
            mRenderHandler.setVideoEncoder(encoder);
    }

    public void setSupportWidth(int supportWidth){
        this.mSupportWidth=supportWidth;
    }

    public void setSupportHeight(int supportHeight){
        this.mSupportHeight=supportHeight;
    }


    @Override
    public void setCallback(final Callback callback) {
        mCallback = callback;
    }

    /**
     * The callback belongs to the thread running now. A thread created after onPause has its own
     * callback and buffer.
     */
    public ITemperatureCallback getTemperatureCallback() {
        return mRenderHandler != null ? mRenderHandler.getTemperatureCallback() : null;
    }

    public void serTemperatureFromCallback(float[] temperature) {
        if(mRenderHandler!=null){
            mRenderHandler.serTemperatureFromCallback(temperature);
        }
    }

    public void setORFromCallback(int[] ORFromCallback) {
        if(mRenderHandler!=null){
            mRenderHandler.setORFFromCallback(ORFromCallback);
        }
    }


    public void setVertices(float zoom) {
        if(mRenderHandler!=null){
            mRenderHandler.setVertices(zoom);
        }
    }

    /**
     * Stores the size on the view and on the running thread. The thread's copy sets how many
     * temperature values are copied and how the detection box is scaled. A thread started later
     * does not receive it.
     */
    public void setSuportWH(int width,int height) {
        this.mSupportWidth=width;
        this.mSupportHeight=height;
        if(mRenderHandler!=null){
            mRenderHandler.setSuportWH(width,height);
        }
    }

    /**
     * Sets the size used to scale the max and min cursor positions onto the overlay.
     */
    public void setYSSuportWH(int width,int height) {
        if(mRenderHandler!=null){
            mRenderHandler.setYSSuportWH(width,height);
        }
    }

    /**
     * Must run before the first frame, because onDrawFrame draws into this bitmap without a null
     * check. Each new render thread needs it again.
     */
    public void iniTempBitmap(int width, int height) {
        if(mRenderHandler!=null){
            mRenderHandler.iniTempBitmap(width,height);
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setUnitTemperature(int unitTemperature) {
        if(mRenderHandler!=null){
            mRenderHandler.setUnitTemperature(unitTemperature);
        }
    }

    /**
     * These helpers reset, update and read the counter shared with the render thread, which also
     * counts and updates it on every frame.
     */
    public void resetFps() {
        mFpsCounter.reset();
    }

    public void updateFps() {
        mFpsCounter.update();
    }

    public float getFps() {
        return mFpsCounter.getFps();
    }

    public float getTotalFps() {
        return mFpsCounter.getTotalFps();
    }

    /*-------------------------------------------------------------------------------------------------------------------------------*/
    private static final class RenderHandler extends Handler
            implements SurfaceTexture.OnFrameAvailableListener {
        /**
         * Message codes handled on the render thread's looper. release drops queued render and
         * encoder messages, but not create, resize or terminate.
         */
        private static final int MSG_REQUEST_RENDER = 1;
        private static final int MSG_SET_ENCODER = 2;
        private static final int MSG_CREATE_SURFACE = 3;
        private static final int MSG_RESIZE = 4;
        private static final int MSG_TERMINATE = 9;

        /**
         * Set to null by MSG_TERMINATE, after which handleMessage ignores any later message.
         */
        private RenderThread mThread;
        private final FpsCounter mFpsCounter;
        /**
         * Cleared by release; after that, no new encoder, preview texture, resize or render
         * request is queued.
         */
        private boolean mIsActive = true;

        /**
         * Blocks the caller until the new thread has finished EGL setup and built its handler on
         * its own looper. The returned handler therefore dispatches to the render thread.
         */
        public static final RenderHandler createHandler(final FpsCounter fpsCounter, final SurfaceTexture surface, final int width, final int height) {
            final RenderThread thread = new RenderThread(fpsCounter, surface, width, height);
            thread.start();
            return thread.getHandler();
        }

        private RenderHandler(final FpsCounter fpsCounter, final RenderThread thread) {
            mThread = thread;
            mFpsCounter = fpsCounter;
        }

        public void setBitmap(Bitmap watermakLogo,Bitmap cursorRed,Bitmap cursorBlue) {
            mThread.setBitmap(watermakLogo,cursorRed,cursorBlue);
        }

        public void watermarkOnOff(boolean isWatermaker) {
            mThread.watermarkOnOff(isWatermaker);
        }

        public void setUnitTemperature(int UnitTemperature) {
            mThread.setUnitTemperature(UnitTemperature);
        }

        public final void setVideoEncoder(final IVideoEncoder encoder) {
            if (DEBUG) Log.e(TAG, "setVideoEncoder:");
            if (mIsActive) {
                sendMessage(obtainMessage(MSG_SET_ENCODER, encoder));
            }
        }

        /**
         * Posts the request while holding mSync. updatePreviewSurface also synchronises on mSync,
         * so it cannot notify before this thread is waiting. An interrupt returns whatever texture
         * the thread holds at that moment.
         */
        public final SurfaceTexture getPreviewTexture() {
            if (DEBUG) Log.e(TAG, "getPreviewTexture:");
            if (mIsActive) {
                synchronized (mThread.mSync) {
                    sendEmptyMessage(MSG_CREATE_SURFACE);
                    // wait for creating texture
                    try {
                        mThread.mSync.wait();
                    } catch (final InterruptedException e) {
                    }
                    return mThread.mPreviewSurface;
                }
            } else {
                return null;
            }
        }

        /**
         * Uses the same handshake as getPreviewTexture. RenderThread.resize notifies on both of
         * its branches, so this wait ends whether or not the size changed.
         */
        public void resize(final int width, final int height) {
            if (DEBUG) Log.e(TAG, "resize:");
            if (mIsActive) {
                synchronized (mThread.mSync) {
                    sendMessage(obtainMessage(MSG_RESIZE, width, height));
                    // wait for finishing resizing/creating
                    try {
                        mThread.mSync.wait();
                    } catch (final InterruptedException e) {
                    }
                }
            }
        }

        /**
         * Only the first call acts. Removing queued render and encoder messages keeps them from
         * reaching a thread that is about to quit.
         */
        public final void release() {
            if (DEBUG) Log.e(TAG, "release:");
            if (mIsActive) {
                mIsActive = false;
                removeMessages(MSG_REQUEST_RENDER);
                removeMessages(MSG_SET_ENCODER);
                // ask RenderThread to terminate
                sendEmptyMessage(MSG_TERMINATE);
            }
        }

        // call from RenderThread
        @Override
        public final void onFrameAvailable(final SurfaceTexture st) {
            // Updates the shared counter, publishes the rate to the static myfps, and asks the
            // render thread to draw this frame.
            if (mIsActive) {
                mFpsCounter.count();
                mFpsCounter.update();
                myfps=mFpsCounter.getFps();
                sendEmptyMessage(MSG_REQUEST_RENDER);
            }
        }

        public ITemperatureCallback getTemperatureCallback() {
            return mThread!=null?mThread.getTemperatureCallback():null;
        }

        public void serTemperatureFromCallback(float[] temperature) {
            if(mThread!=null){
              mThread.serTemperatureFromCallback(temperature);
            }
        }

        public void setORFFromCallback(int[] objectRFFrameFromCallback) {
            if(mThread!=null){
                mThread.setORFromCallback(objectRFFrameFromCallback);
            }
        }

        public void setVertices(float zoom) {
            if(mThread!=null){
                mThread.setVertices(zoom);
            }
        }

        public float[] GetTemperatureData() {
            return mThread!=null?mThread.GetTemperatureData():null;
        }

        public void openSysCamera() {
            if(mThread!=null){
                mThread.openSysCamera();
            }
        }

        public void closeSysCamera() {
            if(mThread!=null){
                mThread.closeSysCamera();
            }
        }

        public void setSuportWH(int width,int height) {
            if(mThread!=null){
                mThread.setSuportWH(width,height);
            }
        }
        public void setYSSuportWH(int width,int height) {
            if(mThread!=null){
                mThread.setYSSuportWH(width,height);
            }
        }
        public void iniTempBitmap(int width, int height) {
            if(mThread!=null){
                mThread.iniTempBitmap(width,height);
            }
        }

        // ----------------------------------------------------------
        @Override
        public final void handleMessage(final Message msg) {
            if (mThread == null) return;
            switch (msg.what) {
                case MSG_REQUEST_RENDER:
                    mThread.onDrawFrame();
                    break;
                case MSG_SET_ENCODER:
                    mThread.setEncoder((MediaEncoder) msg.obj);
                    break;
                case MSG_CREATE_SURFACE:
                    mThread.updatePreviewSurface();
                    break;
                case MSG_RESIZE:
                    mThread.resize(msg.arg1, msg.arg2);
                    break;
                // Quitting the looper makes RenderThread.run leave Looper.loop and free its GL
                // resources.
                case MSG_TERMINATE:
                    Looper.myLooper().quit();
                    mThread = null;
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

        private static final class RenderThread extends Thread {
            /**
             * Guards handler creation and preview-texture creation or resize, and is the monitor
             * the view thread waits on for each of them.
             */
            private final Object mSync = new Object();
            /**
             * The view's SurfaceTexture. init builds the EGL window surface on it, so swap shows
             * each frame in the view.
             */
            private final SurfaceTexture mSurface;
            private final FpsCounter mFpsCounter;
            private RenderHandler mHandler;
            private EGLBase mEgl;
            private EGLBase.IEglSurface mEglSurface;
            private int mTexId = -1;
            /**
             * Four texture ids from the drawer: index 0 backs mPreviewSurface, and all four are
             * handed to a video encoder. -1 means none has been created yet.
             */
            private int[] mTexIds = {-1, -1, -1, -1};
            private SurfaceTexture mPreviewSurface, mCamera2Surface;
            /**
             * Texture transform read from mPreviewSurface after each updateTexImage and passed to
             * the drawer and the encoder.
             */
            private final float[] mStMatrix = new float[16];
            private MediaEncoder mEncoder;
            /**
             * Overlay bitmap, cleared and redrawn every frame through bitcanvas and drawn together
             * with the camera texture.
             */
            private Bitmap icon;
            private Bitmap mWatermakLogo;
            private Bitmap mCursorRed;
            private Bitmap mCursorBlue;
            private Canvas bitcanvas;
            private Paint photoPaint;
            private int mViewWidth, mViewHeight;
            private boolean isWatermaker = true;
            /**
             * True between openSysCamera and closeSysCamera; while set, onDrawFrame composes the
             * Camera2Helper image.
             */
            private boolean isCamera2ing = false;
            /**
             * 0 keeps incoming temperature values as they are; any other value converts them with
             * x * 1.8 + 32.
             */
            private int UnitTemperature;
            private Camera2Helper mCamera2Helper;
            private GLDrawer2D1 mOwnDrawer;


            /**
             * Only stores state on the caller's thread; EGL setup happens later in run, on the new
             * thread.
             */
            public RenderThread(final FpsCounter fpsCounter, final SurfaceTexture surface, final int width, final int height) {
                super();
                mFpsCounter = fpsCounter;
                mSurface = surface;
                mViewWidth = width;
                mViewHeight = height;
                mCamera2Helper = Camera2Helper.getInstance();
                setName("RenderThread");
            }

            /**
             * Allocates 4 bytes per pixel, so 1280 x 720 takes 3,686,400 bytes. A new call
             * replaces the bitmap, canvas and paint, which drops any earlier paint settings.
             */
            public void iniTempBitmap(int width, int height) {
                icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitcanvas = new Canvas(icon);
                photoPaint = new Paint();
            }

            /**
             * Called by createHandler on the starting thread. run notifies mSync once mHandler
             * exists.
             */
            public final RenderHandler getHandler() {
                if (DEBUG) Log.e(TAG, "RenderThread#getHandler:");
                synchronized (mSync) {
                    // wait for the rendering thread to create its handler
                    if (mHandler == null)
                        try {
                            mSync.wait();
                        } catch (final InterruptedException e) {
                        }
                }
                return mHandler;
            }

            /**
             * Only a positive size that differs from the current one rebuilds the texture. With
             * 640 x 480 current, resize(640, 480) or resize(0, 0) only notifies the waiting
             * caller, while resize(800, 480) rebuilds at the new size.
             */
            public void resize(final int width, final int height) {
                if (((width > 0) && (width != mViewWidth)) || ((height > 0) && (height != mViewHeight))) {
                    mViewWidth = width;
                    mViewHeight = height;
                    updatePreviewSurface();
                } else {
                    synchronized (mSync) {
                        mSync.notifyAll();
                    }
                }
            }

            /**
             * Releases any old preview texture and its listener, then deletes and recreates the
             * drawer's four textures. It then makes a new SurfaceTexture on the first one, sized
             * to the view, and the notify wakes getPreviewTexture or resize.
             */
            public final void updatePreviewSurface() {
                if (DEBUG) Log.i(TAG, "RenderThread#updatePreviewSurface:");
                synchronized (mSync) {
                    if (mPreviewSurface != null) {
                        Log.d(TAG, "updatePreviewSurface:release mPreviewSurface");
                        mPreviewSurface.setOnFrameAvailableListener(null);
                        mPreviewSurface.release();
                        mPreviewSurface = null;
                    }
                    mEglSurface.makeCurrent();
                    if ((mTexIds[0] >= 0) || (mTexIds[1] >= 0) || (mTexIds[2] >= 0) || (mTexIds[3] >= 0)) {
                        mDrawer.deleteTexes(mTexIds);
                   }
                    // The array holds a count of 4, then four groups of target, two filter
                    // constants and a wrap mode. The first and last groups use external OES
                    // textures, the middle two plain 2D textures.
                    mTexIds = mDrawer.initTexes(new int[]{4, GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_NEAREST,GLES20.GL_LINEAR,GLES20.GL_CLAMP_TO_EDGE,
                            GLES20.GL_TEXTURE_2D,GLES20.GL_NEAREST,GLES20.GL_LINEAR,GLES20.GL_CLAMP_TO_EDGE,
                            GLES20.GL_TEXTURE_2D,GLES20.GL_NEAREST,GLES20.GL_LINEAR,GLES20.GL_CLAMP_TO_EDGE,
                            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_NEAREST,GLES20.GL_LINEAR,GLES20.GL_CLAMP_TO_EDGE});
                    if (DEBUG) Log.e(TAG, "updatePreviewSurface:tex_id=" + mTexId);
                    mPreviewSurface = new SurfaceTexture(mTexIds[0]);
                    mPreviewSurface.setDefaultBufferSize(mViewWidth, mViewHeight);
                    // Frame callbacks go to the handler, which turns each one into
                    // MSG_REQUEST_RENDER.
                    mPreviewSurface.setOnFrameAvailableListener(mHandler);
                    mSync.notifyAll();
                }
            }

            /**
             * A video encoder receives this thread's EGL context and texture ids so it can draw
             * the same textures. Other MediaEncoder types are only stored, and null clears the
             * encoder.
             */
            public final void setEncoder(final MediaEncoder encoder) {
                if (DEBUG)
                    Log.e(TAG, "RenderThread#setEncoder:encoder=" + encoder);
                if (encoder != null && (encoder instanceof MediaVideoEncoder))
                    ((MediaVideoEncoder) encoder).setEglContext(mEglSurface.getContext(), mTexIds);
                mEncoder = encoder;
            }

            public void setBitmap(Bitmap watermakLogo,Bitmap cursorRed,Bitmap cursorBlue) {
                mWatermakLogo=watermakLogo;
                mCursorBlue=cursorBlue;
                mCursorRed=cursorRed;
            }

            public void watermarkOnOff(boolean isWatermaker) {
                this.isWatermaker=isWatermaker;
            }

            /**
             * Max and min positions from serTemperatureFromCallback, in units of ysSuportWidth by
             * ysSuportHeight - 4.
             */
            float maxx1;
            float maxy1;

            float minx1;
            float miny1;

            String maxTemp="0.0";
            String minTemp="0.0";

            /**
             * Detection box corners, left-top and right-bottom, in units of mSuportWidth by
             * mSuportHeight - 4. All zero re-arms the vibration.
             */
            int lintx=0;
            int linty=0;
            int rintx=0;
            int rinty=0;
            /**
             * Returns the live buffer, not a copy, so its contents change whenever the callback
             * writes.
             */
            public float[] GetTemperatureData() {
                return mTemperatureData;
            }

            /**
             * Opens the helper at 640 x 480 on the calling thread; from the next frame on,
             * onDrawFrame draws its bitmap.
             */
            public void openSysCamera() {
                if(mCamera2Helper==null){
                mCamera2Helper = Camera2Helper.getInstance();}
                mCamera2Helper.openCamera(640, 480);
                isCamera2ing=true;

            }

            public void closeSysCamera() {
                if(mCamera2Helper!=null){
                mCamera2Helper.closeCamera();}
                isCamera2ing=false;
            }

            public void setUnitTemperature(int UnitTemperature) {
                this.UnitTemperature=UnitTemperature;
            }

            public ITemperatureCallback getTemperatureCallback() {
                return mTemperatureCallback;
            }

            /**
             * Fixed-size buffer filled by mTemperatureCallback and handed out by
             * GetTemperatureData.
             */
            private float[] mTemperatureData = new float[327690];
            public final ITemperatureCallback mTemperatureCallback =new ITemperatureCallback() {

                @Override
                public void onReceiveTemperature(float[] temperature) {
                    Log.e("Wx99999","2222");
                    if (UnitTemperature == 0) {
                        Log.e("Wx99999","1111");
                        // The copy length is (mSuportHeight - 4) * mSuportWidth + 10 values. For
                        // example, 256 x 196 gives 192 * 256 + 10 = 49162. setSuportWH must keep
                        // this count within both the incoming array and the 327690-slot
                        // mTemperatureData buffer.
                        System.arraycopy(temperature, 0, mTemperatureData, 0, (mSuportHeight - 4) * mSuportWidth + 10);
                    } else {
                        // Indices 0 and 3 are converted like temperatures, while 1, 2, 4 and 5 are
                        // copied unchanged, matching serTemperatureFromCallback, which reads those
                        // four as positions. For example, 20.0 becomes 68.0.
                        mTemperatureData[0] = temperature[0] * 1.8f + 32;
                        mTemperatureData[1] = temperature[1];
                        mTemperatureData[2] = temperature[2];
                        mTemperatureData[3] = temperature[3] * 1.8f + 32;
                        mTemperatureData[4] = temperature[4];
                        mTemperatureData[5] = temperature[5];
                        Log.e("Wx99999",""+mTemperatureData[0]+"======="+mTemperatureData[1]+"======="+mTemperatureData[2]+"======="+
                                mTemperatureData[3]+"======="+mTemperatureData[4]+"======="+mTemperatureData[5]);
                    // Converts the rest of the frame, up to the same count the copy branch uses.
                    for (int i = 6; i < (mSuportHeight - 4) * mSuportWidth + 10; i++) {
                        mTemperatureData[i] = temperature[i] * 1.8f + 32;
                    }
                }
            }};

            /**
             * Needs at least seven values, because the log line also reads index 6.
             */
            public void  serTemperatureFromCallback(float[] temperature) {
                maxx1 =temperature[1];
                maxy1 =temperature[2];
                minx1 =temperature[4];
                miny1 =temperature[5];
                Log.e("Wx99999",""+maxx1+"=======3========"+maxy1+"============="+maxMinCenterTemp+"===========最高温"+temperature[3]+"============最低温"+temperature[6]);
            }
            /**
             * Needs at least four values: left, top, right, bottom.
             */
            public void setORFromCallback(int[] ORF) {
                lintx =ORF[0];
                linty =ORF[1];
                rintx =ORF[2];
                rinty =ORF[3];
            }

            public int mSuportWidth;
            public int mSuportHeight;
            public int ysSuportWidth;
            public int ysSuportHeight;

            public void setSuportWH(int width,int height) {
                this.mSuportHeight =height;
                this.mSuportWidth =width;
            }
            public void setYSSuportWH(int width,int height) {
                this.ysSuportHeight =height;
                this.ysSuportWidth =width;
            }

            /**
             * Calls the static drawer directly on the calling thread rather than through the
             * looper.
             */
            public void setVertices(float zoom) {
                mDrawer.setVertices(zoom);
            }

            // ----------------------------------------------------------
            private static String getTime() {
                // Formats the current time with a new formatter on each call, which means once per
                // frame.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            }

            /**
             * Rotates into a new bitmap and recycles the input whenever the result is a different
             * object, so r must not be used after this call; null gives null.
             */
            private Bitmap rotateBitmap(Bitmap r, float degrees) {
                if (r == null) return null;

                int w = r.getWidth();
                int h = r.getHeight();

                Matrix matrix = new Matrix();
                matrix.setRotate(degrees);

                Bitmap b2 = Bitmap.createBitmap(r, 0, 0, w, h, matrix, false);
                if (b2.equals(r)) {
                    return b2;
                }
                r.recycle();
                return b2 ;
            }
            /**
             * Draws the overlay into icon, latches the newest camera frame, feeds the encoder,
             * then draws texture plus overlay. Must run on this thread, after iniTempBitmap.
             */
            public final void onDrawFrame() {
                // CLEAR mode wipes the previous frame's overlay to fully transparent.
                bitcanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                int degrees=0;
                if(isRotate180){
                    degrees= rotate +180;
                }
                else {
                   degrees= rotate;
                }
                // Rotating about the centre makes the watermark and timestamp follow the chosen
                // orientation.
                bitcanvas.rotate(degrees,icon.getWidth()/2.0f,icon.getHeight()/2.0f);
                if(isWatermaker&&rotate==0&&mWatermakLogo!=null){
                    bitcanvas.drawBitmap(mWatermakLogo,icon.getWidth()-mWatermakLogo.getWidth()-20,20,photoPaint);
                }
                if(isWatermaker&& rotate ==180&& mWatermakLogo!=null){
                    bitcanvas.drawBitmap(mWatermakLogo,icon.getWidth()-mWatermakLogo.getWidth()-20,20,photoPaint);
                }

                if(isWatermaker&&(rotate ==90|| rotate ==270)&& mWatermakLogo!=null){
                    // After a 90 or 270 degree turn, h + mX is the right edge and -mX the top edge
                    // of the visible area. For 1280 x 720, mX = 280, giving 1000 and -280.
                    float mX=(icon.getWidth()-icon.getHeight())/2.0f;
                    bitcanvas.drawBitmap(mWatermakLogo,icon.getHeight()+ mX -mWatermakLogo.getWidth()+20f,-mX +20f,photoPaint);
                }

                /*九宫格参数*/
                photoPaint.setColor(Color.GREEN);
                // Text size grows with den; for example, den 3 gives 30.5.
                photoPaint.setTextSize(10*den+0.5f);

                if (is9Square) {
                    // Integer division happens before the float conversion, so 1280 / 3 gives 426.
                    float cellWidth = icon.getWidth()/3;
                    float cellHeight = icon.getHeight()/3;
                    bitcanvas.drawLine(0, cellHeight, icon.getWidth(), cellHeight, photoPaint);
                    bitcanvas.drawLine(0,cellHeight*2, icon.getWidth(), cellHeight*2, photoPaint);
                    bitcanvas.drawLine(cellWidth, 0, cellWidth, icon.getWidth(), photoPaint);
                    bitcanvas.drawLine(cellWidth*2, 0, cellWidth*2, icon.getWidth(), photoPaint);
                    photoPaint.setStyle(Paint.Style.STROKE);//空心
                    photoPaint.setStrokeWidth(2);
                    // The radius is half a cell diagonal: cells of 426 x 240 give sqrt(181476 +
                    // 57600) / 2, about 244.5.
                    bitcanvas.drawCircle(icon.getWidth()/2,icon.getHeight()/2,(float)calculateHypotenuse(cellWidth, cellHeight)/2,photoPaint);
                }

                photoPaint.setColor(Color.WHITE);
                photoPaint.setTextSize(10*den+0.5f);
                float mX=(icon.getWidth()-icon.getHeight())/2.0f;

                // Each orientation puts the timestamp near the bottom-right of the visible area.
                // The 90 and 270 cases use mX to find that edge in rotated coordinates.
                if (isTime&&rotate ==90) {
                    bitcanvas.drawText(getTime(),(float)(bitcanvas.getWidth()-dpi *130*1.3),icon.getHeight()+mX-12,photoPaint);
                }
                if (isTime&&rotate ==270) {
                    bitcanvas.drawText(getTime(),(float)(bitcanvas.getWidth()-dpi *130*1.3),mX+icon.getHeight()-12,photoPaint);
                }
                if (isTime&&rotate ==0) {
                    bitcanvas.drawText(getTime(),bitcanvas.getWidth()-dpi *110,(float)(bitcanvas.getHeight()-dpi *12*0.5),photoPaint);
                }
                if (isTime&&rotate ==180) {
                    bitcanvas.drawText(getTime(),bitcanvas.getWidth()-dpi *110,icon.getHeight()-12,photoPaint);
                }

                // 360 - degrees equals -degrees modulo 360. It restores the canvas before the
                // cursors and box are drawn.
                bitcanvas.rotate(360-degrees,icon.getWidth()/2.0f,icon.getHeight()/2.0f);
                // Cursor positions scale from sensor units to overlay pixels and are centred by
                // half the cursor size. With a 1280 x 720 overlay and 256 x 196 from
                // setYSSuportWH, point (128, 96) maps to (640, 360).
                if (maxMinCenterTemp==1) {
                    photoPaint.setColor(Color.WHITE);
                    bitcanvas.drawBitmap(mCursorRed, ((float) (icon.getWidth()) / (ysSuportWidth) * maxx1-(mCursorRed.getWidth()/2.0f)), ((float) (icon.getHeight()) / (ysSuportHeight-4) * maxy1-(mCursorRed.getHeight()/2.0f)), photoPaint);
                    bitcanvas.drawBitmap(mCursorBlue, ((float) (icon.getWidth()) / (ysSuportWidth) * minx1-(mCursorBlue.getWidth()/2.0f)), ((float) (icon.getHeight()) / (ysSuportHeight-4) * miny1-(mCursorBlue.getHeight()/2.0f)), photoPaint);
                    photoPaint.setStrokeWidth(5f);
                    photoPaint.setTextSize(50f);
                    float px = ((float) (icon.getWidth()) / (ysSuportWidth) * maxx1);
                    float py = ((float) (icon.getHeight()) / (ysSuportHeight-4) * maxy1);
                    // Each rotate is followed by its inverse about the same point, so the canvas
                    // matrix ends as it was.
                    bitcanvas.rotate(rotate,px, py);
                    bitcanvas.rotate(360-rotate,px,py);

                    float px1 = ((float) (icon.getWidth()) / (ysSuportWidth) * minx1);
                    float py1 = ((float) (icon.getHeight()) / (ysSuportHeight-4) * miny1);
                    bitcanvas.rotate(rotate,px1,py1);
                    bitcanvas.rotate(360-rotate,px1,py1);
                    bitcanvas.save();
                }
                if (objectRecognitionTab==1) {

                    // Vibrates once per detection: an all-zero box arms it. The first box after
                    // that which is more than 10 units wide and tall fires a 500 ms pulse and
                    // disarms it.
                    if (objectVerb==1) {
                        if (lintx==0&&linty==0&&rintx==0&&rinty==0){
                            isVerb=true;
                        }else if (rintx-lintx>10&&rinty-linty>10&&isVerb){
                            isVerb=false;
                            //获取Vibrator服务
                            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator.hasVibrator()) { // 检查是否可用
                                vibrator.vibrate(500);
                            }
                        }
                    }
                    Paint mPaint = new Paint();
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(Color.RED);
                    mPaint.setStrokeWidth(5);
                    // Box corners scale like the cursors, but by mSuportWidth and mSuportHeight -
                    // 4. With 256 x 196 and a 1280-pixel-wide overlay, left 64 maps to 320.
                    float left = (float) (icon.getWidth()) * lintx / mSuportWidth;
                    float top = (float) (icon.getHeight()) * linty / (mSuportHeight-4);
                    float right = (float) (icon.getWidth()) * rintx / mSuportWidth;
                    float bottom = (float) (icon.getHeight()) * rinty / (mSuportHeight-4);
                    bitcanvas.drawRect(left,top,right,bottom,mPaint);
                    bitcanvas.save();
                }

                if(isCamera2ing){
                    Bitmap camera2Bitmap = mCamera2Helper.getCamera2Bitmap();
                    if(camera2Bitmap!=null){
                        // Rotated by 270 degrees and drawn with its top-left at movX, movY.
                        Bitmap bitmap = rotateBitmap(camera2Bitmap, 270);
                        bitcanvas.drawBitmap(bitmap,movX,movY,photoPaint);
                    }
               }

                bitcanvas.save();
                // Drops every save above, so the save stack does not grow from frame to frame.
                bitcanvas.restoreToCount(1);
                // The EGL surface must be current before the texture is touched; updateTexImage
                // latches the newest camera frame into the texture behind mTexIds[0].
                mEglSurface.makeCurrent();
                mPreviewSurface.updateTexImage();
                mPreviewSurface.getTransformMatrix(mStMatrix);
                final MediaEncoder encoder = mEncoder;
                // A video encoder receives the transform and the overlay bitmap to draw its own
                // copy; other encoders only get a frame signal.
                if (encoder != null) {
                    if (encoder instanceof MediaVideoEncoder) {
                        ((MediaVideoEncoder) encoder).frameAvailableSoon(mStMatrix,icon);
                     } else {
                        encoder.frameAvailableSoon();
                    }
                }

                // Scaling x by -1 and then rotating 180 negates x twice and y once, so the overlay
                // is flipped top to bottom.
                if (mJingxiang) {
                    Matrix matrix = new Matrix();
                    matrix.setScale(-1f, 1f);
                    matrix.postRotate(180);
                    Bitmap mirrored = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true);
                    mDrawer.draw(mTexIds, mStMatrix,0,mirrored);
                }
                else { mDrawer.draw(mTexIds, mStMatrix,0,icon); }

                // Swap presents the composed frame on the view's surface.
                mEglSurface.swap();

            }

            private final double calculateHypotenuse(double a, double b){
                return Math.sqrt(Math.pow(a,2) + Math.pow(b,2));
            }

            /**
             * EGL and the drawer exist before the handler is published, so no message can arrive
             * before GL setup. After the looper quits, GL resources are freed on this same thread
             * before waiting callers are notified.
             */
            @Override
            public final void run() {
                if (DEBUG) Log.d(TAG, getName() + " started");
                init();
                Looper.prepare();
                synchronized (mSync) {
                    mHandler = new RenderHandler(mFpsCounter, this);
                    mSync.notify();
                }
                Looper.loop();
                if (DEBUG) Log.d(TAG, getName() + " finishing");
                release();
                synchronized (mSync) {
                    mHandler = null;
                    mSync.notify();
                }
            }

            /**
             * Creates a fresh EGL context, not shared with any other, plus a window surface on the
             * view's SurfaceTexture, and makes it current for all later GL calls on this thread.
             */
            private final void init() {
                if (DEBUG) Log.e(TAG, "RenderThread#init:");
                mEgl = EGLBase.createFrom(null, false, false);
                mEglSurface = mEgl.createFromSurface(mSurface);
                mEglSurface.makeCurrent();
                mDrawer = mOwnDrawer = new GLDrawer2D1(true);
            }

            /**
             * Frees resources in dependency order: the drawer and texture first while the context
             * still exists, then the EGL surface, then the context.
             */
            private final void release() {
                if (DEBUG) Log.e(TAG, "RenderThread#release:");
                if (mOwnDrawer != null) {
                    mOwnDrawer.release();
                    // mDrawer is static: it is cleared only while it is still this thread's own, as
                    // a newer render thread may have set its drawer already. setJingxiang and
                    // setVertices may only be called while a render thread is running.
                    if (mDrawer == mOwnDrawer) mDrawer = null;
                    mOwnDrawer = null;
                }
                if (mPreviewSurface != null) {
                    mPreviewSurface.release();
                    mPreviewSurface = null;
                }
                if (mTexId >= 0) {
                    GLHelper1.deleteTex(mTexId);
                    mTexId = -1;
                }
                if (mEglSurface != null) {
                    mEglSurface.release();
                    mEglSurface = null;
                }
                if (mEgl != null) {
                    mEgl.release();
                    mEgl = null;
                }
            }
        }
    }

}
