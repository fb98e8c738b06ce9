/*
 * Declares Rx streams of counts of new alerts, new surveys and new notifications, each as an
 * Integer.
 */
package com.pelviria.library.appservices;

import rx.Observable;

public interface BadgeService {

    Observable<Integer> getNewAlertCount();
    Observable<Integer> getNewSurveyCount();
    Observable<Integer> getNewNotificationCount();
}
