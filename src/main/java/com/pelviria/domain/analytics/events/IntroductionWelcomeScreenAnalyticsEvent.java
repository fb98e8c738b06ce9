/*
 * Analytics event with the fixed name "Introduction - Welcome Screen" and a new, empty HashMap
 * passed as its attributes.
 */
package com.pelviria.domain.analytics.events;

import com.pelviria.domain.analytics.BaseAnalyticsEvent;

import java.util.HashMap;

public class IntroductionWelcomeScreenAnalyticsEvent extends BaseAnalyticsEvent {

    public IntroductionWelcomeScreenAnalyticsEvent() {
        super("Introduction - Welcome Screen", new HashMap<String, Object>());
    }
}
