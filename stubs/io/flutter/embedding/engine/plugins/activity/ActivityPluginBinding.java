package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/**
 * Stand-in for the Flutter engine's ActivityPluginBinding (the engine is a host program that is
 * not served and not rebuilt here): the host activity an ActivityAware plugin is attached to.
 */
public interface ActivityPluginBinding {
    /**
     * Only getActivity here; Flutter's binding also offers result listeners and lifecycle access.
     */
    Activity getActivity();
}
