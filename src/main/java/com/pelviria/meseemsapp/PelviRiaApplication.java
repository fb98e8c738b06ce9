/*
 * Sets up the process at startup and holds the app's static entry points to its dependency graphs.
 * onCreate first builds the service component and configures the account SDK from it. It then
 * creates the library Injector and the Dagger appComponent, installs crash logging and creates the
 * ServiceLocator. Only in the main process does it schedule survey submissions. The static reset
 * helpers wipe the cache directory, every Realm object and the account session. Logout runs these
 * helpers after clearing the Injector's stores, then relaunches the app.
 */
package com.pelviria.meseemsapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.facebook.login.LoginManager;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.utils.GlobalErrorHandler;
import com.pelviria.library.injection.Injector;
import com.pelviria.library.injection.PelviRiaLibraryModule;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.analytics.CrashlyticsErrorHandler;
import com.pelviria.meseemsapp.analytics.CrashlyticsExceptionLogger;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.DaggerAppComponent;
import app.di3.AppComponentImpl;
import app.di3.ApplicationModule;
import app.provider.ApiServiceModule;
import app.provider.AppModule;
import app.provider.FeatureServiceModule;
import app.provider.ServiceLocator;
import app.submission.SubmissionScheduler;

import repository.SurveyRepository;

import data.store.StoreChange;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.List;

import base.BaseApplication;

import com.pelviria.library.networking.StethoHelper;

import io.reactivex.functions.Consumer;

import rx.Observable;

public class PelviRiaApplication extends BaseApplication {

    /**
     * The screens' Dagger component (library storage, networking and services, analytics, remote
     * config); the screens' own components depend on it.
     */
    public static AppComponent appComponent;

    /**
     * The app layer's component over the ServiceLocator's services; the account SDK and the app
     * layer's screens are built from it.
     */
    public static app.di3.AppComponent serviceComponent;

    /**
     * The locator is created by ServiceLocator.getOrCreate in onCreate, so callers must run after
     * that step.
     */
    public static ServiceLocator getServiceLocator() {
        return ServiceLocator.requireInstance();
    }

    /**
     * The same ServiceLocator as getServiceLocator; the app layer's screens read their services
     * through either name.
     */
    public static ServiceLocator getInstance() {
        return getServiceLocator();
    }

    /**
     * Wipes local state in a fixed order: the cache files, then all Realm data, then the account
     * SDK session. A cache failure is logged inside clearCache, so the later steps still run.
     */
    public static void resetApp(Activity activity) {
        clearCache(activity);
        clearRealmData();
        PelviRiaAccountSDK.logout();
    }

    /**
     * Ends the user's session: the library's stores are cleared, the app is reset (resetApp), and
     * the app opens again at its launcher screen in a new task, so no screen of the old session
     * stays open. A store that fails to clear is logged and does not stop the reset.
     */
    public static void logout(Activity activity) {
        // onErrorResumeNext turns a failed clear into an empty, completing stream, and that
        // completion is what fires doOnCompleted and the reset.
        getInjector().clear()
                .doOnError(throwable -> ExceptionLogger.getInstance().logException(throwable))
                .onErrorResumeNext(Observable.<Void>empty())
                .doOnCompleted(() -> {
                    resetApp(activity);
                    Intent intent = activity.getPackageManager()
                            .getLaunchIntentForPackage(activity.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                })
                .subscribe();
    }

    /**
     * Drops the Facebook login kept by the Facebook SDK, after the account was synchronized with
     * Facebook or unlinked from it.
     */
    public static void performFacebookLogout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Removes the cache directory itself along with its contents. Any exception is logged rather
     * than thrown, so callers carry on.
     */
    public static void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            deleteRecursively(cacheDir);
        } catch (Exception ex) {
            ExceptionLogger.getInstance().logException(ex);
        }
    }

    /**
     * Opens Realm with the locator's configuration and deletes every object in one transaction. It
     * then closes the instance it opened.
     */
    public static void clearRealmData() {
        Realm realm = Realm.getInstance(getServiceLocator().get(RealmConfiguration.class));
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Works depth-first, because a directory can only be deleted once it is empty. For example, a
     * dir holding a.txt and sub/b.txt has b.txt, sub and a.txt removed before dir itself, and the
     * call returns true. It returns false for null, for a path that is neither a file nor a
     * directory, or at the first failed delete, and leaves the remaining entries in place.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                for (String child : fileOrDirectory.list()) {
                    if (!deleteRecursively(new File(fileOrDirectory, child))) {
                        return false;
                    }
                }

                return fileOrDirectory.delete();
            }

            return fileOrDirectory.isFile() && fileOrDirectory.delete();
        }

        return false;
    }

    /**
     * Returns the same field as getApplicationComponent; both are null until initAppComponent runs
     * in onCreate.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static AppComponent getApplicationComponent() {
        return appComponent;
    }

    /**
     * Null until initAppComponent builds it in onCreate.
     */
    public static app.di3.AppComponent getServiceComponent() {
        return serviceComponent;
    }

    /**
     * The library's process-wide locator, created in onCreate; the Dagger modules of appComponent
     * read their services from it.
     */
    public static Injector getInjector() {
        return Injector.getInstance();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by the
        // time startup code uses them.
        MultiDex.install(this);
    }

    /**
     * Finds this process by matching its pid in the running-process list. It returns an empty
     * string if that list is null or holds no match.
     */
    public final String getCurrentProcessName() {
        String processName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        }
        return processName;
    }

    /**
     * The order matters at each step. The account SDK builder reads the auth provider and account
     * API service from serviceComponent, so that component is built first.
     * Injector.getInstance(this) creates the library locator before DaggerAppComponent is built,
     * because its modules read services from that locator.
     */
    public void initAppComponent() {
        serviceComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .featureServiceModule(new FeatureServiceModule())
                .apiServiceModule(new ApiServiceModule())
                .applicationModule(new ApplicationModule())
                .build();

        PelviRiaAccountSDK.Builder
                .newBuilder(getApplicationContext())
                .withDeviceInfoProvider(serviceComponent.getAuthProvider())
                .withAccountApiService(serviceComponent.getAccountApiService())
                .build();

        Injector.getInstance(this);
        appComponent = DaggerAppComponent.builder()
                .pelviRiaLibraryModule(new PelviRiaLibraryModule(this))
                .build();
    }

    /**
     * The default process is named after the package. An empty name from getCurrentProcessName
     * makes this false.
     */
    public final boolean isMainProcess() {
        return getPackageName().equals(getCurrentProcessName());
    }

    /**
     * Every StoreChange emitted by the survey repository queues a one-time submission. A periodic
     * submission is also scheduled once per main-process start.
     */
    public final void initMainProcessServices() {
        SurveyRepository surveyRepository = getServiceLocator().get(SurveyRepository.class);
        surveyRepository.observe().subscribe(new Consumer<StoreChange>() {
            @Override
            public void accept(StoreChange storeChange) {
                new SubmissionScheduler().scheduleOneTimeSubmission();
            }
        });

        new SubmissionScheduler().schedulePeriodicSubmission();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        StethoHelper.Companion.init(this);

        initAppComponent();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The logger must be installed before the next line, which hands
        // ExceptionLogger.getInstance() to the global error handler.
        ExceptionLogger.initWith(new CrashlyticsExceptionLogger());
        GlobalErrorHandler.registerErrorHandler(new CrashlyticsErrorHandler(ExceptionLogger.getInstance()));
        // Must come before initMainProcessServices, which reads the SurveyRepository through
        // getServiceLocator.
        ServiceLocator.getOrCreate(getApplicationContext());

        if (isMainProcess()) {
            initMainProcessServices();
        }
    }
}
