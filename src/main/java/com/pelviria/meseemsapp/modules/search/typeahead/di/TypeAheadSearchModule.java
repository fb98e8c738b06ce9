/*
 * Supplies the type-ahead presenter and its search use case, both scoped per activity. The view
 * comes in through the constructor and is passed to the presenter. The schedulers and the social
 * API service come from the component's dependencies.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.TypeAheadSearchUseCase;
import com.pelviria.domain.usecases.search.TypeAheadSearchUseCaseRxImpl;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchContract;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TypeAheadSearchModule {

    /**
     * The view is supplied only through this module instance, which is why the component builder
     * requires the module.
     */
    private final TypeAheadSearchContract.View view;

    public TypeAheadSearchModule(TypeAheadSearchContract.View view) {
        super();
        this.view = view;
    }

    @Provides
    @PerActivity
    TypeAheadSearchContract.Actions providesPresenter(TypeAheadSearchUseCase useCase) {
        return new TypeAheadSearchPresenter(useCase, view);
    }

    @Provides
    @PerActivity
    TypeAheadSearchUseCase providesTypeAheadSearchUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, SocialApiService socialApiService) {
        // Each call builds a new use case; sharing within a component comes from the per-activity
        // scope.
        return new TypeAheadSearchUseCaseRxImpl(executionSchedulersRx2, socialApiService);
    }
}
