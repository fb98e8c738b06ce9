package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the FlutterFire firebase_core plugin's FlutterFirebasePlugin (not served here): a
 * Firebase plugin of the Flutter side, with the thread pool the plugins run their work on.
 */
public interface FlutterFirebasePlugin {

    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /**
     * The values the plugin hands to the Dart side for an app.
     */
    Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp firebaseApp);

    /**
     * Lets the plugin reset its state when Firebase core is initialized again.
     */
    Task<Void> didReinitializeFirebaseCore();
}
