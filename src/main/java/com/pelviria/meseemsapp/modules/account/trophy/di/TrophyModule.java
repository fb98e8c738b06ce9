/*
 * Supplies the trophy screen's presenter and the four use cases it depends on, each built with a
 * plain constructor from services handed in by the caller. The module's only state is the view
 * given at construction, and that same view goes into every presenter it makes. Every method
 * builds a new object per call; any reuse comes from the scope annotation and the component that
 * caches the results.
 */
package com.pelviria.meseemsapp.modules.account.trophy.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadTrophiesUseCase;
import com.pelviria.domain.usecases.account.MarkTrophiesAsReceivedUseCase;
import com.pelviria.domain.usecases.account.RetrieveTrophiesUseCase;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyContract;
import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyPresenter;

import dagger.Provides;

@dagger.Module
public class TrophyModule {
    /**
     * Set once in the constructor and never changed; it is the only route by which the presenter
     * receives the view it drives.
     */
    private final TrophyContract.View trophyView;

    /**
     * Stored as given; the module must exist before the component is built, since the builder
     * takes it and the component never replaces it.
     */
    public TrophyModule(final TrophyContract.View trophyViewParam) {
        this.trophyView = trophyViewParam;
    }

    /**
     * Builds the presenter from the stored view plus the four use cases, passed in the order
     * update, load, mark, retrieve to match the presenter's constructor.
     */
    @PerActivity
    @Provides
    TrophyPresenter provideTrophyPresenter(
            final UpdateTrophiesUseCase updateTrophiesUseCase,
            final LoadTrophiesUseCase loadTrophiesUseCase,
            final MarkTrophiesAsReceivedUseCase markTrophiesAsReceivedUseCase,
            final RetrieveTrophiesUseCase retrieveTrophiesUseCase) {

        return new TrophyPresenter(
                trophyView,
                updateTrophiesUseCase,
                loadTrophiesUseCase,
                markTrophiesAsReceivedUseCase,
                retrieveTrophiesUseCase
        );
    }

    /**
     * Needs the schedulers, the account API and the trophy repository, the same three inputs as
     * the mark-as-received method below.
     */
    @PerActivity
    @Provides
    UpdateTrophiesUseCase provideUpdateTrophiesUseCase(
            final ExecutionSchedulersRx2 executionSchedulersRx2,
            final AccountApiService accountApiService,
            final TrophyRepositoryRx2 trophyRepositoryRx2) {

        return new UpdateTrophiesUseCase(
                executionSchedulersRx2,
                accountApiService,
                trophyRepositoryRx2
        );
    }

    /**
     * Takes no API service, only the schedulers and the trophy repository.
     */
    @PerActivity
    @Provides
    LoadTrophiesUseCase provideLoadTrophiesUseCase(
            final ExecutionSchedulersRx2 executionSchedulers,
            final TrophyRepositoryRx2 trophyRepositoryRx2) {

        return new LoadTrophiesUseCase(
                executionSchedulers,
                trophyRepositoryRx2
        );
    }

    /**
     * Named without a provide prefix, and the matching factory and component field carry this name
     * as well.
     */
    @PerActivity
    @Provides
    MarkTrophiesAsReceivedUseCase markTrophiesAsReceivedUseCase(
            final ExecutionSchedulersRx2 executionSchedulers,
            final AccountApiService accountApiService,
            final TrophyRepositoryRx2 trophyRepositoryRx2) {

        return new MarkTrophiesAsReceivedUseCase(executionSchedulers,
                accountApiService,
                trophyRepositoryRx2);
    }

    /**
     * Unlike the other three use cases, this one draws on the session repository and the social
     * API and not on the trophy repository.
     */
    @PerActivity
    @Provides
    RetrieveTrophiesUseCase providesRetrieveTrophiesUseCase(
            final ExecutionSchedulersRx2 executionSchedulersRx2,
            final SessionRepository2 sessionRepository2,
            final SocialApiService socialApiService) {

        return new RetrieveTrophiesUseCase(
                executionSchedulersRx2,
                sessionRepository2,
                socialApiService
        );
    }
}
