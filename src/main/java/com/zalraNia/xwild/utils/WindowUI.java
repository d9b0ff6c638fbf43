/*
 * Draws nothing of its own; its only member is the inflation constructor, which passes context and
 * attributes to View.
 */
package com.zalraNia.xwild.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the main screen's layout.
 */
public class WindowUI extends View {
    public WindowUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
