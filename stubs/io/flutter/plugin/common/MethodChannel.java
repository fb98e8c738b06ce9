package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's MethodChannel: a named channel of method calls between the Android side
 * and the engine. Calls that the engine side makes on the channel reach the handler set here,
 * on the main thread; calls made here go to the engine side, which has no Dart code to answer
 * them, so their result hears notImplemented, as in Flutter when nothing listens on the other
 * side.
 */
public class MethodChannel {

    /**
     * Handles the calls that reach the channel from the engine side.
     */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * The answer to a method call.
     */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }
}
