/*
 * RxJava 2 counterpart of the alert repository, where each read is a Single that emits one value
 * or an error.
 */
package com.pelviria.domain.repositories.account;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.repositories.RepositoryRx2;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface AlertRepositoryRx2 extends RepositoryRx2<Alert> {

    Single<Integer> getUnreadAlertCount();

    /**
     * A Completable carries no value, so subscribers learn only whether the write succeeded or
     * failed.
     */
    Completable createOrUpdateRx2(Alert entity);

    Completable createOrUpdateAllRx2(List<Alert> entities);

    Single<Alert> findRx2(long id);

    Single<List<Alert>> findAllEntitiesRx2();

    Single<List<Alert>> findAllOrderedByNewest();

}
