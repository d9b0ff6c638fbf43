/*
 * Adds nothing to TextureView except the two-argument constructor that LayoutInflater calls when
 * it builds the view from XML.
 */
package com.zalraNia.xwild.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A TextureView of the main screen's layout.
 */
public class AutoFitTextureView extends TextureView {
    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
