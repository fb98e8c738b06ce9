/*
 * Builds launch intents for the Flutter screens and can pre-warm Flutter engines keyed by route.
 * cache starts an engine on a route and stores it in the global engine cache under that same route
 * string. FlutterSimpleActivity later looks up that key, so a pre-warmed route opens on an engine
 * that is already running. run only prepares the intent with the route extra, and the caller must
 * start it.
 */
package com.pelviria.meseemsapp.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterBridge {

    /**
     * "route" must match the extra key that FlutterSimpleActivity reads.
     */
    private static String ROUTE = "route";
    private static String BACKGROUND_MODE = "background_mode";

    public static String productDetailRoute = "/product_detail";
    public static String ratingRoute = "/rating";

    public static void start(Context context) {
    }

    public static void cache(Context context, String route) {
        // For one device manufacturer, matched on its lowercased name, nothing is cached, so the
        // activity builds its own engine later.
        if (Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            return;
        }

        FlutterEngine flutterEngine = new FlutterEngine(context);
        flutterEngine.getNavigationChannel().setInitialRoute(route);
        flutterEngine.getDartExecutor().executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
        );

        FlutterEngineCache
                .getInstance()
                .put(route, flutterEngine);
    }

    public static Intent run(Context context,
                             String route,
                             FlutterSimpleActivity.BackgroundMode backgroundMode) {

        // Only transparent goes to FlutterSimpleActivity, carrying the mode name "transparent";
        // opaque or a null mode goes to FlutterMainActivity.
        Intent intent = backgroundMode == FlutterSimpleActivity.BackgroundMode.transparent
                ? new Intent(context, FlutterSimpleActivity.class).putExtra(BACKGROUND_MODE, backgroundMode.toString())
                : new Intent(context, FlutterMainActivity.class);

        return intent.putExtra(ROUTE, route);
    }

}
