/*
 * Analytics event with the fixed name "Introduction - Last Description Screen" and a new, empty
 * HashMap passed as its attributes.
 */
package com.pelviria.domain.analytics.events;

import com.pelviria.domain.analytics.BaseAnalyticsEvent;

import java.util.HashMap;

public class IntroductionLastDescriptionScreenAnalyticsEvent extends BaseAnalyticsEvent {

    public IntroductionLastDescriptionScreenAnalyticsEvent() {
        super("Introduction - Last Description Screen", new HashMap<String, Object>());
    }
}
