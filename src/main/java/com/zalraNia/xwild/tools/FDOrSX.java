/*
 * Extends View with only its XML constructor, so it behaves as a plain View.
 */
package com.zalraNia.xwild.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the main screen's layout.
 */
public class FDOrSX extends View {
    public FDOrSX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
