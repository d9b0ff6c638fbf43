/*
 * Behaves as VideoView; its (Context, AttributeSet) constructor is the one LayoutInflater calls
 * when inflating XML.
 */
package com.zalraNia.xwild.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video view of the main screen's layout.
 */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
