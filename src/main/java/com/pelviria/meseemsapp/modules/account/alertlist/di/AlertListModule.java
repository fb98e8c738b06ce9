/*
 * Supplies the alert list screen's objects: four alert use cases and a presenter. Each use case is
 * built from the shared schedulers and the alert repository, and all but the observing one also
 * get the account API service. The presenter takes all four use cases plus the view handed to this
 * module's constructor. Every provider is scoped PerActivity, so within one component each object
 * is built once and then reused.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.MarkAlertsAsReadUseCase;
import com.pelviria.domain.usecases.account.MarkAllAlertsAsReadUseCase;
import com.pelviria.domain.usecases.account.ObserveAlertsUseCase;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListContract;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AlertListModule {

    /**
     * The only value the module holds itself; every presenter this module provides is tied to this
     * one view.
     */
    private final AlertListContract.View alertListView;

    public AlertListModule(AlertListContract.View alertListView) {
        this.alertListView = alertListView;
    }

    @PerActivity
    @Provides
    AlertListContract.Actions provideAlertListPresenter(ObserveAlertsUseCase oauc,
                                                        RetrieveAlertsUseCase rauc,
                                                        MarkAlertsAsReadUseCase maaruc,
                                                        MarkAllAlertsAsReadUseCase maaaruc) {
        // The presenter constructor takes the use cases in observe, retrieve, mark, mark-all
        // order, with the view last.
        return new AlertListPresenter(oauc, rauc, maaruc, maaaruc, alertListView);
    }

    @PerActivity
    @Provides
    ObserveAlertsUseCase providesObserveAlertsUseCase(ExecutionSchedulersRx2 schedulers,
                                                      AlertRepositoryRx2 alertRepository) {
        // Only the schedulers and the repository are requested; observing alerts gets no account
        // API service.
        return new ObserveAlertsUseCase(schedulers, alertRepository);
    }

    @PerActivity
    @Provides
    RetrieveAlertsUseCase providesRetrieveAlertsUseCase(ExecutionSchedulersRx2 schedulers,
                                                        AlertRepositoryRx2 alertRepository,
                                                        AccountApiService service) {
        return new RetrieveAlertsUseCase(schedulers, alertRepository, service);
    }

    @PerActivity
    @Provides
    MarkAlertsAsReadUseCase providesMarkNotificationAsReadUseCase(ExecutionSchedulersRx2 schedulers,
                                                                  AlertRepositoryRx2 alertRepository,
                                                                  AccountApiService service) {
        // This constructor takes the service before the repository, the reverse of this method's
        // own parameter order and of RetrieveAlertsUseCase.
        return new MarkAlertsAsReadUseCase(schedulers, service, alertRepository);
    }

    @PerActivity
    @Provides
    MarkAllAlertsAsReadUseCase providesMarkAllNotificationAsReadUseCase(ExecutionSchedulersRx2 schedulers,
                                                                         AlertRepositoryRx2 alertRepository,
                                                                         AccountApiService service) {
        // Same service-before-repository order as MarkAlertsAsReadUseCase.
        return new MarkAllAlertsAsReadUseCase(schedulers, service, alertRepository);
    }

}
