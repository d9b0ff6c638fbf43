package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Flutter engine's FlutterPlugin (the engine is a host program that is not served
 * and not rebuilt here): a plugin that FlutterEngine attaches and detaches, with its binding.
 */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Gives only the context and engine; Flutter's binding also gives getBinaryMessenger,
     * getTextureRegistry and getFlutterAssets.
     */
    class FlutterPluginBinding {
        private final Context applicationContext;
        private final FlutterEngine flutterEngine;

        public FlutterPluginBinding(Context applicationContext, FlutterEngine flutterEngine) {
            this.applicationContext = applicationContext;
            this.flutterEngine = flutterEngine;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public FlutterEngine getFlutterEngine() {
            return flutterEngine;
        }
    }
}
