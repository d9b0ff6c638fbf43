/*
 * Robolectric tests for Stroke_Style_Selection_KT, whose list at R.id.language_set shows three
 * stroke styles with check boxes. Tapping a row opens a confirm dialog. Only its positive button
 * stores the row's position under "StrokeStyleSelection" in the "setting_share" preferences.
 * start() rebuilds the screen and list, tap() clicks a row and returns the newest dialog, and
 * checks() reads every row's check mark, so a test can restart the screen after changing the
 * stored value.
 */
package com.zalraNia.xwild.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Stroke_Style_Selection_KT started from an intent as the main screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class StrokeStyleSelectionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the screen reads. Robolectric resets application state for each
     * test, so each test begins with nothing stored.
     */
    private final SharedPreferences settings = context.getSharedPreferences("setting_share", Context.MODE_PRIVATE);
    private RecyclerView list;

    private void start() {
        Stroke_Style_Selection_KT screen = Robolectric.buildActivity(Stroke_Style_Selection_KT.class,
                new Intent(context, Stroke_Style_Selection_KT.class)).setup().get();
        list = screen.findViewById(R.id.language_set);
        // Lets the work the screen posted at start run before rows are looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row; returns the confirm dialog it opens. */
    private Dialog tap(int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the newest dialog of the whole test, so after a tap that opened
        // none it would hand back an earlier one.
        return ShadowDialog.getLatestDialog();
    }

    /** The rows' check marks as shown. */
    private List<Boolean> checks() {
        List<Boolean> checks = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every position must have a bound view holder here, which holds while all three rows
            // fit on screen.
            CheckBox check = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check_statue);
            checks.add(check.isChecked());
        }
        return checks;
    }

    @Test
    public void aStyleIsStoredOnConfirmAndNotOnCancel() {
        start();
        Dialog dialog = tap(2);
        assertEquals("Confirm the choice?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
        // Confirming stores the tapped position, 2, as an int.
        assertEquals(2, settings.getInt("StrokeStyleSelection", -1));

        dialog = tap(1);
        dialog.findViewById(R.id.negtive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        // Cancelling shows a toast and leaves the earlier choice of 2 in place.
        assertEquals(2, settings.getInt("StrokeStyleSelection", -1));
    }

    @Test
    public void onlyTheStoredRowStartsCheckedAndATapChecksItsRowAndClearsTheOthers() {
        start();
        // With nothing stored, row 0 starts checked.
        assertEquals(List.of(true, false, false), checks());

        // commit writes synchronously, so the value is on file before the second start reads it.
        settings.edit().putInt("StrokeStyleSelection", 2).commit();
        start();
        assertEquals(List.of(false, false, true), checks());
        // The check moves to row 1 on the tap alone, while the dialog is still open and nothing is
        // confirmed.
        tap(1);
        assertEquals(List.of(false, true, false), checks());
        // Tapping the checked row again keeps it checked rather than toggling it.
        tap(1);
        assertEquals(List.of(false, true, false), checks());
    }
}
