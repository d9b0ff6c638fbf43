/*
 * Replacement for the UVC camera library's frame counter (com.serenegiant common utils, not
 * served): counts frames and computes the frame rate since the last update and since the reset.
 */
package com.serenegiant.utils;

public class FpsCounter {
    private int mCount;
    private int mPrevCount;
    private long mStartTime;
    private long mPrevTime;
    private float mFps;
    private float mTotalFps;

    public FpsCounter() {
        reset();
    }

    public synchronized void reset() {
        mCount = mPrevCount = 0;
        mStartTime = mPrevTime = System.nanoTime();
        mFps = mTotalFps = 0;
    }

    /**
     * Returns nothing, where the library's count, update and reset return the counter itself for
     * chaining.
     */
    public synchronized void count() {
        mCount++;
    }

    /**
     * Takes the rate of the frames counted since the previous update, and since the reset.
     */
    public synchronized void update() {
        final long now = System.nanoTime();
        if (now > mPrevTime) {
            mFps = (mCount - mPrevCount) * 1e9f / (now - mPrevTime);
            mPrevCount = mCount;
            mPrevTime = now;
        }
        if (now > mStartTime) {
            mTotalFps = mCount * 1e9f / (now - mStartTime);
        }
    }

    public synchronized float getFps() {
        return mFps;
    }

    public synchronized float getTotalFps() {
        return mTotalFps;
    }
}
