/*
 * Extends View with just the constructor used when inflating from XML, and adds nothing beyond it.
 */
package com.zalraNia.xwild.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round control menu of the main screen's layout.
 */
public class RoundMenuView extends View {
    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
