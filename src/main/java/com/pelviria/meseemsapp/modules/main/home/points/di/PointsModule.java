/*
 * Module that builds the points screen's presenter and the two use cases it needs. The view is
 * fixed at construction, so one module instance serves one view. Every binding is @PerActivity, so
 * the component hands out a single instance of each for its lifetime. Schedulers, repositories and
 * the API service are supplied from outside this module.
 */
package com.pelviria.meseemsapp.modules.main.home.points.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveUserUseCase;
import com.pelviria.domain.usecases.account.RetrieveUserUseCaseRxImpl;
import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.main.home.points.presenter.PointsContract;
import com.pelviria.meseemsapp.modules.main.home.points.presenter.PointsPresenter;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class PointsModule {

    /**
     * Only providePointsPresenter reads this, passing the view into the presenter.
     */
    private final PointsContract.View pointsView;

    public PointsModule(PointsContract.View pointsView){
        this.pointsView = pointsView;
    }

    /**
     * This method takes ExecutionSchedulers and SessionRepository, while the points flow use case
     * below takes ExecutionSchedulersRx2 and SessionRepository2. Because the types differ,
     * swapping them does not compile.
     */
    @PerActivity
    @Provides
    RetrieveUserUseCase providesRetrieveUserUseCase(ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository, AccountApiService accountApiService ){
        return new RetrieveUserUseCaseRxImpl(executionSchedulers, sessionRepository, accountApiService);
    }

    @PerActivity
    @Provides
    GetUserPointsFlowUseCase provideObserveUserPointsUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, SessionRepository2 sessionRepository2){
        return new GetUserPointsFlowUseCase(executionSchedulersRx2, sessionRepository2);
    }

    /**
     * Arguments follow the PointsPresenter constructor order: view, points flow use case, retrieve
     * user use case, dispatcher.
     */
    @PerActivity
    @Provides
    PointsContract.Actions providePointsPresenter(GetUserPointsFlowUseCase observeUserPointsUseCase, RetrieveUserUseCase retrieveUserUseCase, @Named("RefreshableViewDispatcher") RefreshableViewDispatcher refreshableViewDispatcher){
        return new PointsPresenter(pointsView, observeUserPointsUseCase, retrieveUserUseCase, refreshableViewDispatcher);
    }
}
