/*
 * Supplies the profile search use case and presenter. The view is fixed when the module is
 * constructed and is handed to each presenter it creates; both bindings are @PerActivity, so a
 * component keeps one of each.
 */
package com.pelviria.meseemsapp.modules.search.profile.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.ProfileSearchUseCase;
import com.pelviria.domain.usecases.search.ProfileSearchUseCaseRxImpl;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchContract;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchPresenter;

import dagger.Provides;

@dagger.Module
public class ProfileSearchModule {
    private final ProfileSearchContract.View view;

    public ProfileSearchModule(ProfileSearchContract.View view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    ProfileSearchUseCase providesProfileSearchUseCase(ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialApiService) {
        return new ProfileSearchUseCaseRxImpl(executionSchedulers, socialApiService);
    }

    @Provides
    @PerActivity
    ProfileSearchContract.Actions providesPresenter(ProfileSearchUseCase profileSearchUseCase) {
        // The presenter receives the use case instance that the component caches, together with
        // the view given at construction.
        return new ProfileSearchPresenter(profileSearchUseCase, view);
    }
}
