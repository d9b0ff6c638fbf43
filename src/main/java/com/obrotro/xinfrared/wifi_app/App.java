/*
 * Application subclass whose startup only runs the Flutter application's own.
 */
package com.obrotro.xinfrared.wifi_app;

import io.flutter.app.FlutterApplication;

public class App extends FlutterApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
