package io.flutter.plugin.common;

import java.util.Map;

/**
 * Stand-in for the Flutter engine's MethodCall (the engine is a host program that is not served
 * and not rebuilt here): a method name and its arguments, a Map by argument name, or null.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument of that name, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // Non-Map arguments throw ClassCastException here; Flutter's MethodCall also reads a
        // JSONObject.
        return arguments == null ? null : ((Map<String, T>) arguments).get(key);
    }
}
