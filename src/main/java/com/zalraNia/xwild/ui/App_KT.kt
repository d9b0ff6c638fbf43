/*
 * Creates a BroadCastHandle at application start, starts its power monitoring and keeps it in a
 * field.
 */
package com.zalraNia.xwild.ui

import android.app.Application

import com.zalraNia.xlink.tools.BroadCastHandle

class App_KT : Application() {
    override fun onCreate() {
        super.onCreate()
        broadCastHandle = BroadCastHandle()
        broadCastHandle!!.initMonitoringPower()
    }

    var broadCastHandle: BroadCastHandle? = null
}
