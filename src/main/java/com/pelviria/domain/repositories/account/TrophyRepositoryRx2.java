/*
 * RxJava 2 trophy operations with a Single list read and Completable writes. It extends Repository
 * rather than RepositoryRx2, unlike the alert and notification Rx2 interfaces.
 */
package com.pelviria.domain.repositories.account;

import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.domain.repositories.Repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface TrophyRepositoryRx2 extends Repository<Trophy> {
    Single<List<Trophy>> findAllEntitiesRx2();

    Completable markTrophiesAsReceived(List<Long> trophiesIds);

    Completable createOrUpdateAllRx2(List<Trophy> entities);
}
