/*
 * onCreate wires three buttons, the style button and the shutter switch, then starts a repeating
 * timer task. Once CAMERA is granted, it registers a USB monitor whose listener drives the camera.
 * Attach asks for USB access. Connect opens a UVCCamera onto cameraView123's surface and starts
 * preview. Disconnect releases the camera. The last connected device, and a type flag taken from
 * its product name, are passed to the album and About screens. onDestroy stops the timer first,
 * then releases the camera and destroys the monitor.
 */
package com.zalraNia.xwild.ui

import android.Manifest
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.example.integrationproject.R
import com.example.integrationproject.databinding.JavaMainBinding
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.serenegiant.usb.USBMonitor
import com.serenegiant.usb.UVCCamera

import java.util.Timer

/**
 * The XWild main screen: previews the connected camera and leads to the album, About, language and
 * reticle screens.
 */
class MainActivity_KT : BaseActivity(), View.OnClickListener {
    private lateinit var dataBinding: JavaMainBinding
    private var mUSBMonitor: USBMonitor? = null
    private var mUsbDevice: UsbDevice? = null
    /**
     * Set to 1 when the connected product name contains "XW2", otherwise 0. Disconnect doesn't
     * reset it, so it keeps the last connected device's value.
     */
    private var isDeviceType = 0
    private var timer: Timer? = null

    /**
     * Readable from outside but set only here; mUVCCamera and isPreviewing change together in
     * onConnect and releaseCamera.
     */
    var mUVCCamera: UVCCamera? = null
        private set
    var isPreviewing = false
        private set
    /**
     * Mirrors the switch's checked state; it stays false until the switch is first toggled.
     */
    var autoshutter = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.java_main)
        dataBinding.ivAlbum.setOnClickListener(this)
        dataBinding.About.setOnClickListener(this)
        dataBinding.languageSet.setOnClickListener(this)
        dataBinding.styleSelection.setOnClickListener(this)
        dataBinding.switchAutomaticShutter.setOnCheckedChangeListener { _, isChecked -> autoshutter = isChecked }
        timer = Timer()
        // The first run comes one SHUTTER_PERIOD after creation and then every period after that;
        // Timer runs the task on its own thread, not the main thread.
        timer!!.schedule(AutoShutterTimerTask(this), SHUTTER_PERIOD, SHUTTER_PERIOD)
        // As in the USB entry, the device is watched once CAMERA is granted.
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermission {
                override fun hasPermission(granted: List<String>, all: Boolean) {
                    // The monitor is created only on grant. If CAMERA is denied, mUSBMonitor stays
                    // null and no device is watched, which onDestroy's null-checked call allows
                    // for.
                    mUSBMonitor = USBMonitor(this@MainActivity_KT, mOnDeviceConnectListener)
                    mUSBMonitor!!.register()
                }

                override fun noPermission(denied: List<String>, quick: Boolean) {}
            })
    }

    override fun onDestroy() {
        timer?.cancel()
        releaseCamera()
        mUSBMonitor?.destroy()
        mUSBMonitor = null
        super.onDestroy()
    }

    private val mOnDeviceConnectListener = object : USBMonitor.OnDeviceConnectListener {
        override fun onAttach(device: UsbDevice) {
            // Attaching only asks for access; the camera is opened in onConnect, not here.
            mUSBMonitor!!.requestPermission(device)
        }

        override fun onDettach(device: UsbDevice) {}

        override fun onConnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock, createNew: Boolean) {
            mUsbDevice = device
            // Example: "XW2 Pro" gives 1. A null productName makes the safe call yield null, which
            // isn't equal to true, so it gives 0.
            isDeviceType = if (device.productName?.contains("XW2") == true) 1 else 0
            val camera = UVCCamera(0)
            camera.open(ctrlBlock)
            camera.setPreviewDisplay(dataBinding.cameraView123.surface)
            camera.startPreview()
            // Published only after preview has started, just before isPreviewing turns true.
            mUVCCamera = camera
            isPreviewing = true
        }

        override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {
            releaseCamera()
        }

        override fun onCancel(device: UsbDevice) {}
    }

    private fun releaseCamera() {
        // The flag drops before the camera is destroyed. The null checks make a second release,
        // such as disconnect followed by onDestroy, do nothing.
        isPreviewing = false
        mUVCCamera?.destroy()
        mUVCCamera = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clicks on any other view, or a null view, fall through the when and do nothing.
            R.id.iv_album -> startActivity(Intent(this, Album_KT::class.java)
                .putExtra("isDeviceType", isDeviceType))
            // mUsbDevice is null if nothing has connected yet, so About may get a null extra.
            R.id.About -> startActivity(Intent(this, About_KT::class.java)
                .putExtra("usbdevice", mUsbDevice).putExtra("isDeviceType", isDeviceType))
            R.id.languageSet -> startActivity(Intent(this, LanguageSet_KT::class.java))
            R.id.styleSelection -> startActivity(Intent(this, Stroke_Style_Selection_KT::class.java))
        }
    }

    /**
     * 60_000 ms is one minute, used both as the first delay and as the repeat period in onCreate.
     */
    private companion object {
        // how often the shutter is refreshed while automatic shutter is on
        const val SHUTTER_PERIOD = 60_000L
    }
}
