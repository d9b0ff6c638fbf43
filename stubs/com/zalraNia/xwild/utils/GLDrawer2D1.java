/*
 * Stand-in for UVCCameraTextureView's GL renderer: the drawing is not rebuilt. It hands out
 * texture names and draws nothing.
 */
package com.zalraNia.xwild.utils;

import android.graphics.Bitmap;

public class GLDrawer2D1 {
    public GLDrawer2D1(boolean isOES) {
    }

    /**
     * params[0] is the number of textures; one name is given for each, counted from 1.
     */
    public int[] initTexes(int[] params) {
        final int[] texIds = new int[params[0]];
        for (int i = 0; i < texIds.length; i++) {
            texIds[i] = i + 1;
        }
        return texIds;
    }

    public void deleteTexes(int[] texIds) {
    }

    public void draw(int[] texIds, float[] texMatrix, int offset, Bitmap overlay) {
    }

    public void setHorizental(float[] matrix) {
    }

    public void setVertices(float zoom) {
    }

    public void release() {
    }
}
