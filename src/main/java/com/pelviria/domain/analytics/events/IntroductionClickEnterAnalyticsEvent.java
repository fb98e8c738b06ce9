/*
 * Analytics event with the fixed name "Introduction - Click Enter" and a new, empty HashMap passed
 * as its attributes.
 */
package com.pelviria.domain.analytics.events;

import com.pelviria.domain.analytics.BaseAnalyticsEvent;

import java.util.HashMap;

public class IntroductionClickEnterAnalyticsEvent extends BaseAnalyticsEvent {

    public IntroductionClickEnterAnalyticsEvent() {
        super("Introduction - Click Enter", new HashMap<String, Object>());
    }
}
