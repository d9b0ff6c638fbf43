/*
 * Checks DisplayUtil's screen figures against the Robolectric display set by the qualifiers: 360
 * by 640 dp at xhdpi, which is density 2.0 and 320 dpi, so the width is 360 × 2 = 720 pixels.
 * getScreenRelatedInformation must join width, height, dpi, density and scaled density with
 * commas. getDpi must return the density 2.0, not the 320 dpi.
 */
package com.zalraNia.xlink.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DisplayUtilTest {
    @Test
    public void reportsTheScreenFigures() {
        Context context = RuntimeEnvironment.getApplication();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DisplayUtil util = new DisplayUtil();

        assertEquals(metrics.widthPixels + "," + metrics.heightPixels + ",320,2.0," + metrics.scaledDensity,
                util.getScreenRelatedInformation(context));
        assertEquals(720, metrics.widthPixels);
        assertEquals(2.0f, util.getDpi(context), 0f);
        assertEquals(metrics.scaledDensity, util.getDen(context), 0f);
    }
}
