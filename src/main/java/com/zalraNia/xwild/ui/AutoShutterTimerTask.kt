package com.zalraNia.xwild.ui

import java.util.TimerTask

// Refreshes the shutter while previewing with auto shutter enabled
internal class AutoShutterTimerTask(private val mainActivity: MainActivity_KT) : TimerTask() {
    override fun run() {
        // Runs on the Timer's thread. It refreshes only while auto shutter and preview are both
        // on.
        if (mainActivity.autoshutter && mainActivity.isPreviewing) {
            mainActivity.mUVCCamera!!.whenShutRefresh()
            mainActivity.mUVCCamera!!.setZoom(32768)
        }
    }
}
