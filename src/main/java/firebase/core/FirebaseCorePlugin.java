/*
 * Serves the requests behind listAppsInternal, createApp, deleteApp, fetchDefaultOptions,
 * setAutoInitEnabled and setAutomaticDataCollectionEnabled, answering each through an l_2.h_2
 * callback. Every public entry point creates a TaskCompletionSource, queues its worker on
 * FlutterFirebasePlugin.cachedThreadPool, and calls addCompletionListener so that forwardResult
 * calls the callback's a on success or b with the exception. Workers block on Tasks.await.
 * Per-instance info comes from buildAppInfoTask, which queues a further pool task and converts
 * options with toPigeonOptions. onAttachedToEngine stores the context and registers this object,
 * and onDetachedFromEngine undoes both.
 */
package firebase.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.ArrayList;
import java.util.List;

import firebase.core.l_2;
import firebase.core.p_2;
import firebase.core.t_2;
import o9.f_2;
import o9.n_2;

import ri.a_2;

public class FirebaseCorePlugin
        implements a_2, l_2.d_2,
        l_2.c_2 {

    /**
     * Set in onAttachedToEngine and cleared in onDetachedFromEngine. Pool workers read it when
     * they run, not when they are queued.
     */
    public Context context;
    /**
     * Stores whether apps have been listed before. Every later listing first awaits the
     * re-initialization reported by the {@link FlutterFirebasePluginRegistry}.
     */
    public boolean initialized = false;

    /**
     * Fetches all initialized apps on the platform side and returns a list of app info instances
     * that represent these apps.
     */
    private void listAppsInternal(final TaskCompletionSource<List<l_2.g_2>> tcs) {
        try {
            // On the first call, don't await the tasks from the registry.
            if (!initialized) {
                initialized = true;
            } else {
                // Tasks.await blocks this pool thread until the registry task finishes. If that
                // task fails, the thrown exception reaches the catch and fails tcs, so no list is
                // produced.
                Tasks.await(FlutterFirebasePluginRegistry.didReinitializeFirebaseCore());
            }
            List<f_2> firebaseApps = f_2.n(context);
            List<l_2.g_2> apps = new ArrayList<>(firebaseApps.size());

            // Each entry is awaited in turn, so apps keeps the order of firebaseApps, and one
            // failing buildAppInfoTask fails the whole listing.
            for (f_2 firebaseApp : firebaseApps) {
                l_2.g_2 appInfo = Tasks.await(buildAppInfoTask(firebaseApp));
                apps.add(appInfo);
            }
            tcs.setResult(apps);
        } catch (Exception exception) {
            tcs.setException(exception);
        }
    }

    @Override
    public void a(l_2.h_2<List<l_2.g_2>> result) {
        TaskCompletionSource<List<l_2.g_2>> tcs = new TaskCompletionSource<>();
        // Work runs on the pool because Tasks.await throws when called on the main thread.
        // Attaching the listener after execute loses nothing, since a Task also notifies listeners
        // added after it has completed.
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> listAppsInternal(tcs));
        addCompletionListener(tcs, result);
    }

    private void createApp(
            l_2.f_2 appOptions,
            String appName,
            TaskCompletionSource<l_2.g_2> tcs) {
        try {
            // The setter-to-getter pairing here is the reverse of toPigeonOptions. For example,
            // builder f takes appOptions.e(), and toPigeonOptions sets the l_2 builder's e from
            // firebaseOptions.f(). Keep both mappings in step when changing either.
            n_2 firebaseOptions =
                    new n_2.b_2()
                            .b(appOptions.b())
                            .c(appOptions.c())
                            .d(appOptions.d())
                            .f(appOptions.e())
                            .g(appOptions.f())
                            .h(appOptions.g())
                            .e(appOptions.h())
                            .a();

            try { // the thread may already have a looper
                Looper.prepare();
            } catch (Exception e) {
            }

            f_2 firebaseApp = f_2.w(context, firebaseOptions, appName);
            l_2.g_2 appInfo = Tasks.await(buildAppInfoTask(firebaseApp));
            tcs.setResult(appInfo);
        } catch (Exception e) {
            tcs.setException(e);
        }
    }

    @Override
    public void b(
            String appName, l_2.f_2 appOptions, l_2.h_2<l_2.g_2> result) {
        TaskCompletionSource<l_2.g_2> tcs = new TaskCompletionSource<>();
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> createApp(appOptions, appName, tcs));
        addCompletionListener(tcs, result);
    }

    private void fetchDefaultOptions(TaskCompletionSource<l_2.f_2> tcs) {
        try {
            n_2 firebaseOptions = n_2.a(context);

            // A null from n_2.a(context) completes the request successfully with a null value, not
            // with an error.
            if (firebaseOptions == null) {
                tcs.setResult(null);
                return;
            }

            tcs.setResult(toPigeonOptions(firebaseOptions));
        } catch (Exception exception) {
            tcs.setException(exception);
        }
    }

    @Override
    public void d(l_2.h_2<l_2.f_2> result) {
        TaskCompletionSource<l_2.f_2> tcs = new TaskCompletionSource<>();
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> fetchDefaultOptions(tcs));
        addCompletionListener(tcs, result);
    }

    @Override
    public void e(
            String appName, Boolean enabled, l_2.h_2<Void> result) {
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        FlutterFirebasePlugin.cachedThreadPool.execute(() ->
                setAutoInitEnabled(appName, enabled, tcs));
        addCompletionListener(tcs, result);
    }

    @Override
    public void f(
            String appName, Boolean enabled, l_2.h_2<Void> result) {
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        FlutterFirebasePlugin.cachedThreadPool.execute(() ->
                setAutomaticDataCollectionEnabled(appName, enabled, tcs));
        addCompletionListener(tcs, result);
    }

    public final <T> void addCompletionListener(
            TaskCompletionSource<T> tcs, l_2.h_2<T> result) {
        // Without an executor argument the listener runs on the main thread, so callbacks are
        // answered there rather than on the pool.
        tcs.getTask().addOnCompleteListener((task) -> forwardResult(result, task));
    }

    /**
     * Raw types let one method forward any Task. getResult is read only after isSuccessful;
     * otherwise getException is passed to b.
     */
    @SuppressWarnings("unchecked")
    public static void forwardResult(l_2.h_2 result, Task task) {
        if (task.isSuccessful()) {
            result.a(task.getResult());
        } else {
            result.b(task.getException());
        }
    }

    public static void deleteApp(String appName, TaskCompletionSource<Void> tcs) {
        try {
            f_2 firebaseApp = f_2.p(appName);
            try {
                // An IllegalStateException from j() is ignored and the request still succeeds,
                // while exceptions from f_2.p still fail tcs.
                firebaseApp.j();
            } catch (IllegalStateException ignored) {
            }
            tcs.setResult(null);
        } catch (Exception exception) {
            tcs.setException(exception);
        }
    }

    @Override
    public void c(String appName, l_2.h_2<Void> result) {
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> deleteApp(appName, tcs));
        addCompletionListener(tcs, result);
    }

    @Override
    public void onAttachedToEngine(a_2.b_2 binding) {
        // Registers this object on binding.b() through t_2.h and p_2.h. onDetachedFromEngine
        // passes null to the same calls.
        t_2.h(binding.b(), this);
        p_2.h(binding.b(), this);
        context = binding.a();
    }

    public static void setAutoInitEnabled(
            String appName, Boolean enabled, TaskCompletionSource<Void> tcs) {
        try {
            f_2.p(appName).E(enabled);
            tcs.setResult(null);
        } catch (Exception exception) {
            tcs.setException(exception);
        }
    }

    public static void setAutomaticDataCollectionEnabled(
            String appName, Boolean enabled, TaskCompletionSource<Void> tcs) {
        try {
            f_2.p(appName).F(enabled);
            tcs.setResult(null);
        } catch (Exception exception) {
            tcs.setException(exception);
        }
    }

    private void buildAppInfo(f_2 firebaseApp, TaskCompletionSource<l_2.g_2> tcs) {
        try {
            l_2.g_2.a_2 builder = new l_2.g_2.a_2();
            builder.c(firebaseApp.q());
            builder.d(toPigeonOptions(firebaseApp.r()));
            builder.b(firebaseApp.x());
            // Blocks this pool thread on the registry's constants task, so the info completes only
            // after that task does, and a failure there fails tcs.
            builder.e(Tasks.await(
                    FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseApp)));
            tcs.setResult(builder.a());
        } catch (Exception exception) {
            tcs.setException(exception);
        }
    }

    public final Task<l_2.g_2> buildAppInfoTask(f_2 firebaseApp) {
        TaskCompletionSource<l_2.g_2> tcs = new TaskCompletionSource<>();
        // Runs as its own pool task. listAppsInternal and createApp await the returned Task from
        // their own pool threads.
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> buildAppInfo(firebaseApp, tcs));
        return tcs.getTask();
    }

    public final l_2.f_2 toPigeonOptions(n_2 firebaseOptions) {
        l_2.f_2.a_2 builder = new l_2.f_2.a_2();
        builder.b(firebaseOptions.b());
        builder.c(firebaseOptions.c());

        // f() and g() are copied only when non-null, leaving those builder fields unset. The other
        // five values are copied as returned.
        if (firebaseOptions.f() != null) {
            builder.e(firebaseOptions.f());
        }
        if (firebaseOptions.g() != null) {
            builder.f(firebaseOptions.g());
        }

        builder.d(firebaseOptions.d());
        builder.g(firebaseOptions.h());
        builder.h(firebaseOptions.e());

        return builder.a();
    }

    @Override
    public void onDetachedFromEngine(a_2.b_2 binding) {
        context = null;
        t_2.h(binding.b(), null);
        p_2.h(binding.b(), null);
    }
}
