/*
 * Runs SeekActivity through a firmware update under Robolectric. start registers a USB camera,
 * resolves the activity from its intent action, grants CAMERA and lets the delayed USB request
 * open the camera. Device status arrives as built frames handed to the activity's UVCCamera, read
 * through reflection. The firmware comes from a local UpdateServer that serve sets up and the
 * After method stops. Tests wait with await because the server answers on other threads. They then
 * read the outcome from view text, alert messages, toasts, logs and files in the app's external
 * files folder.
 */
package com.zalraNia.seek;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.TextureView;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.integrationproject.R;
import com.serenegiant.usb.UVCCamera;

import example.update_server.UpdateServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * SeekActivity started from the host's action with the camera plugged in, the device's part played
 * by status frames pushed to the camera stand-in and the update server's replacement on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SeekActivityTest {
    /**
     * The Robolectric application, used for system services, permissions, the cache folder and the
     * package manager.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Null in the tests that never call serve.
     */
    private UpdateServer server;
    /**
     * The file the server sends; one test rewrites it after the server has already answered.
     */
    private File firmware;

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        // Runs after every test, whether or not it served anything.
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps the roots it read in a static cache, which outlives each test's storage
     * directory in this JVM: the share below, and other tests' shares, read them afresh.
     */
    private static void forgetFileProviderRoots() throws Exception {
        // The field is private and static, so get(null) reads it without an instance. Clearing the
        // map makes the next FileProvider lookup build its roots again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The replacement serving a firmware file of 20000 bytes as the given latest number. */
    private void serve(int latestNo) throws Exception {
        // The file sits in the app's cache folder under a name that carries latestNo. All 20000
        // bytes equal 7, so the later rewrite with zeros changes its content.
        firmware = new File(context.getCacheDir(), "Rover-R1_inreii_" + latestNo + ".tar");
        byte[] bytes = new byte[20000];
        Arrays.fill(bytes, (byte) 7);
        Files.write(firmware.toPath(), bytes);
        // Offered as version latestNo. For example, 10400 is newer than the device's V1.03.06,
        // which the activity shows as 10306, while 10306 is not newer.
        server = new UpdateServer(firmware, latestNo);
    }

    private SeekActivity start() {
        // A USB device with no configurations, added below with its permission already granted
        // through the true flag.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 0, 0, 0,
                "maker", "Seek R1", "1.0", new UsbConfiguration[0], "serial", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        // The intent carries only the action. The class name comes from the package manager, so a
        // manifest without an activity for this action fails here on a null resolution.
        Intent intent = new Intent("com.zalrania.seek.main");
        intent.setClassName(context, context.getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        SeekActivity seek = Robolectric.buildActivity(SeekActivity.class, intent).setup().get();
        // the texture that the window's renderer gives the camera view once it is drawn
        ((TextureView) seek.findViewById(R.id.camera_view)).setSurfaceTexture(new SurfaceTexture(false));
        // the CAMERA request it made as it started, granted
        ShadowActivity.PermissionsRequest request = shadowOf(seek).getLastRequestedPermission();
        // CAMERA must be the first permission requested.
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The grant is recorded in the shadow before the result is delivered by hand, so any
        // permission check made while handling the result already sees it.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        seek.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // the delayed USB permission request opens the camera and shows the loading dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return seek;
    }

    private static void frame(SeekActivity seek, int upState, int battery) throws Exception {
        // The default version V1.03.06 is the one the activity shows as V10306.
        frame(seek, upState, battery, "V1.03.06");
    }

    /** The device's frame: its status block (128 bytes at 394368) with state byte 1 and the firmware version. */
    private static void frame(SeekActivity seek, int upState, int battery, String version) throws Exception {
        // The buffer is 394496 bytes and the status block is its last 128 (394368 + 128).
        // Little-endian order means the battery int is written low byte first.
        ByteBuffer frame = ByteBuffer.allocate(394496).order(ByteOrder.LITTLE_ENDIAN);
        int block = 394368;
        frame.put(block + 55, (byte) 1);
        // The update state the tests vary: 1 in ordinary frames, and 0 and 2 to 5 for the update
        // reports.
        frame.put(block + 6, (byte) upState);
        // Each string is written at a fixed offset with no length, and the rest of the buffer
        // stays zero.
        frame.put(block + 7, version.getBytes(StandardCharsets.US_ASCII));
        frame.put(block + 23, "SN00001".getBytes(StandardCharsets.US_ASCII));
        frame.put(block + 30, "R1Pro".getBytes(StandardCharsets.US_ASCII));
        frame.put(block + 39, "PN-R1   ".getBytes(StandardCharsets.US_ASCII));
        // Battery as a four-byte int: 80 is accepted and 42 is refused in
        // aLowBatteryRefusesTheUpdate.
        frame.putInt(block + 56, battery);
        // The camera the activity opened, read from its private field. deviceFrame gives it this
        // buffer as a received frame.
        Field camera = SeekActivity.class.getDeclaredField("mUVCCamera");
        camera.setAccessible(true);
        ((UVCCamera) camera.get(seek)).deviceFrame(frame);
    }

    /** A frame delivered as the camera library delivers it, on its capture thread; then the main looper runs. */
    private static void frameFromCaptureThread(SeekActivity seek, int upState, String version) throws Exception {
        // The frame is handed over on a separate thread that is joined. Anything the activity
        // posts to the main looper is therefore queued before idle runs it.
        Thread capture = new Thread(() -> {
            try {
                frame(seek, upState, 80, version);
            } catch (Exception e) {
                // A Runnable cannot throw checked exceptions, so they are wrapped.
                throw new AssertionError(e);
            }
        });
        capture.start();
        capture.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (the server answers on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 seconds. The main looper is idled after each sleep
        // so that posted results are handled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so that a timeout fails here.
        assertTrue(condition.getAsBoolean());
    }

    private static String text(SeekActivity seek, int id) {
        return ((TextView) seek.findViewById(id)).getText().toString();
    }

    private static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Clicks the update button and confirms the download. */
    private static void download(SeekActivity seek) {
        // The preview button is the update button; its text shows the offer.
        seek.findViewById(R.id.preview_button).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must ask about the download before it is accepted.
        assertEquals(seek.getString(R.string.suredownload), shadowOf(confirm).getMessage().toString());
        // Pending main-looper work runs before the positive button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void offersTheNewerFirmwareAndDownloadsItUpToTheUpdateConfirmation() throws Exception {
        // 10400 is newer than the frame's V1.03.06.
        serve(10400);
        SeekActivity seek = start();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The first status frame closes the loading dialog and fills in the version.
        frame(seek, 1, 80);
        assertFalse(loading.isShowing());
        assertEquals("当前固件版本：V10306", text(seek, R.id.tv_version));
        // The offer appears only after the server has answered, hence await.
        await(() -> text(seek, R.id.preview_button).equals("固件升级=>V10400"));

        download(seek);
        // The download has finished once the latest alert carries this title.
        await(() -> "固件升级".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // The copy is saved under a name different from the served file and must match it byte for
        // byte.
        File apkFile = new File(seek.getExternalFilesDir(null), "Rover-R1_zalrania_10400.tar");
        assertArrayEquals(Files.readAllBytes(firmware.toPath()), Files.readAllBytes(apkFile.toPath()));

        // no USB mass-storage device on this machine to write it to
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("U盘未加载！", ShadowToast.getTextOfLatestToast());
        // nor to a drive the app may not open: the local copy's MD5 matches, so the download
        // goes straight to the confirmation
        ShadowToast.reset();
        // A mass-storage interface (class 8, subclass 6, protocol 80) with a bulk IN endpoint 0x81
        // and a bulk OUT endpoint 0x02 of 512 bytes.
        UsbInterface storage = new UsbInterface(0, 0, "storage", 8, 6, 80);
        storage.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, 2, 512, 0), new UsbEndpoint(0x02, 2, 512, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "drive", 0, 0);
        configuration.setInterfaces(new Parcelable[]{storage});
        // Added with permission false, so the drive is present but the app may not open it.
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(new UsbDevice.Builder(
                "/dev/bus/usb/001/003", 0x0781, 0x5567, 0, 0, 0, "maker", "drive", "1.0", new UsbConfiguration[]{configuration},
                "drive", false, false, false, false, false).build(new IUsbSerialReader.Default()), false);
        download(seek);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same toast as with no drive at all.
        assertEquals("U盘未加载！", ShadowToast.getTextOfLatestToast());

        // the device restarts into the update, then reports the new version
        frameFromCaptureThread(seek, 0, "V1.03.06");
        frameFromCaptureThread(seek, 1, "V1.04.00");
        // The state-0 frame and then a frame with the new version end the update with this toast.
        assertEquals("固件升级完成", ShadowToast.getTextOfLatestToast());

        // the log that every step appended to is shared
        forgetFileProviderRoots();
        seek.findViewById(R.id.log_button).performClick();
        // The log button starts a chooser, and the share itself is its EXTRA_INTENT.
        Intent share = shadowOf(seek).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.zalrania.outdoor.wifiapp.fileProvider/external_files/hardWareInfo.txt"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        String log = new String(Files.readAllBytes(new File(seek.getExternalFilesDir(null), "hardWareInfo.txt").toPath()));
        // Each entry has a | before its text, and the checks include it.
        assertTrue(log.contains("|onConnect") && log.contains("|当前固件版本：V----------------10306")
                && log.contains("|下载完成") && log.contains("|固件升级完成"));
    }

    @Test
    public void anUpToDateDeviceIsToldSo() throws Exception {
        // The served number equals the device's 10306.
        serve(10306);
        SeekActivity seek = start();
        frame(seek, 1, 80);
        await(() -> text(seek, R.id.preview_button).equals("已是最新版本"));
        assertEquals("已是最新版本固件", latestMessage());
    }

    @Test
    public void aDownloadThatFailsItsMd5IsDeletedAndOneThatCannotConnectIsReported() throws Exception {
        serve(10400);
        SeekActivity seek = start();
        frame(seek, 1, 80);
        await(() -> text(seek, R.id.preview_button).equals("固件升级=>V10400"));
        // the file changes on the server after it answered with its MD5
        Files.write(firmware.toPath(), new byte[20000]);

        download(seek);
        // A failed MD5 check shows this message and deletes the downloaded file.
        await(() -> "固件校验失败，请重新下载".equals(latestMessage()));
        assertFalse(new File(seek.getExternalFilesDir(null), "Rover-R1_zalrania_10400.tar").exists());

        // the server is gone when the download is tried again
        server.stop();
        download(seek);
        await(() -> "固件下载失败，请重新下载".equals(latestMessage()));
        // No progress dialog may be left showing after the failure.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void aLowBatteryRefusesTheUpdate() throws Exception {
        SeekActivity seek = start();
        // Battery 42. No serve call is made here, so the refusal happens before any server
        // request.
        frame(seek, 1, 42);
        seek.findViewById(R.id.preview_button).performClick();
        assertEquals("电池电量低，请充完电后再次升级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachUpdateStateReportShowsItsMessage() throws Exception {
        // Indexed by state. Index 1 is the ordinary state, which the loop skips.
        String[] messages = {"固件检测完成，设备重启升级中，请关注设备端情况", null,
                "固件升级包不存在，请重启设备，重新升级", "固件升级包解压失败，请重启设备，重新升级",
                "固件校验失败，请重启设备，重新升级", "设备端电量低，请将设备充完电再次升级，请重启设备，重新升级"};
        for (int state : new int[]{0, 2, 3, 4, 5}) {
            // Each state gets a new activity and a cleared log, so only this frame's log lines are
            // searched.
            SeekActivity seek = start();
            ShadowLog.clear();
            frame(seek, state, 80);
            assertEquals(messages[state], latestMessage());
            if (state == 0) {
                // the device is told to restart into the update it checked
                assertTrue(ShadowLog.getLogsForTag("UVCCamera").stream().anyMatch(item -> item.msg.equals("setZoom 34817")));
            }
        }
    }

    @Test
    public void noFrameWithinEightSecondsReportsTheOpenFailure() {
        SeekActivity seek = start();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Eight seconds of simulated time pass on the main looper without any frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertFalse(loading.isShowing());
        assertEquals("打开失败，请拔出USB线，重新插入升级", latestMessage());
    }
}
