/*
 * Tests the touch handling of four custom slider views. Each view is laid out at a fixed size and
 * fed synthetic MotionEvents at x 50. The test then reads the values passed to
 * setBackProgressValue and the circles the view draws. Drawing goes into a Canvas subclass that
 * records the y of circles of one radius, which is how the thumb (radius 28) and the stops (radius
 * 5) are told apart. JUnit makes a new instance for every test method, so each test starts with an
 * empty reported list.
 */
package com.zalraNia;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
    /**
     * Values in the order the callback received them; every test passes reported::add.
     */
    private final List<Float> reported = new ArrayList<>();

    /**
     * Exact measure specs fix the view at 100 by height pixels. Any position the view derives from
     * its height is therefore settled before it is drawn or touched.
     */
    private static <V extends View> V sized(V view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, height);
        return view;
    }

    /** The y of each circle of the given radius that the view draws, in drawing order. */
    private static List<Float> circles(View view, float radius) {
        List<Float> ys = new ArrayList<>();
        // The canvas still needs a backing bitmap of the view's size. Only drawCircle is
        // overridden, so every other draw call behaves as Canvas normally does.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float r, Paint paint) {
                // Exact float equality, so a circle whose radius differs by any amount is not
                // recorded.
                if (r == radius) {
                    ys.add(cy);
                }
            }
        });
        return ys;
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, x 50 is the middle of the 100-wide view, and the
        // last argument means no meta keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A tap is DOWN then UP at the same y, with no MOVE between them.
     */
    private static void tap(View view, float y) {
        touch(view, MotionEvent.ACTION_DOWN, y);
        touch(view, MotionEvent.ACTION_UP, y);
    }

    /**
     * At a height other than 450 the thumb starts on the bottom stop, a tap on each drawn stop (radius 5,
     * before the thumb's) moves the thumb (radius 28) onto it and reports it as a share of the 540 track,
     * and a tap between the stops keeps it.
     */
    private void snapsToTheDrawnStops(View laser) {
        // Only the first three radius-5 circles are compared as the stops.
        List<Float> stops = circles(laser, 5).subList(0, 3);
        assertEquals(List.of(570f, 435f, 30f), stops);
        assertEquals(List.of(570f), circles(laser, 28));

        // Each tap lands 10 below a stop and still snaps onto it. The order visits every stop and
        // then 435 a second time.
        for (float stop : List.of(435f, 30f, 570f, 435f)) {
            tap(laser, stop + 10);
            assertEquals(List.of(stop), circles(laser, 28));
        }
        // y 200 lies between the stops 30 and 435. The thumb stays put, yet the expected list
        // shows the tap still reports its current stop, 435/540, as a fifth value.
        tap(laser, 200);

        assertEquals(List.of(435f / 540, 30f / 540, 570f / 540, 435f / 540, 435f / 540), reported);
    }

    @Test
    public void xwildLaserSnapsToTheDrawnStops() {
        // At height 600 the stops are drawn at 570, 435 and 30; the LaserSeekbar of each package
        // must give the same figures.
        com.zalraNia.xwild.tools.LaserSeekbar laser = sized(new com.zalraNia.xwild.tools.LaserSeekbar(context), 600);
        laser.setBackProgressValue(reported::add);
        snapsToTheDrawnStops(laser);
    }

    @Test
    public void xlinkLaserSnapsToTheDrawnStops() {
        com.zalraNia.xlink.tools.LaserSeekbar laser = sized(new com.zalraNia.xlink.tools.LaserSeekbar(context), 600);
        laser.setBackProgressValue(reported::add);
        snapsToTheDrawnStops(laser);
    }

    @Test
    public void sharpnessReportsTheDraggedProgressOnRelease() {
        SharpnessSeekbar sharpness = sized(new SharpnessSeekbar(context), 300);
        sharpness.setBackProgressValue(reported::add);

        // the track is 240 long: 60 up from 1.0769 is (258.456 - 60) / 240
        touch(sharpness, MotionEvent.ACTION_DOWN, 100);
        touch(sharpness, MotionEvent.ACTION_MOVE, 40);
        touch(sharpness, MotionEvent.ACTION_UP, 40);
        // dragged past the top, it stops at 0
        touch(sharpness, MotionEvent.ACTION_DOWN, 100);
        touch(sharpness, MotionEvent.ACTION_MOVE, -500);
        touch(sharpness, MotionEvent.ACTION_UP, -500);

        // Two values for two releases, so the moves alone report nothing.
        assertEquals(2, reported.size());
        // 258.456 minus 60 is 198.456, and 198.456 / 240 ≈ 0.8269.
        assertEquals((240 * 1.0769f - 60) / 240, reported.get(0), 1e-4);
        // Clamped to exactly 0, so the tolerance is 0.
        assertEquals(0f, reported.get(1), 0f);
    }

    @Test
    public void enlargeStartsOnTheTrackEndOfATallView() {
        EnlargeObservation enlarge = sized(new EnlargeObservation(context), 600);
        // The thumb starts at y 570 at height 600, the same spot as the laser's bottom stop.
        assertEquals(List.of(570f), circles(enlarge, 28));
    }

    @Test
    public void enlargeReportsEveryMoveAndStopsBelowTheTrack() {
        EnlargeObservation enlarge = sized(new EnlargeObservation(context), 300);
        enlarge.setBackProgressValue(reported::add);

        // Height 300 here: a move 120 up from 200, then a move down to 900, far below the view.
        touch(enlarge, MotionEvent.ACTION_DOWN, 200);
        touch(enlarge, MotionEvent.ACTION_MOVE, 80);
        touch(enlarge, MotionEvent.ACTION_MOVE, 900);
        touch(enlarge, MotionEvent.ACTION_UP, 900);

        // Two values for the two moves; the UP adds nothing.
        assertEquals(2, reported.size());
        // 258.456 minus 120 is 138.456, and 138.456 / 240 ≈ 0.5769.
        assertEquals((240 * 1.0769f - 120) / 240, reported.get(0), 1e-4);
        // Dragged below the track, the value stops at 270 / 240 = 1.125, past 1 rather than at it.
        assertEquals(270f / 240, reported.get(1), 1e-4);
    }
}
