/*
 * Application subclass that, when the process starts, calls initMonitoringPower on a
 * BroadCastHandle it creates itself.
 */
package com.zalraNia.xwild.scratchFiles;

import android.app.Application;

import com.zalraNia.xlink.tools.BroadCastHandle;

public class App extends Application {
    private BroadCastHandle broadCastHandle = new BroadCastHandle();

    @Override
    public void onCreate() {
        super.onCreate();
        broadCastHandle.initMonitoringPower();
    }

}
