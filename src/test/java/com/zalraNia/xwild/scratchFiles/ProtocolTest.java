/*
 * Starts Protocol_Activity with a plain intent. It checks that the page counter shows the first of
 * the document's two pages and that the button finishes the activity.
 */
package com.zalraNia.xwild.scratchFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.integrationproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Protocol_Activity started from an intent, as the privacy dialog's first link starts it. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    @Test
    public void showsTheProtocolFromItsFirstPageAndTheButtonClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Protocol_Activity.class);
        // setup runs the lifecycle through resume, so the page counter is already filled when it
        // is read.
        Protocol_Activity protocol = Robolectric.buildActivity(Protocol_Activity.class, intent).setup().get();
        // xieyi.pdf has two pages
        assertEquals("1 / 2", ((TextView) protocol.findViewById(R.id.pt_pagenum)).getText().toString());

        protocol.findViewById(R.id.bt_protocol).performClick();
        // isFinishing is true as soon as finish is called, before the activity is destroyed.
        assertTrue(protocol.isFinishing());
    }
}
