/*
 * Analytics event with the fixed name "RecoverPassword - Success" and a new, empty HashMap passed
 * as its attributes.
 */
package com.pelviria.domain.analytics.events;

import com.pelviria.domain.analytics.BaseAnalyticsEvent;

import java.util.HashMap;

public class RecoverPasswordSuccessAnalyticsEvent extends BaseAnalyticsEvent {

    public RecoverPasswordSuccessAnalyticsEvent() {
        super("RecoverPassword - Success", new HashMap<String, Object>());
    }
}
