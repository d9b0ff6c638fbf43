package com.zalraNia;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalraNia.xlink.tools.EnlargeObservation;
import com.zalraNia.xwild.tools.SharpnessSeekbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The sliders of the device screens: what a touch reports through setBackProgressValue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlidersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Float> reported = new ArrayList<>();

    private static <V extends View> V sized(V view) {
        view.layout(0, 0, 100, 300);
        return view;
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float y) {
        touch(view, MotionEvent.ACTION_DOWN, y);
        touch(view, MotionEvent.ACTION_UP, y);
    }

    @Test
    public void xwildLaserSnapsToTheBandThatWasPressed() {
        com.zalraNia.xwild.tools.LaserSeekbar laser = sized(new com.zalraNia.xwild.tools.LaserSeekbar(context));
        laser.setBackProgressValue(reported::add);

        tap(laser, 40);
        tap(laser, 325);
        tap(laser, 200);
        tap(laser, 420);

        assertEquals(List.of(0.0820513f, 0.8282053f, 0.8282053f, 1.074359f), reported);
    }

    @Test
    public void xlinkLaserSnapsToTheBandThatWasPressed() {
        com.zalraNia.xlink.tools.LaserSeekbar laser = sized(new com.zalraNia.xlink.tools.LaserSeekbar(context));
        laser.setBackProgressValue(reported::add);

        tap(laser, 45);
        tap(laser, 100);
        tap(laser, 400);

        assertEquals(List.of(0.0820513f, 0.0820513f, 1.074359f), reported);
    }

    @Test
    public void sharpnessReportsTheDraggedProgressOnRelease() {
        SharpnessSeekbar sharpness = sized(new SharpnessSeekbar(context));
        sharpness.setBackProgressValue(reported::add);

        // the track is 240 long: 60 up from 1.0769 is (258.456 - 60) / 240
        touch(sharpness, MotionEvent.ACTION_DOWN, 100);
        touch(sharpness, MotionEvent.ACTION_MOVE, 40);
        touch(sharpness, MotionEvent.ACTION_UP, 40);
        // dragged past the top, it stops at 0
        touch(sharpness, MotionEvent.ACTION_DOWN, 100);
        touch(sharpness, MotionEvent.ACTION_MOVE, -500);
        touch(sharpness, MotionEvent.ACTION_UP, -500);

        assertEquals(2, reported.size());
        assertEquals((240 * 1.0769f - 60) / 240, reported.get(0), 1e-4);
        assertEquals(0f, reported.get(1), 0f);
    }

    @Test
    public void enlargeReportsEveryMoveAndStopsBelowTheTrack() {
        EnlargeObservation enlarge = sized(new EnlargeObservation(context));
        enlarge.setBackProgressValue(reported::add);

        touch(enlarge, MotionEvent.ACTION_DOWN, 200);
        touch(enlarge, MotionEvent.ACTION_MOVE, 80);
        touch(enlarge, MotionEvent.ACTION_MOVE, 900);
        touch(enlarge, MotionEvent.ACTION_UP, 900);

        assertEquals(2, reported.size());
        assertEquals((240 * 1.0769f - 120) / 240, reported.get(0), 1e-4);
        assertEquals(270f / 240, reported.get(1), 1e-4);
    }
}
