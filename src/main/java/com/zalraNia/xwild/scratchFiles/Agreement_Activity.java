/*
 * Activity that only runs the base onCreate and sets no content view of its own.
 */
package com.zalraNia.xwild.scratchFiles;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Agreement_Activity extends Activity {
    TextView TvpageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
