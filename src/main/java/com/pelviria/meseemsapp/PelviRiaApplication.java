package com.pelviria.meseemsapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import app.account.PelviRiaAccountSDK;
import app.di3.AppComponent;
import di.ComponentBuilder;
import app.di3.ApplicationModule;
import app.error.ErrorHandlerAdapter;
import app.error.LoggingErrorHandler;
import app.provider.ApiServiceModule;
import app.provider.AppModule;
import app.provider.FeatureServiceModule;
import app.provider.ServiceLocator;
import app.submission.SubmissionScheduler;

import logging.Logger;

import repository.SurveyRepository;

import data.store.StoreChange;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.List;

import base.BaseApplication;

import com.pelviria.library.networking.StethoHelper;

import callbacks.Consumer;

import errors.ErrorLogger;

import commons.ErrorHandlerRegistry;

/**
 * Application entry point. It builds the DI component and error handlers in every process, but
 * wires submission scheduling only in the main process.
 */
public class PelviRiaApplication extends BaseApplication {

    public static AppComponent appComponent;

    public static ServiceLocator getServiceLocator() {
        return ServiceLocator.requireInstance();
    }

    /**
     * Order is cache files, then Realm data, then the account session.
     */
    public static void resetApp(Activity activity) {
        clearCache(activity);
        clearRealmData();
        PelviRiaAccountSDK.clearSession();
    }

    /**
     * Failures are logged rather than thrown, so a cache error does not stop resetApp.
     */
    public static void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            deleteRecursively(cacheDir);
        } catch (Exception ex) {
            Logger.getInstance().log(ex);
        }
    }

    public static void clearRealmData() {
        Realm realm = Realm.getInstance(getServiceLocator().get(RealmConfiguration.class));
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Deletes depth-first, because a directory can only be deleted once it is empty. It returns
     * false for null, for a path that is neither a file nor a directory, or at the first child
     * that fails. Deletion stops at that child.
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

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    /**
     * Returns "" when the process list is null or has no entry for this pid.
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

    public void initAppComponent() {
        appComponent = ComponentBuilder.builder()
                .appModule(new AppModule(this))
                .featureServiceModule(new FeatureServiceModule())
                .apiServiceModule(new ApiServiceModule())
                .applicationModule(new ApplicationModule())
                .build();

        PelviRiaAccountSDK.Builder
                .create(getApplicationContext())
                .withAuthProvider(appComponent.getAuthService())
                .withAccountApi(appComponent.getAccountApiService())
                .build();
    }

    /**
     * True only when this process carries the package name, i.e. the default process.
     */
    public final boolean isMainProcess() {
        return getPackageName().equals(getCurrentProcessName());
    }

    /**
     * Every store change queues an extra one-time submission on top of the periodic one.
     */
    public final void initMainProcessServices() {
        SurveyRepository surveyRepository = getServiceLocator().get(SurveyRepository.class);
        surveyRepository.observe().subscribe(new Consumer<StoreChange>() {
            @Override
            public void accept(StoreChange storeChange) {
                // A new scheduler is created per change, so nothing is kept between changes.
                new SubmissionScheduler().scheduleOneTimeSubmission();
            }
        });

        new SubmissionScheduler().schedulePeriodicSubmission();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        StethoHelper.Companion.init(this);

        // The component must exist before the account SDK is built, since initAppComponent reads
        // services from it.
        initAppComponent();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ErrorLogger.setHandler(new LoggingErrorHandler());
        ErrorHandlerRegistry.install(new ErrorHandlerAdapter(ErrorLogger.getInstance()));
        ServiceLocator.getOrCreate(getApplicationContext());

        // Must run after ServiceLocator.getOrCreate, because getServiceLocator requires an
        // existing instance.
        if (isMainProcess()) {
            initMainProcessServices();
        }
    }
}
