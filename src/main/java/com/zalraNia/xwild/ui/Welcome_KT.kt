/*
 * Splash screen that shows the splash layout, starts MainActivity_KT and finishes at once, so
 * pressing Back on the main screen does not return here.
 */
package com.zalraNia.xwild.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle

import com.example.integrationproject.R

import java.util.Timer

class Welcome_KT : Activity() {
    private var TAG = "Welcome_KT"

    var sharedPreferences: SharedPreferences? = null

    private var timerEveryTime: Timer? = null
    private var usbManager: UsbManager? = null
    private var mUsbDevice: UsbDevice? = null
    private var mDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.java_splash)

        startActivity(Intent(this,MainActivity_KT::class.java))
        finish()
    }

    /**
     * Loops over every attached USB device and overwrites mUsbDevice each time, so it returns the
     * last device in the map's iteration order. With no device attached, it returns whatever
     * mUsbDevice already held, which is null on first use.
     */
    private fun getProName(): UsbDevice? {
        usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        //获取usb设备连接列表
        for (device in usbManager!!.deviceList.values) {
            mUsbDevice = device
        }
        return mUsbDevice
    }
}
