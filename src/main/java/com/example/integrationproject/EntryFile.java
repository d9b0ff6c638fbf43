/*
 * Start screen that asks for camera permission, then watches USB devices and opens one of two main
 * screens depending on the connected device's product name. Once permission is granted a
 * USBMonitor is created and registered with the listener below; an attached device gets a delayed
 * permission request, and a connection leads onConnect to start the matching activity and close
 * this one. If permission is denied the monitor is never created, so the lifecycle methods do
 * nothing.
 */
package com.example.integrationproject;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zalraNia.xlink.MainActivity;
import com.zalraNia.xwild.ui.MainActivity_KT;
import com.serenegiant.usb.USBMonitor;

import java.util.List;

public class EntryFile extends AppCompatActivity {
    private USBMonitor mUSBMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        mUSBMonitor = new USBMonitor(EntryFile.this, mOnDeviceConnectListener);
                        mUSBMonitor.register();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }



    @Override
    protected void onResume() {
        // Registers again only when the monitor exists and is not registered, so a resume before
        // permission is granted, or a repeated resume, does nothing.
        if (mUSBMonitor != null && !mUSBMonitor.isRegistered()) {
            mUSBMonitor.register();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clearing the field after destroy also makes a still-pending delayed request from
        // onAttach skip its call.
        if (mUSBMonitor != null) {
            if (mUSBMonitor.isRegistered()) {
                mUSBMonitor.unregister();
            }
            mUSBMonitor.destroy();
            mUSBMonitor = null;
        }
        super.onDestroy();
    }

    /**
     * USB设备连接监听器，按产品名打开对应的主界面
     */
    private USBMonitor.OnDeviceConnectListener mOnDeviceConnectListener = new USBMonitor.OnDeviceConnectListener() {
        @Override
        public void onAttach(UsbDevice device) {
            // The request runs 100 ms after attach, on the looper of the thread that calls
            // onAttach; none is made if the screen was destroyed meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mUSBMonitor != null) {
                        mUSBMonitor.requestPermission(device);
                    }
                }
            }, 100);

        }

        @Override
        public void onDettach(UsbDevice device) {

        }

        @Override
        public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
            String pn = device.getProductName();
            // A device that reports no product name is ignored and this screen stays open.
            if (pn == null) {
                return;
            }
            // The first group of name fragments is tested first, so a name matching both groups
            // opens MainActivity; a name matching neither leaves this screen open and starts
            // nothing.
            if (pn.contains("2R4") || device.getProductName().contains("Xlink") ||device.getProductName().contains("XP09")) {
                startActivity(new Intent(EntryFile.this, MainActivity.class));
                // Finishing removes this screen from the back stack, so Back from the main screen
                // does not return here.
                EntryFile.this.finish();
            } else if (pn.contains("XWild") || pn.contains("WP09")){
                startActivity(new Intent(EntryFile.this, MainActivity_KT.class));
                EntryFile.this.finish();
            }
        }

        @Override
        public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {

        }

        @Override
        public void onCancel(UsbDevice device) {

        }
    };
}
