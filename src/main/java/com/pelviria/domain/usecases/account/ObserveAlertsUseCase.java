/*
 * Supplies the stored alerts, newest first, as AlertModel objects for the base observing use case.
 * fetchFromRepository takes the ordered list from the repository and emits each alert. It wraps
 * each one through the AlertModel builder and collects the results back into one list in the same
 * order.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.AlertModel;
import com.pelviria.domain.usecases.survey.BaseObserveUseCaseRx2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ObserveAlertsUseCase extends BaseObserveUseCaseRx2<List<AlertModel>, AlertRepositoryRx2> {

    public ObserveAlertsUseCase(ExecutionSchedulersRx2 schedulers,
                                AlertRepositoryRx2 repository) {
        super(schedulers, repository, new ArrayList<AlertModel>());
    }

    @Override
    protected Observable<List<AlertModel>> fetchFromRepository() {
        // toList emits once the flattened stream completes, so an empty stored list gives an empty
        // model list rather than no value. No schedulers are applied in this method.
        return repository.findAllOrderedByNewest()
                .flatMapObservable(new Function<List<Alert>, Observable<Alert>>() {
                    @Override
                    public Observable<Alert> apply(List<Alert> list) {
                        return Observable.fromIterable(list);
                    }
                })
                .map(new Function<Alert, AlertModel>() {
                    @Override
                    public AlertModel apply(Alert alert) {
                        return new AlertModel.Builder()
                                .withAlert(alert)
                                .build();
                    }
                })
                .toList()
                .toObservable();
    }
}
