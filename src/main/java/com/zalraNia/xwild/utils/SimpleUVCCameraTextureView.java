/*
 * setAspectRatio stores the ratio and requests a new layout only when the value changes. onMeasure
 * then turns the sizes offered by the parent into exact sizes of that ratio before TextureView
 * measures.
 */
package com.zalraNia.xwild.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A TextureView that keeps the width-to-height ratio set by setAspectRatio: it takes the largest
 * size of that ratio that fits the space it is measured in.
 */
public class SimpleUVCCameraTextureView extends TextureView {
    /**
     * Any value not above zero, as this starting -1 is, means no ratio: onMeasure passes the specs
     * through unchanged.
     */
    private float mRequestedAspect = -1.0f;

    public SimpleUVCCameraTextureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleUVCCameraTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAspectRatio(final float aspectRatio) {
        if (mRequestedAspect != aspectRatio) {
            mRequestedAspect = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRequestedAspect > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Offered 1000x500 at ratio 4/3: 1000 > 666.67, so width becomes (int) 666 and height
            // stays 500. Offered 400x500: 400 ≤ 666.67, so height becomes 300.
            if (width > height * mRequestedAspect) {
                width = (int) (height * mRequestedAspect);
            } else {
                height = (int) (width / mRequestedAspect);
            }
            // EXACTLY makes TextureView take these sizes as they are, whatever mode the parent
            // used.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
