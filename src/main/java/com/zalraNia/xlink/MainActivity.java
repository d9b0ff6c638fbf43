package com.zalraNia.xlink;

import android.app.Activity;

/**
 * The Xlink device's screen, which the USB entry opens for an Xlink device.
 */
public class MainActivity extends Activity {
}
