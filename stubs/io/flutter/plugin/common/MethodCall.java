package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's MethodCall (the Flutter embedding is not served here): a method call on
 * a {@link MethodChannel}, its name and its arguments.
 */
public final class MethodCall {

    public final String method;

    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
