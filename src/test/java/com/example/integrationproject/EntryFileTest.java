/*
 * plugIn builds a UsbDevice with a chosen product name, adds it to the shadow UsbManager, checks
 * that the attach action resolves first to EntryFile, and starts that activity with the intent.
 * opened advances the main looper so delayed work runs, then reads the next started screen. One
 * test checks that the product name decides which screen opens, or that none does. The other
 * checks that the choice waits for the CAMERA answer.
 */
package com.example.integrationproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.zalraNia.xwild.ui.MainActivity_KT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The USB entry started as the platform starts it when a device is plugged in. */
@RunWith(RobolectricTestRunner.class)
public class EntryFileTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private ActivityController<EntryFile> plugIn(String productName) {
        // Only the product name varies between calls. An empty configuration array gives the
        // device no configurations.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 0, 0, 0,
                "maker", productName, "1.0", new UsbConfiguration[0], "serial", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        // true marks USB access as already granted for this device.
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device);
        // Fails at once if the manifest doesn't make EntryFile the first target of the attach
        // action.
        assertEquals(EntryFile.class.getName(), context.getPackageManager()
                .queryIntentActivities(attached, 0).get(0).activityInfo.name);
        // setup runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(EntryFile.class, attached).setup();
    }

    /** The screen opened once the 100 ms permission request has run, or null. */
    private static Intent opened(EntryFile entry) {
        // Moves the looper's clock 100 ms ahead, so every task posted with a delay up to then
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void opensTheScreenThatTheProductNameCallsFor() {
        // Granted before any entry starts, so each entry's CAMERA request is already satisfied.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);

        // A product name containing XWild leads to MainActivity_KT, and the entry finishes itself
        // after starting it.
        EntryFile xwild = plugIn("XWild 35").get();
        assertEquals(MainActivity_KT.class.getName(), opened(xwild).getComponent().getClassName());
        assertTrue(xwild.isFinishing());

        // A name containing Xlink leads to the Xlink package's MainActivity instead.
        EntryFile xlink = plugIn("Xlink XP09").get();
        assertEquals(com.zalraNia.xlink.MainActivity.class.getName(), opened(xlink).getComponent().getClassName());
        assertTrue(xlink.isFinishing());
        // the host's action reaches the same screen
        assertEquals(com.zalraNia.xlink.MainActivity.class.getName(), context.getPackageManager()
                .resolveActivity(new Intent("com.zalrania.xlink.main"), PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);

        // A name matching neither family starts nothing, and the entry stays open.
        EntryFile other = plugIn("Webcam C270").get();
        assertNull(opened(other));
        assertFalse(other.isFinishing());
    }

    /** Answers the CAMERA request that the entry made as it started. */
    private void answer(EntryFile entry, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(entry).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Discards the next recorded start, so opened later sees only a screen started after the
        // answer.
        shadowOf(entry).getNextStartedActivity();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is applied before the callback runs, so a permission check inside it sees
            // CAMERA granted.
            shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        }
        // Replays the request's own code and permissions with a single result, as the platform
        // would.
        entry.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void watchesDevicesOnlyOnceTheCameraIsGranted() {
        ActivityController<EntryFile> denied = plugIn("XWild 35");
        answer(denied.get(), PackageManager.PERMISSION_DENIED);
        // Denied: nothing opens even after the delay, and the activity must still pause, resume
        // and be destroyed without throwing.
        assertNull(opened(denied.get()));
        denied.pause().resume().destroy();

        EntryFile granted = plugIn("XWild 35").get();
        answer(granted, PackageManager.PERMISSION_GRANTED);
        // Granted in the callback rather than beforehand, the same product still reaches
        // MainActivity_KT.
        assertEquals(MainActivity_KT.class.getName(), opened(granted).getComponent().getClassName());
    }
}
