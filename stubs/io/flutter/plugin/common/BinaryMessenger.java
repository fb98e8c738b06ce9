package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's BinaryMessenger: carries the messages of the channels between the
 * Android side and the engine. With no Dart code here, messages go as Java objects (no codec):
 * the Android side registers a handler per channel name and sends calls towards the engine.
 */
public interface BinaryMessenger {

    /**
     * Registers (or with null removes) the Android-side handler of a channel.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /**
     * Sends a call from the Android side to the engine's side of the channel; result, if given,
     * gets the answer.
     */
    void send(String channel, MethodCall call, MethodChannel.Result result);
}
