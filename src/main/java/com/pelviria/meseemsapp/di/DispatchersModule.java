/*
 * Binds one app-wide RefreshableViewDispatcher under a name qualifier, so only requests that carry
 * the same @Named value can reach it.
 */
package com.pelviria.meseemsapp.di;

import com.pelviria.meseemsapp.ui.blocks.postlist.dispatchers.RefreshableViewDispatcherImpl;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger2 configuration DispatchersModule token class
 */
@Module
public class DispatchersModule {

    /**
     * Shared qualifier value. AppComponent's accessor uses this constant too, which keeps both
     * sides in step.
     */
    public static final String REFRESHABLE_VIEW_DISPATCHER = "RefreshableViewDispatcher";

    @Provides
    @Singleton
    @Named(REFRESHABLE_VIEW_DISPATCHER)
    RefreshableViewDispatcher providesRefreshableViewDispatcher()
    {
        return new RefreshableViewDispatcherImpl();
    }
}
