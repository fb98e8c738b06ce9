/*
 * Contract exposing user properties as a map from names to values.
 */
package com.pelviria.domain.analytics;

import java.util.Map;

public interface AnalyticsUserProperties {
    Map<String, Object> getProperties();
}
