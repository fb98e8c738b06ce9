/*
 * Module supplying the RefreshableViewDispatcher binding. It is unscoped, so each request
 * constructs a new RefreshableViewDispatcherImpl.
 */
package com.pelviria.meseemsapp.modules.main.home.di;

import com.pelviria.meseemsapp.ui.blocks.postlist.dispatchers.RefreshableViewDispatcherImpl;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    @Provides
    RefreshableViewDispatcher providesRefreshableViewDispatcher(){
        return new RefreshableViewDispatcherImpl();
    }
}
