/*
 * Builds an IntentFilter for battery-change broadcasts; each call replaces the stored filter and
 * returns the new instance.
 */
package com.zalraNia.xlink.tools;

import android.content.IntentFilter;

public class BroadCastHandle
{

    private IntentFilter m_intentFileter;

    public IntentFilter initMonitoringPower()
    {

        m_intentFileter=new IntentFilter();
        m_intentFileter.addAction("android.intent.action.BATTERY_CHANGED");
        return  m_intentFileter;
    }



}
