/*
 * Starts the main screen the way a plugged-in camera starts it: the device is added to
 * Robolectric's UsbManager with permission, CAMERA is granted, and the activity is set up. Camera
 * calls are observed through the messages logged under the UVCCamera tag. Unplugging sends the
 * detach broadcast and idles the main looper so the receiver runs. The tests cover preview until
 * unplug, the auto-shutter timer task, pinch zoom on the camera view, and the screens each view
 * opens with the extras they carry.
 */
package com.zalraNia.xwild.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.example.integrationproject.R;
import com.zalraNia.xwild.utils.UVCCameraTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The main screen started as the USB entry starts it, with the camera plugged in and CAMERA granted. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityKtTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Kept so that unplug can name the same device in the detach broadcast.
     */
    private UsbDevice device;

    private MainActivity_KT start(String productName) {
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 0, 0, 0,
                "maker", productName, "1.0", new UsbConfiguration[0], "serial", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        // true grants USB permission for the device, so the screen can open it without asking.
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(MainActivity_KT.class, new Intent(context, MainActivity_KT.class)).setup().get();
    }

    private void unplug() {
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The commands the camera was sent. */
    private static List<String> commands() {
        List<String> commands = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UVCCamera")) {
            commands.add(item.msg);
        }
        return commands;
    }

    /** Two fingers on a line, the second the given distance from the first. */
    private static MotionEvent fingers(int action, float spread) {
        // The first pointer keeps default properties, id 0, at (0, 0). The second has id 1 and
        // sits spread pixels away on the x axis, so the distance between the fingers is spread.
        MotionEvent.PointerProperties second = new MotionEvent.PointerProperties();
        second.id = 1;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = spread;
        return MotionEvent.obtain(0, 0, action, 2, new MotionEvent.PointerProperties[]{new MotionEvent.PointerProperties(), second},
                new MotionEvent.PointerCoords[]{new MotionEvent.PointerCoords(), at}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void previewsTheConnectedCameraUntilItIsUnplugged() {
        MainActivity_KT main = start("XWild 35");
        assertTrue(main.isPreviewing());
        assertNotNull(main.getMUVCCamera());
        assertTrue(commands().contains("startPreview"));

        unplug();
        assertFalse(main.isPreviewing());
        assertNull(main.getMUVCCamera());
    }

    @Test
    public void theTimerTaskRefreshesTheShutterOnlyWithTheSwitchOnWhilePreviewing() {
        MainActivity_KT main = start("XWild 35");
        AutoShutterTimerTask task = new AutoShutterTimerTask(main);
        ShadowLog.clear();
        task.run();
        // With the automatic shutter switch off, the task sends nothing even while previewing.
        assertTrue(commands().isEmpty());

        main.findViewById(R.id.switch_automatic_shutter).performClick();
        assertTrue(main.getAutoshutter());
        task.run();
        // With the switch on and a preview running, each run sends a refresh and then a zoom
        // command, in that order.
        assertEquals(List.of("whenShutRefresh", "setZoom 32768"), commands());

        unplug();
        ShadowLog.clear();
        // After unplugging there is no preview, so the task sends nothing even though the switch
        // stays on.
        task.run();
        assertTrue(commands().isEmpty());
    }

    @Test
    public void aPinchZoomsThePreviewByHowFarTheFingersMoved() {
        UVCCameraTextureView view = start("XWild 35").findViewById(R.id.camera_view123);
        // The test drives the view directly, so it sets the context, touch and both listeners
        // here; the no-op listeners give the view something to report to.
        view.setContext(context);
        view.setIsCanTouch(true);
        view.setLS(status -> { });
        view.setSV(scale -> { });
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The second finger goes down as pointer index 1, carried in the action's pointer index
        // bits; the fingers start 100 apart.
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        // Spreading them by half the view's width, from 100 to 100 + width/2, raises the scale
        // from 1 to 1.5.
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100 + view.getWidth() / 2f));
        assertEquals(1.5f, view.getScaleX(), 0.001f);
        // fingers held apart zoom no further
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100 + view.getWidth() / 2f));
        assertEquals(1.5f, view.getScaleX(), 0.001f);
    }

    @Test
    public void eachViewOpensItsScreenWithWhatItReads() {
        // With this product name, the album and About intents carry isDeviceType 1.
        MainActivity_KT main = start("XW2 Pro");

        main.findViewById(R.id.iv_album).performClick();
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals("com.zalraNia.xwild.ui.Album_KT", album.getComponent().getClassName());
        assertEquals(1, album.getIntExtra("isDeviceType", 0));

        main.findViewById(R.id.About).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(About_KT.class.getName(), about.getComponent().getClassName());
        // About gets the connected device itself as its usbdevice extra.
        assertEquals(device, about.getParcelableExtra("usbdevice"));
        assertEquals(1, about.getIntExtra("isDeviceType", 0));

        main.findViewById(R.id.languageSet).performClick();
        assertEquals("com.zalraNia.xwild.ui.LanguageSet_KT",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.styleSelection).performClick();
        assertEquals("com.zalraNia.xwild.ui.Stroke_Style_Selection_KT",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
