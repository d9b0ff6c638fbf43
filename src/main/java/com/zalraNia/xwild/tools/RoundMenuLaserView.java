/*
 * Extends View with only the XML inflation constructor, adding no drawing or touch handling.
 */
package com.zalraNia.xwild.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round laser control menu of the main screen's layout.
 */
public class RoundMenuLaserView extends View {
    public RoundMenuLaserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
