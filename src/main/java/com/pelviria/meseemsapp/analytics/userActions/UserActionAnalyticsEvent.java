/*
 * Analytics event built through the static factory, which always adds the screen name under a
 * fixed attribute key; more attributes are chained with addAttribute. getAttributes returns the
 * live HashMap, so changes to it show in the event. A repeated key replaces the earlier value,
 * including the screen name.
 */
package com.pelviria.meseemsapp.analytics.userActions;

import com.pelviria.domain.analytics.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public class UserActionAnalyticsEvent implements AnalyticsEvent {

    private static final String SCREEN_NAME_PROPERTY = "current_screen";
    private final String eventName;
    private final HashMap<String, Object> attributes;

    public static UserActionAnalyticsEvent createEvent(String eventName, String screenName) {
        UserActionAnalyticsEvent event = new UserActionAnalyticsEvent(eventName);
        event.addAttribute(SCREEN_NAME_PROPERTY, screenName);
        return event;
    }

    private UserActionAnalyticsEvent(String eventName) {
        this.eventName = eventName;
        this.attributes = new HashMap<>();
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public UserActionAnalyticsEvent addAttribute(String key, Object value) {
        attributes.put(key, value);

        return this;
    }
}
