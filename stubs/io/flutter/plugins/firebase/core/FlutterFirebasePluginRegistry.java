/*
 * Keeps the Firebase plugins in one static map keyed by channel name, where registering a name
 * again replaces its plugin. Each fan-out method copies that map under the class lock, then on the
 * shared pool waits for every plugin's task and fails with the first exception.
 */
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the FlutterFire firebase_core plugin's FlutterFirebasePluginRegistry: the Firebase
 * plugins registered by channel name, and the work that core asks of all of them.
 */
public class FlutterFirebasePluginRegistry {

    private static final Map<String, FlutterFirebasePlugin> plugins = new HashMap<>();

    public static synchronized void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
        plugins.put(channelName, plugin);
    }

    /**
     * Each plugin's constants for the app, by the plugin's channel name.
     */
    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(final FirebaseApp firebaseApp) {
        final Map<String, FlutterFirebasePlugin> registered = snapshot();
        final TaskCompletionSource<Map<String, Object>> source = new TaskCompletionSource<>();
        FlutterFirebasePlugin.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, Object> constants = new HashMap<>();
                    for (Map.Entry<String, FlutterFirebasePlugin> entry : registered.entrySet()) {
                        constants.put(entry.getKey(),
                                Tasks.await(entry.getValue().getPluginConstantsForFirebaseApp(firebaseApp)));
                    }
                    source.setResult(constants);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    /**
     * Completes once every plugin has reset itself.
     */
    public static Task<Void> didReinitializeFirebaseCore() {
        final Map<String, FlutterFirebasePlugin> registered = snapshot();
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FlutterFirebasePlugin.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Task<Void>> tasks = new ArrayList<>();
                    for (FlutterFirebasePlugin plugin : registered.values()) {
                        tasks.add(plugin.didReinitializeFirebaseCore());
                    }
                    Tasks.await(Tasks.whenAll(tasks));
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    private static synchronized Map<String, FlutterFirebasePlugin> snapshot() {
        return new HashMap<>(plugins);
    }
}
