package com.pelviria.domain.analytics;

import java.util.Map;

/**
 * Base of the app's own analytics events: a fixed event name and a map of attributes that
 * subclasses may add to after construction.
 */
public abstract class BaseAnalyticsEvent implements AnalyticsEvent {

    private final String eventName;

    /**
     * Kept as given, so entries put by a subclass show in getAttributes.
     */
    protected final Map<String, Object> attributes;

    public BaseAnalyticsEvent(String eventName, Map<String, Object> attributes) {
        this.eventName = eventName;
        this.attributes = attributes;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
