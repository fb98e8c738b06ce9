/*
 * Contract for an analytics event: a name plus a map of attribute values.
 */
package com.pelviria.domain.analytics;

import java.util.Map;

public interface AnalyticsEvent {
    public String getEventName();
    public Map<String, Object> getAttributes();
}
