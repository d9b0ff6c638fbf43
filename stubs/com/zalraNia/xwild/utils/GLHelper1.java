/*
 * Stand-in for the GL helper of UVCCameraTextureView's renderer: the renderer is not rebuilt, so
 * there is no texture to delete.
 */
package com.zalraNia.xwild.utils;

public class GLHelper1 {
    public static void deleteTex(int texId) {
    }
}
