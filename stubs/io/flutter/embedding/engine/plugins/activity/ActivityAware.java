package io.flutter.embedding.engine.plugins.activity;

/**
 * Stand-in for the Flutter engine's ActivityAware (the engine is a host program that is not served
 * and not rebuilt here): a plugin that FlutterEngine also attaches to the host activity. This host
 * never recreates its activity, so it calls only onAttachedToActivity and onDetachedFromActivity.
 */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    /**
     * Flutter calls this when a configuration change recreates the activity.
     */
    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
