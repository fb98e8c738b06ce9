/*
 * Analytics event named "Survey - Answer Survey" whose attributes carry the answered survey's id.
 */
package com.pelviria.domain.analytics.events;

import com.pelviria.domain.analytics.BaseAnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public class SurveyAnswerSurveyAnalyticsEvent extends BaseAnalyticsEvent {

    private static final String PROP_SURVEY_ID = "SurveyId";

    public SurveyAnswerSurveyAnalyticsEvent(long surveyId) {
        super("Survey - Answer Survey", createAttributesMap(surveyId));
    }

    /**
     * Must be static because it runs inside the super(...) argument, before the instance exists;
     * the id is boxed to a Long, so 42 gives {SurveyId=42}.
     */
    private static Map<String, Object> createAttributesMap(long surveyId) {
        Map<String, Object> map = new HashMap<>();
        map.put(PROP_SURVEY_ID, surveyId);
        return map;
    }
}
