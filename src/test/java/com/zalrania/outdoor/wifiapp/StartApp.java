/*
 * Uses Robolectric as a headless launcher. The start() test turns the -Dstart property into an
 * intent with an explicit class and builds and sets up that activity. It then walks the decor view
 * tree to print visible texts and draws the whole window into a bitmap. NATIVE graphics mode is
 * what makes root.draw paint real pixels for the PNG.
 */
package com.zalrania.outdoor.wifiapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on this machine with Robolectric as its host: the manifest's launcher activity,
 * or the activity class or intent action given as -Dstart, lets the main looper settle, prints the
 * texts on screen and writes the window to target/start.png.
 * <p>
 * mvn -q test -Dtest=StartApp [-Dstart=com.zalraNia.xwild.scratchFiles.Agreement_Activity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String start = System.getProperty("start", "");
        Intent intent;
        // Without -Dstart, the manifest's launcher activity is used.
        if (start.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else if (start.contains("_") || Character.isUpperCase(start.charAt(start.lastIndexOf('.') + 1))) {
            intent = new Intent().setClassName(context, start);
        } else {
            intent = new Intent(start);
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            // The resolved class is set on the intent because buildActivity needs an explicit
            // component; the action stays on it for the activity to read.
            intent.setClassName(context, info.activityInfo.name);
        }
        // the host's MediaPlayer opens no connection: a screen's stream plays here as an empty clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the activity posted during setup, so the texts and drawing reflect the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        printTexts(root);
        // The size comes from the window's layout during setup; a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view prunes its whole subtree, so texts under an invisible or gone parent are
        // skipped even when they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // This also catches TextView subclasses such as buttons and edit fields; empty texts are
        // not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
