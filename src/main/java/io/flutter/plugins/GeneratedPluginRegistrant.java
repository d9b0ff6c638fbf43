/*
 * Only static members and final. registerWith builds one new EasyLocationPlugin and one new
 * VideoAudioMergePlugin and adds both to the given engine's plugin collection, in that order.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with the engine (the file Flutter's tooling normally
 * writes); FlutterActivity calls it when it creates its engine.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.zalrania.easy_location.EasyLocationPlugin());
        flutterEngine.getPlugins().add(new com.example.video_audio_merge.VideoAudioMergePlugin());
    }
}
