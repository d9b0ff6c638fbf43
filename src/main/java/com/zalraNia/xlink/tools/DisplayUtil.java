/*
 * Reads the default display's metrics through the window service and caches them in fields.
 * getScreenRelatedInformation refreshes all five values, getDpi refreshes only the density, and
 * getDen reads the scaled density straight from the context's resources without touching the
 * fields.
 */
package com.zalraNia.xlink.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {
    private int widthPixels;
    private int heightPixels;
    private int densityDpi;
    private float density;
    private float scaledDensity;

    /**
     * Returns width, height, densityDpi, density and scaledDensity joined by commas in that order;
     * for example, a 1080x1920 screen at 480 dpi with the default font scale gives
     * "1080,1920,480,3.0,3.0".
     */
    public String getScreenRelatedInformation(Context activity){
        WindowManager wm =((WindowManager)
                activity.getSystemService(Context.WINDOW_SERVICE));
        // Without a window manager the fields keep their last values, which are zero on a fresh
        // instance.
        if(wm != null){
            DisplayMetrics dm = new DisplayMetrics();
            final Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);

            widthPixels = dm.widthPixels; // 得到当前屏幕的像素宽度
            heightPixels = dm.heightPixels; // 得到当前屏幕的像素高度
            densityDpi = dm.densityDpi; // 每英寸的像素点
            density = dm.density; // 得到的是像素密度
            scaledDensity = dm.scaledDensity;
            Log.d("displayAAA","widthPixels = " + widthPixels + ",heightPixels = " + heightPixels + "\n" +
                    ",densityDpi = " + densityDpi + "\n" + ",density = " + density + ",scaledDensity = " + scaledDensity);
        }
        return String.valueOf(widthPixels) + "," + heightPixels + "," + densityDpi + "," + density + "," + scaledDensity;
    }

    /**
     * Returns density, not densityDpi, and falls back to the cached value when no window manager
     * is found.
     */
    public float getDpi(Context activity){
        WindowManager wm =((WindowManager)
                activity.getSystemService(Context.WINDOW_SERVICE));
        if(wm != null){
            DisplayMetrics dm = new DisplayMetrics();
            final Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);

            density = dm.density; // 得到的是像素密度
            float d = activity.getResources().getDisplayMetrics().scaledDensity;
        }
        return density;
    }
    public float getDen(Context activity){
        return activity.getResources().getDisplayMetrics().scaledDensity;
    }
}
