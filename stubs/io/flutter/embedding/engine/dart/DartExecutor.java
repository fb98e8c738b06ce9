package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's DartExecutor: the engine's side of the channels. There is no Dart code
 * here, so there is no entrypoint to run; the channels work:
 * {@link #invokeMethod} plays the engine's side, delivering a call to the handler that the
 * Android side registered for the channel (on the main thread) with a Result, and calls sent
 * from the Android side are answered notImplemented.
 */
public class DartExecutor implements BinaryMessenger {

    /**
     * The Dart function an engine runs first.
     */
    public static class DartEntrypoint {

        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /**
         * The app's main().
         */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts the Dart code at the entrypoint; there is none in this app.
     */
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call, final MethodChannel.Result result) {
        if (result != null) {
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    result.notImplemented();
                }
            });
        }
    }

    /**
     * A call from the engine's side on a channel: it reaches the Android-side handler of the
     * channel, or, when none is registered, the result hears notImplemented.
     */
    public void invokeMethod(String channel, String method, Object arguments, final MethodChannel.Result result) {
        final MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        final MethodCall call = new MethodCall(method, arguments);
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onMethodCall(call, result);
                } else {
                    result.notImplemented();
                }
            }
        });
    }

    private void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
