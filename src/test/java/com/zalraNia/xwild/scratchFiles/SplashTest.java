/*
 * Tests when Splash_Activity shows its privacy dialog: only under the zh locale, and only until
 * the user agrees. The agreement is kept in the setting_share preferences under
 * isFirstShowPrivacy. Each start builds a new activity on the same application, so preferences
 * written by one launch are read by the next within a test. follow clicks the ClickableSpan on a
 * key phrase of the tips text and checks that the started intent resolves to a declared activity.
 */
package com.zalraNia.xwild.scratchFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.integrationproject.R;
import com.zalraNia.xwild.tools.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Splash_Activity started from an intent, with its privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Splash_Activity start() {
        // Each call is a new launch taken through setup.
        return Robolectric.buildActivity(Splash_Activity.class, new Intent(context, Splash_Activity.class)).setup().get();
    }

    /** Clicks the link on the key and returns the screen it starts, checking the manifest has it. */
    private static String follow(Splash_Activity splash, TextView tips, String key) {
        int start = tips.getText().toString().indexOf(key);
        ((Spanned) tips.getText()).getSpans(start, start + key.length(), ClickableSpan.class)[0].onClick(tips);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // resolveActivity returns null for an activity the manifest does not declare.
        assertNotNull(splash.getPackageManager().resolveActivity(intent, 0));
        return intent.getComponent().getClassName();
    }

    @Test
    @Config(qualifiers = "zh")
    public void firstLaunchInChineseShowsThePrivacyDialog() {
        Splash_Activity splash = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        // The dialog is 60% of the display width, truncated to an int by the cast.
        assertEquals((int) (splash.getWindowManager().getDefaultDisplay().getWidth() * 0.6),
                dialog.getWindow().getAttributes().width);

        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        assertEquals(Protocol_Activity.class.getName(), follow(splash, tips, splash.getString(R.string.privacy_tips_key1)));
        assertEquals(Agreement_Activity.class.getName(), follow(splash, tips, splash.getString(R.string.privacy_tips_key2)));

        // Exit both closes the dialog and finishes the splash.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());

        // exit leaves the next launch asking again; once agreed, it is not asked again
        Splash_Activity second = start();
        Dialog again = ShadowDialog.getLatestDialog();
        // A new launch builds a new dialog, because exit stored no agreement.
        assertNotSame(dialog, again);
        again.findViewById(R.id.btn_enter).performClick();
        assertFalse(again.isShowing());
        assertFalse(second.isFinishing());
        // A third launch shows no new dialog, so the agreed one is still the latest.
        start();
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noDialogInAnotherLanguageNorAfterTheFirstLaunch() {
        // The default qualifiers are not zh, so no dialog appears even on a first launch.
        start();
        assertNull(ShadowDialog.getLatestDialog());

        RuntimeEnvironment.setQualifiers("zh");
        // commit writes synchronously, so the value is stored before the next start reads it.
        context.getSharedPreferences("setting_share", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstShowPrivacy", false).commit();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
