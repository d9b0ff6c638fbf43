package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's BinaryMessenger (the engine is a host program that is not
 * served and not rebuilt here). With no Dart and no message codec, it carries method calls, not
 * bytes: each channel sets the handler for its name (null removes it).
 */
public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
