/*
 * Replacement for the UVC camera library's USB monitor (com.serenegiant, not served), written over
 * Android's UsbManager: attached and detached devices are reported to the OnDeviceConnectListener
 * (those already attached when it registers as well); requestPermission opens a device that
 * UsbManager already grants at once (onConnect with its UsbControlBlock), else asks the platform
 * and opens it on the answer, or reports onCancel.
 */
package com.serenegiant.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class USBMonitor {
    private static final String ACTION_USB_PERMISSION = "com.serenegiant.usb.USB_PERMISSION";

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    /** An opened device: its connection stays open until the device is detached or the monitor destroyed. */
    public static final class UsbControlBlock {
        /**
         * Holds only the connection; the library's UsbControlBlock also gives the file descriptor,
         * the vendor and product IDs and the bus and device numbers that its UVCCamera opens with.
         */
        private final UsbDeviceConnection mConnection;

        private UsbControlBlock(UsbDeviceConnection connection) {
            mConnection = connection;
        }

        private void close() {
            mConnection.close();
        }
    }

    private final Context mContext;
    private final OnDeviceConnectListener mListener;
    private final UsbManager mUsbManager;
    private final Map<String, UsbControlBlock> mCtrlBlocks = new HashMap<>();
    private boolean mRegistered;

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        mContext = context;
        mListener = listener;
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * Registering again after destroy works here, where the library throws IllegalStateException;
     * devices already attached are reported at once on this thread, where the library's device
     * check reports them later from its own handler thread.
     */
    public synchronized void register() {
        if (mRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
        mRegistered = true;
        for (UsbDevice device : getDeviceList()) {
            mListener.onAttach(device);
        }
    }

    public synchronized void unregister() {
        if (mRegistered) {
            mRegistered = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }

    public synchronized boolean isRegistered() {
        return mRegistered;
    }

    public synchronized void destroy() {
        unregister();
        for (UsbControlBlock ctrlBlock : mCtrlBlocks.values()) {
            ctrlBlock.close();
        }
        mCtrlBlocks.clear();
    }

    public List<UsbDevice> getDeviceList() {
        return new ArrayList<>(mUsbManager.getDeviceList().values());
    }

    public void requestPermission(UsbDevice device) {
        if (mUsbManager.hasPermission(device)) {
            connect(device);
            return;
        }
        Intent answer = new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName());
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
        mUsbManager.requestPermission(device, PendingIntent.getBroadcast(mContext, 0, answer, flags));
    }

    /**
     * Calls the listener on the caller's thread while holding this monitor's lock, where the
     * library posts connects to its own handler thread.
     */
    private synchronized void connect(UsbDevice device) {
        UsbControlBlock ctrlBlock = mCtrlBlocks.get(device.getDeviceName());
        boolean createNew = ctrlBlock == null;
        if (createNew) {
            UsbDeviceConnection connection = mUsbManager.openDevice(device);
            if (connection == null) {
                mListener.onCancel(device);
                return;
            }
            ctrlBlock = new UsbControlBlock(connection);
            mCtrlBlocks.put(device.getDeviceName(), ctrlBlock);
        }
        mListener.onConnect(device, ctrlBlock, createNew);
    }

    private synchronized void disconnect(UsbDevice device) {
        UsbControlBlock ctrlBlock = mCtrlBlocks.remove(device.getDeviceName());
        if (ctrlBlock != null) {
            mListener.onDisconnect(device, ctrlBlock);
            ctrlBlock.close();
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    connect(device);
                } else {
                    mListener.onCancel(device);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                mListener.onAttach(device);
            } else {
                disconnect(device);
                mListener.onDettach(device);
            }
        }
    };
}
