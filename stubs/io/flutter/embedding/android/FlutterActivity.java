package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Stand-in for Flutter's FlutterActivity: an activity that hosts a Flutter engine. It takes the
 * engine from provideFlutterEngine (or starts one on the intent's "route", "/" when none), lets
 * configureFlutterEngine set up its channels, and, as there is no Dart UI here, shows the route
 * name in a TextView.
 */
public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(this);
            flutterEngine.getNavigationChannel().setInitialRoute(getInitialRoute());
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        }
        configureFlutterEngine(flutterEngine);

        String route = flutterEngine.getNavigationChannel().getInitialRoute();
        TextView routeView = new TextView(this);
        routeView.setGravity(Gravity.CENTER);
        routeView.setText(route != null ? route : getInitialRoute());
        setContentView(routeView);
    }

    /**
     * The engine this activity shows; null lets the activity start its own.
     */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /**
     * Called once the engine is known, to register the channels the screen uses.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /**
     * Whether the engine goes with this activity when it is destroyed; an engine that the
     * subclass provides stays. This stand-in's engine holds nothing to release either way.
     */
    public boolean shouldDestroyEngineWithHost() {
        return false;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /**
     * The route in the intent's "route" extra, "/" when none.
     */
    public String getInitialRoute() {
        String route = getIntent() != null ? getIntent().getStringExtra("route") : null;
        return route != null ? route : "/";
    }
}
