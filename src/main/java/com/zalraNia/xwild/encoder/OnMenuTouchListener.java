/*
 * Callback interface whose single OnTouch method receives the raw MotionEvent of a touch.
 */
package com.zalraNia.xwild.encoder;

import android.view.MotionEvent;

public interface OnMenuTouchListener {
    void OnTouch(MotionEvent event);
}
