/*
 * Proves that the manifest routes the implicit action "com.zalrania.xwild.main" to Welcome_KT by
 * resolving it through the package manager. It then launches that activity and checks that it
 * starts MainActivity_KT and finishes itself, so the welcome screen is not kept in the back stack.
 */
package com.zalraNia.xwild.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Welcome_KT started by the action the Flutter host sends for an XWild device. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Test
    public void theHostsActionOpensTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.zalrania.xwild.main");
        // MATCH_DEFAULT_ONLY keeps only filters with the DEFAULT category, as startActivity needs
        // for an implicit intent.
        String name = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
        assertEquals(Welcome_KT.class.getName(), name);

        // buildActivity needs an explicit component, so the resolved class is set on the same
        // intent, which keeps its action.
        Welcome_KT welcome = Robolectric.buildActivity(Welcome_KT.class, intent.setClassName(context, name)).setup().get();
        assertEquals(MainActivity_KT.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
