package io.flutter.app;

import android.app.Application;

/**
 * Stand-in for the Flutter engine's FlutterApplication (the Flutter engine is a host program that
 * is not served and not rebuilt here): a plain Application that the app's App extends.
 */
public class FlutterApplication extends Application {
}
