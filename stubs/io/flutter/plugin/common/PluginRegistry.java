package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's PluginRegistry (the engine is a host program that is not
 * served and not rebuilt here): the Registrar of the old embedding, which the plugins' registerWith
 * takes. This host calls no registerWith; it attaches plugins through FlutterEngine.
 */
public interface PluginRegistry {
    /**
     * Flutter's Registrar has many more methods; only these two here.
     */
    interface Registrar {
        BinaryMessenger messenger();

        /** The application's context. */
        android.content.Context context();
    }
}
