package com.pelviria.meseemsapp.di;

import android.content.Context;

import com.pelviria.meseemsapp.permissonprovider.PermissionChecker;
import com.pelviria.meseemsapp.permissonprovider.PermissionCheckerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger2 configuration PermissionCheckerModule token class
 * This configuration module provides a utils class to check permissions and visit their state
 */
@Module
public class PermissionCheckerModule {

    @Singleton
    @Provides
    PermissionChecker providesPermissionChecker(Context context)
    {
        // Built once per component from whatever Context the graph binds; that is the context the
        // checker receives.
        return new PermissionCheckerImpl(context);
    }

}
