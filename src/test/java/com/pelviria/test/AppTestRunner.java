package com.pelviria.test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import backend.StandInServer;

/**
 * Runs a test as the device would run the app: the stand-in server is up (and the base URL setting
 * points at it) before the Application starts, and the manifest's content providers (WorkManager,
 * Firebase, Facebook) start before the Application's onCreate, which Robolectric leaves out by
 * default. Each test starts as a new process would: the server's data is the seed again, and the
 * process-wide singletons that an earlier test in the same sandbox left behind (the app's
 * locators, the account SDK, WorkManager, the in-memory Realm) are dropped first.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static final String[][] SINGLETONS = {
            // The app's two locators are built anew by each test's Application: the last test's
            // ones hold its quit looper threads.
            {"app.provider.ServiceLocator", "instance"},
            {"com.pelviria.library.injection.Injector", "singletonInstance"},
            {"com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK", "dependencyHolder"},
            {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
            {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"},
            {"androidx.startup.AppInitializer", "sInstance"},
            // A snackbar still current from the last test would make the next one queue behind it,
            // where only a weak reference holds it: a garbage collection then loses it unseen.
            {"com.google.android.material.snackbar.SnackbarManager", "snackbarManager"},
            // Keeps the base URL of the server a test started; a later test may start another.
            {"com.pelviria.library.networking.WebServiceGenerator", "instance"},
            // Reads recorded videos through the ContentResolver of the Application it was made for.
            {"com.pelviria.library.media.VideoControllerImpl", "instance"},
    };

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * The stand-in server's classes are loaded once, outside the test's sandbox, so that the tests
     * reach (reset, read the outbox of) the same server that the runner started.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        StandInServer.start(0);
        StandInServer.reset();
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        for (String[] singleton : SINGLETONS) {
            Field field = Class.forName(singleton[0], true, loader).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The Realm stand-in's data, the Firebase stand-in's signed-in users and the FileProvider
        // roots (the provider reads them as it starts: the last test's storage folders) of the last test.
        for (String[] map : new String[][]{{"io.realm.RealmStore", "STORES"},
                {"com.google.firebase.auth.FirebaseAuth", "INSTANCES"}, {"androidx.core.content.FileProvider", "sCache"}}) {
            Field stores = Class.forName(map[0], true, loader).getDeclaredField(map[1]);
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
        }
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class)
                .invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * Takes the test's windows away as its process ends: work that the test left running may still
     * post to their views, and a window still attached would then lay itself out while the next
     * test's Application is not yet there.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
            Class<?> global = Class.forName("android.view.WindowManagerGlobal", true, loader);
            Class<?> view = Class.forName("android.view.View", true, loader);
            Object windows = global.getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(windows)) {
                Object root = global.getMethod("getRootView", String.class).invoke(windows, name);
                global.getMethod("removeView", view, boolean.class).invoke(windows, root, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
