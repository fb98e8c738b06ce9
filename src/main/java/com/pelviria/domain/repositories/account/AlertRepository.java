/*
 * Declares RxJava 1 reads of alerts on top of the generic Repository: an Integer unread count and
 * a newest-first list of alerts.
 */
package com.pelviria.domain.repositories.account;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.repositories.Repository;

import java.util.List;

import rx.Observable;

public interface AlertRepository extends Repository<Alert> {

    Observable<Integer> getUnreadAlertCount();

    Observable<List<Alert>> findAllOrderedByNewest();
}
