package com.pelviria.test;

import java.lang.reflect.Field;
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
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class)
                .invoke(environment, true);
        // The app's two locators are built anew by each test's Application: the last test's ones
        // hold its quit looper threads.
        for (String singleton : new String[]{"com.pelviria.library.injection.Injector.singletonInstance",
                "app.provider.ServiceLocator.instance"}) {
            int dot = singleton.lastIndexOf('.');
            Field field = sandbox.getRobolectricClassLoader().loadClass(singleton.substring(0, dot))
                    .getDeclaredField(singleton.substring(dot + 1));
            field.setAccessible(true);
            field.set(null, null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
