package io.flutter.embedding.engine.plugins;

/**
 * Stand-in for the Flutter engine's plugin registry (the engine is a host program that is not
 * served and not rebuilt here): FlutterEngine.getPlugins(), to which GeneratedPluginRegistrant adds
 * the app's plugins.
 */
public interface PluginRegistry {
    /**
     * Flutter's registry also has get and remove.
     */
    void add(FlutterPlugin plugin);
}
