package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * Stand-in for the Flutter engine's FlutterActivity (the engine is a host program that is not
 * served and not rebuilt here). As Flutter's host does, it creates an engine, has the plugins that
 * GeneratedPluginRegistrant registers attached to it and to this activity, and detaches them when
 * the activity is destroyed. It runs no Dart and draws nothing: the window shows the theme's
 * background, as a Flutter app does before Dart's first frame.
 */
public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        // Called directly; Flutter's activity calls it from configureFlutterEngine, a hook
        // subclasses can override, which this stub lacks.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        flutterEngine.attachToActivity(this);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        flutterEngine.destroy();
        super.onDestroy();
    }
}
