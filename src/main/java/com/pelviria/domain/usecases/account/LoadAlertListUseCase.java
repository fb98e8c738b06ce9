/*
 * Loads every stored alert, wraps each one in an AlertModel, and emits them as one list with the
 * newest first. The work runs on the injected subscribe scheduler and is observed on its observe
 * scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.repositories.account.AlertRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.models.AlertModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class LoadAlertListUseCase {

    private ExecutionSchedulers schedulers;

    private AlertRepository alertRepository;

    public LoadAlertListUseCase(ExecutionSchedulers schedulers,
                                AlertRepository alertRepository) {
        this.schedulers = schedulers;
        this.alertRepository = alertRepository;
    }

    public Observable<List<AlertModel>> execute() {

        return alertRepository.findAll()
                .map(new Func1<Alert, AlertModel>() {
                    @Override
                    public AlertModel call(Alert alert) {

                        return new AlertModel.Builder()
                                .withAlert(alert)
                                .build();
                    }
                })
                .toSortedList(new Func2<AlertModel, AlertModel, Integer>() {
                    @Override
                    public Integer call(AlertModel model, AlertModel other) {

                        // The comparison is reversed (other against model), so the order is by
                        // creation date, newest first. An alert created later sorts ahead of an
                        // earlier one.
                        return other.getCreationDate().compareTo(model.getCreationDate());
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

}
