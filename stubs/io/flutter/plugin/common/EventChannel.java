package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's EventChannel (the engine is a host program that is not served
 * and not rebuilt here). Dart's "listen" call on the channel hands in the Result that receives the
 * stream: the StreamHandler's onListen gets an EventSink whose events reach that Result's success.
 * "cancel" calls onCancel and answers null.
 */
public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, (call, result) -> {
            if (call.method.equals("listen")) {
                handler.onListen(call.arguments, result::success);
            } else if (call.method.equals("cancel")) {
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /**
     * Only success here; Flutter's EventSink also has error and endOfStream.
     */
    public interface EventSink {
        void success(Object event);
    }
}
