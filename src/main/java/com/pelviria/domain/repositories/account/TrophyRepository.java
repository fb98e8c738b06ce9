/*
 * RxJava 1 trophy queries: findAllAwarded emits Long values, and markTrophiesAsReceived takes
 * trophy ids and emits Void, which signals completion rather than a value.
 */
package com.pelviria.domain.repositories.account;

import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.domain.repositories.Repository;

import java.util.List;

import rx.Observable;

public interface TrophyRepository extends Repository<Trophy> {
    Observable<Long> findAllAwarded();

    Observable<Void> markTrophiesAsReceived(List<Long> trophiesIds);
}
