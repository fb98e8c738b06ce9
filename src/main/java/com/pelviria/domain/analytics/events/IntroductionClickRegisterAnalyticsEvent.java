/*
 * Analytics event with the fixed name "Introduction - Click Register" and a new, empty HashMap
 * passed as its attributes.
 */
package com.pelviria.domain.analytics.events;

import com.pelviria.domain.analytics.BaseAnalyticsEvent;

import java.util.HashMap;

public class IntroductionClickRegisterAnalyticsEvent extends BaseAnalyticsEvent {

    public IntroductionClickRegisterAnalyticsEvent() {
        super("Introduction - Click Register", new HashMap<String, Object>());
    }
}
