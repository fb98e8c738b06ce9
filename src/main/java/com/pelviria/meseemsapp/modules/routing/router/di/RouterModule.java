/*
 * Supplies the router presenter, built around the view passed to the constructor, and the
 * PerActivity scope keeps it to one presenter per component.
 */
package com.pelviria.meseemsapp.modules.routing.router.di;

import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.routing.router.presenter.RouterContract;
import com.pelviria.meseemsapp.modules.routing.router.presenter.RouterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RouterModule {

    /**
     * Kept so the provider method can hand it to each presenter it builds.
     */
    private RouterContract.View routerView;

    public RouterModule(RouterContract.View routerView) {
        this.routerView = routerView;
    }

    @PerActivity
    @Provides
    RouterContract.Actions provideRouterPresenter() {
        return new RouterPresenter(this.routerView);
    }

}
