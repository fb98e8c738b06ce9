/*
 * Wakes the analytics identity sync through a void call that returns no result.
 */
package com.pelviria.domain.services;

public interface AnalyticsIdentitySyncService {

    void wakeUpService();
}
