/*
 * Contract that takes analytics events to log and a string user id.
 */
package com.pelviria.domain.analytics;

public interface AnalyticsEventLogger {
    void log(AnalyticsEvent event);
    void setUserId(String userId);
}
