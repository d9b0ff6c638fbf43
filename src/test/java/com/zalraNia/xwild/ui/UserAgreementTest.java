/*
 * Opens UserAgreement_KT and checks that its page counter starts at "1 / 3" for the bundled
 * three-page agreement, and that the title bar's back button finishes the activity.
 */
package com.zalraNia.xwild.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** UserAgreement_KT started from an intent, as About_KT starts it. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementTest {
    @Test
    public void showsTheAgreementFromItsFirstPageAndBackClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreement_KT.class);
        UserAgreement_KT agreement = Robolectric.buildActivity(UserAgreement_KT.class, intent).setup().get();
        // sample_xwild.pdf has three pages
        assertEquals("1 / 3", agreement.dataBinding.pagenum.getText().toString());

        agreement.dataBinding.title.titleBack.performClick();
        // isFinishing turns true once finish() has been called, which is what the back button must
        // cause.
        assertTrue(agreement.isFinishing());
    }
}
