/*
 * Dagger module for the profile router component; it holds the BaseProfileContract.Router passed
 * to its constructor.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.meseemsapp.modules.account.profile.presenter.BaseProfileContract;

import dagger.Module;

@Module
public class ProfileRouterModule {
    private BaseProfileContract.Router profileRouter;

    public ProfileRouterModule(BaseProfileContract.Router profileRouter) {
        this.profileRouter = profileRouter;
    }
}
