/*
 * Confirms a language on the language screen and checks what follows. The choice is stored in
 * setting_share, the main screen is started as the root of a new task, and the process calls
 * System.exit(0). A security manager, installed only around the confirming click, turns that exit
 * into an ExitRequested the test catches, and a finally block removes it again. A later About
 * screen then shows that the stored choice takes effect.
 */
package com.zalraNia.xwild.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.integrationproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** LanguageSet_KT started from an intent as the main screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = context.getSharedPreferences("setting_share", Context.MODE_PRIVATE);

    /** restartApp's System.exit(0), turned into an exception so that the test's JVM keeps running. */
    private static final class ExitRequested extends SecurityException {
        /**
         * Holds the status passed to System.exit, which the test checks is 0.
         */
        final int status;

        ExitRequested(int status) {
            this.status = status;
        }
    }

    @Test
    public void aConfirmedLanguageIsStoredAndTheAppExitsToRestartInIt() {
        // Index 0 stores Chinese, so row 0 starts checked and the dialog is in Chinese.
        settings.edit().putInt("Language", 0).commit();
        LanguageSet_KT screen = Robolectric.buildActivity(LanguageSet_KT.class,
                new Intent(context, LanguageSet_KT.class)).setup().get();
        // Idling lets the list bind its rows before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.language_set);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            CheckBox check = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check_statue);
            assertEquals("row " + i, i == 0, check.isChecked());
        }

        // Row 2 is Русский, which matches index 2 and the code ru stored below.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // asked in the stored language, Chinese
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("确认选择 Русский?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        // Java 17 still lets a test install a security manager: it refuses the exit and lets
        // everything else through
        System.setSecurityManager(new SecurityManager() {
            // The empty bodies grant every permission, including the setSecurityManager(null) in
            // the finally block; only checkExit refuses.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // Thrown from inside System.exit, it unwinds through performClick up to
                // assertThrows.
                throw new ExitRequested(status);
            }
        });
        ExitRequested exit;
        try {
            exit = assertThrows(ExitRequested.class, () -> dialog.findViewById(R.id.positive).performClick());
        } finally {
            // The manager is removed even when the click does not exit, so later tests do not run
            // under it.
            System.setSecurityManager(null);
        }
        assertEquals(0, exit.status);
        // the main screen was started before the exit, as the root of a new task
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity_KT.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly these two, so the task's stack is cleared and the app starts
        // again from the main screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        assertEquals("ru", settings.getString("LanguageStr", null));
        // Both the code and the index are kept, and index 2 is ru in LanguageUtil.getStrings.
        assertEquals(2, settings.getInt("Language", -1));
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());

        // the screens now read in Russian
        About_KT about = Robolectric.buildActivity(About_KT.class, new Intent(context, About_KT.class)).setup().get();
        assertEquals("О программе", about.getDataBinding().title.titleContent.getText().toString());
    }
}
