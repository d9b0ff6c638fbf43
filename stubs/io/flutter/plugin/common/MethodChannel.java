package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's MethodChannel (the engine is a host program that is not served
 * and not rebuilt here): sets the handler of the named channel on the messenger; each call is
 * answered through a Result.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Handler exceptions are not caught here; Flutter's channel answers them with an error
        // reply.
        messenger.setMessageHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
