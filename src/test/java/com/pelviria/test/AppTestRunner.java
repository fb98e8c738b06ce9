package com.pelviria.test;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import backend.StandInServer;

/**
 * Runs a test as the device would run the app: the stand-in server is up (and the base URL setting
 * points at it) before the Application starts, and the manifest's content providers (WorkManager,
 * Firebase, Facebook) start before the Application's onCreate, which Robolectric leaves out by
 * default.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        StandInServer.start(0);
        StandInServer.reset();
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class)
                .invoke(environment, true);
        // The library's Injector keeps its stores (session, orders...) for the first Application's
        // context, and the Realm stand-in its files, whose write lock a thread of an ended test may
        // still hold; each test's Application gets its own.
        java.lang.reflect.Field injector = sandbox.bootstrappedClass(Class.forName(
                "com.pelviria.library.injection.Injector")).getDeclaredField("singletonInstance");
        injector.setAccessible(true);
        injector.set(null, null);
        java.lang.reflect.Field realms = sandbox.bootstrappedClass(Class.forName("io.realm.RealmStore"))
                .getDeclaredField("STORES");
        realms.setAccessible(true);
        ((java.util.Map<?, ?>) realms.get(null)).clear();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
