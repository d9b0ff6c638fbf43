/*
 * Drives the About screen through Robolectric with the extras its callers send. A caller sends
 * either a USB device with a 48-byte parameter block, or only a device type, which makes the
 * screen read cached values from the setting_share preferences. Each test builds the activity with
 * setup() and then reads the texts from its data binding. Other tests cover the zero byte that
 * ends each text field, the stored language taking effect before the layout, and the buttons that
 * open the agreement, share the hardware info file and finish the screen.
 */
package com.zalraNia.xwild.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.net.Uri;

import com.example.integrationproject.databinding.KtAboutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** About_KT started from an intent as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** 48 parameter bytes: the serial field at 0, the hardware version field at 32. */
    private static byte[] tempPara(String serial, String hardwareVersion) {
        // The array starts all zero, so a field shorter than its space ends in a zero byte. A
        // serial longer than 32 bytes runs into the hardware field, and a version longer than 16
        // bytes makes arraycopy throw.
        byte[] bytes = new byte[48];
        byte[] sn = serial.getBytes(StandardCharsets.US_ASCII);
        byte[] hw = hardwareVersion.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(sn, 0, bytes, 0, sn.length);
        System.arraycopy(hw, 0, bytes, 32, hw.length);
        return bytes;
    }

    private About_KT start(Intent intent) {
        // setup() runs create, start and resume, so the views already hold their texts when this
        // returns.
        return Robolectric.buildActivity(About_KT.class, intent).setup().get();
    }

    private About_KT startWithDevice(byte[] tempPara) {
        // Only the product name shows on screen; the other constructor values just have to form a
        // valid device.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 0, 0, 0,
                "maker", "XWild 35", "1.0", new UsbConfiguration[0], "serial", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        return start(new Intent(context, About_KT.class).putExtra("usbdevice", device).putExtra("tempPara", tempPara));
    }

    @Test
    public void showsTheDeviceThatCameWithTheIntent() {
        KtAboutBinding binding = startWithDevice(tempPara("XW2024001", "HW-V1.20")).getDataBinding();
        assertEquals("Product name: XWild 35", binding.tvProductname.getText().toString());
        assertEquals("Serial number: XW2024001", binding.tvProductsn.getText().toString());
        assertEquals("Hardware version: HW-V1.20", binding.tvHardwareversion.getText().toString());
        assertEquals("App version: 26.0.0", binding.tvSoftversion.getText().toString());
    }

    @Test
    public void withoutADeviceShowsTheCachedValues() {
        // commit() writes synchronously, so the values are in place before the activity starts.
        context.getSharedPreferences("setting_share", Context.MODE_PRIVATE).edit()
                .putString("deviceName", "XWild 19").putString("SN", "XW0042").putString("deviceVersion", "HV2").commit();
        // There is no device extra, so with isDeviceType 1 the screen falls back to the cached
        // name, serial and version and shows the second problem text.
        KtAboutBinding binding = start(new Intent(context, About_KT.class).putExtra("isDeviceType", 1)).getDataBinding();
        assertEquals("Product name: XWild 19", binding.tvProductname.getText().toString());
        assertEquals("Serial number: XW0042", binding.tvProductsn.getText().toString());
        assertEquals("Hardware version: HV2", binding.tvHardwareversion.getText().toString());
        assertEquals("App version: 26.0.0", binding.tvSoftversion.getText().toString());
        assertEquals(context.getString(com.example.integrationproject.R.string.problemcontent2),
                binding.tvProblemcontent.getText().toString());
    }

    @Test
    public void theSerialAndVersionEndAtTheirFirstZeroByte() {
        About_KT about = startWithDevice(tempPara("XW7\0junk", "HW-V1.20\0x"));
        assertEquals("Serial number: XW7", about.getDataBinding().tvProductsn.getText().toString());
        assertEquals("Hardware version: HW-V1.20", about.getDataBinding().tvHardwareversion.getText().toString());

        // a field with no zero byte reads as "null"
        about.setTempPara(tempPara("0123456789ABCDEF", "HW-V1.20"));
        // getTempPara_2 parses again the block given to setTempPara and rewrites the labels on the
        // running screen.
        about.getTempPara_2();
        // Bytes 16 to 31 are zero here, yet the serial still reads as null, so the zero that ends
        // it must fall within the first sixteen bytes.
        assertEquals("Serial number: null", about.getDataBinding().tvProductsn.getText().toString());

        // an "a" as the serial's seventh character takes its zero byte too
        about.setTempPara(tempPara("XW2024a", "HW-V1.20"));
        about.getTempPara_2();
        assertEquals("Serial number: XW2024a\0", about.getDataBinding().tvProductsn.getText().toString());
    }

    @Test
    public void theStoredLanguageIsAppliedBeforeTheLayout() {
        // Index 0 is zh in LanguageUtil.getStrings, so the titles and labels come out in Chinese.
        // With nothing cached and no device, the product name shows Pname.
        context.getSharedPreferences("setting_share", Context.MODE_PRIVATE).edit().putInt("Language", 0).commit();
        KtAboutBinding binding = start(new Intent(context, About_KT.class)).getDataBinding();
        assertEquals("关于", binding.title.titleContent.getText().toString());
        assertEquals("产品名称：Pname", binding.tvProductname.getText().toString());
        assertEquals("软硬件信息", binding.tvHardwareinfo.getText().toString());
    }

    @Test
    public void privacyOpensTheAgreementAndTheThirdInfoTapSharesTheFile() {
        About_KT about = start(new Intent(context, About_KT.class));
        KtAboutBinding binding = about.getDataBinding();

        binding.btPravicy.performClick();
        assertEquals(UserAgreement_KT.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // Taps count across calls, and only the third one starts an activity.
        binding.tvHardwareinfo.performClick();
        binding.tvHardwareinfo.performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        binding.tvHardwareinfo.performClick();
        // The started intent is a chooser; the ACTION_SEND it wraps sits in its EXTRA_INTENT.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("content://com.zalrania.outdoor.wifiapp.fileProvider/external_files/hardWareInfo.txt"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the shared file's content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The title's back arrow finishes the screen instead of starting another one.
        binding.title.titleBack.performClick();
        assertTrue(about.isFinishing());
    }
}
