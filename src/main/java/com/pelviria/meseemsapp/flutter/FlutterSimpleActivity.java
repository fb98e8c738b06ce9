/*
 * Hosts a Flutter engine for the route named in the launching intent and wires native method
 * channels into it. The engine comes from the cache when that route was pre-warmed; otherwise it
 * is created here and owned by this activity. Once the engine exists, configureFlutterEngine
 * registers the session, survey and shared-data handlers, then sends a notification on the
 * shared-data channel.
 */
package com.pelviria.meseemsapp.flutter;

import android.content.Context;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import survey.plugin.SurveyPlugin;

public class FlutterSimpleActivity extends FlutterActivity {

    private static String ROUTE = "route";

    private static String NOTIFY_SHARED_DATA = "notifySharedData";

    /**
     * Reused for each engine configuration; with() overwrites its payload from the current intent.
     */
    private SharedDataChannel dataChannel = new SharedDataChannel();

    /**
     * True only when provideFlutterEngine built the engine itself instead of taking a cached one.
     */
    private boolean ownsEngine = false;

    public enum BackgroundMode {opaque, transparent}

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        String route = getIntent().getStringExtra(ROUTE);

        if (route == null || route.isEmpty()) {
            // A missing or empty route falls back to "/splash", which then also serves as the
            // cache key looked up.
            route = "/splash";
        }

        FlutterEngine engine = FlutterEngineCache
                .getInstance()
                .get(route);

        if (engine == null) {
            engine = new FlutterEngine(context);
            ownsEngine = true;
            engine.getNavigationChannel().setInitialRoute(route);
            engine.getDartExecutor().executeDartEntrypoint(
                    DartExecutor.DartEntrypoint.createDefault()
            );
        }

        return engine;
    }

    @Override
    public boolean shouldDestroyEngineWithHost() {
        // An engine built here is destroyed with the activity; a cached engine stays for reuse
        // unless the base class decides otherwise.
        return ownsEngine || super.shouldDestroyEngineWithHost();
    }

    @Override
    public void configureFlutterEngine(FlutterEngine engine) {

        SharedDataChannel channel = dataChannel.with(getIntent());

        createMethodCallHandler(engine, new SharedSessionChannel());
        new SurveyPlugin().attachToEngine(engine);
        // Registered before notifySharedData is sent, so the handler is in place; the channel
        // object also receives the reply and ignores it.
        createMethodCallHandler(engine, channel)
                .invokeMethod(NOTIFY_SHARED_DATA, null, channel);
    }

    private static MethodChannel createMethodCallHandler(FlutterEngine engine, MethodCallHandler callHandler) {
        BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
        MethodChannel channel = new MethodChannel(messenger, callHandler.name());
        channel.setMethodCallHandler(callHandler);
        return channel;
    }
}
