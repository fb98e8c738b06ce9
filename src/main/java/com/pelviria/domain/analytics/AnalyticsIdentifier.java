/*
 * Contract to set or remove a numeric user id and a user-properties object.
 */
package com.pelviria.domain.analytics;

public interface AnalyticsIdentifier {
    void setUserId(Long userId);
    void removeUserId();
    void setUserProperties(AnalyticsUserProperties userProperties);
    void removeUserProperties();
}
