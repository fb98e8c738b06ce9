/*
 * Analytics event with the fixed name "RecoverPassword - Open Screen" and a new, empty HashMap
 * passed as its attributes.
 */
package com.pelviria.domain.analytics.events;

import com.pelviria.domain.analytics.BaseAnalyticsEvent;

import java.util.HashMap;

public class RecoverPasswordOpenScreenAnalyticsEvent extends BaseAnalyticsEvent {

    public RecoverPasswordOpenScreenAnalyticsEvent() {
        super("RecoverPassword - Open Screen", new HashMap<String, Object>());
    }
}
