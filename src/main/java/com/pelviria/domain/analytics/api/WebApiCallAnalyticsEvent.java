/*
 * Records one web API call as an analytics event, built through the nested Builder. Creating the
 * builder creates the event at once, which stamps the start time. Each with-method writes into
 * that event's attribute map. build then adds the elapsed milliseconds as Duration, names the
 * event controller.action, and returns that same event.
 */
package com.pelviria.domain.analytics.api;

import com.pelviria.domain.analytics.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * AnalyticsEvent log of web api call
 */

public class WebApiCallAnalyticsEvent implements AnalyticsEvent {

    static final String EVENT_PROPERTY_CONTROLLER = "Controller";
    static final String EVENT_PROPERTY_ACTION = "Action";
    static final String EVENT_PROPERTY_URI = "URI";
    static final String EVENT_PROPERTY_DURATION = "Duration";
    static final String EVENT_PROPERTY_STATUS_CODE = "StatusCode";

    /**
     * Set only in build, so an event made directly with the public constructor has a null name and
     * an empty attribute map.
     */
    private String eventName;
    private HashMap<String, Object> attributes;

    private String controller;
    private String action;

    /**
     * Wall-clock milliseconds at construction, the base from which build computes Duration.
     */
    private long startTime;

    public WebApiCallAnalyticsEvent(){
        this.attributes = new HashMap<>();
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public static class Builder{
        private WebApiCallAnalyticsEvent log;

        /**
         * Private, so a builder can only come from newBuilder, and each builder owns exactly one
         * event.
         */
        private Builder(){
            this.log = new WebApiCallAnalyticsEvent();
        }

        public static Builder newBuilder(){
            return new Builder();
        }

        /**
         * Action is kept both in a field, for building the name, and in the attribute map.
         */
        public Builder withAction(String action){
            this.log.action = action;
            this.log.attributes.put(EVENT_PROPERTY_ACTION, action);
            return this;
        }

        public Builder withController(String controller){
            this.log.controller = controller;
            this.log.attributes.put(EVENT_PROPERTY_CONTROLLER, controller);
            return this;
        }

        public Builder withUri(String uri){
            this.log.attributes.put(EVENT_PROPERTY_URI, uri);
            return this;
        }

        /**
         * The status code is stored as the given String, not as a number.
         */
        public Builder withStatusCode(String statusCode){
            this.log.attributes.put(EVENT_PROPERTY_STATUS_CODE, statusCode);
            return this;
        }

        /**
         * Duration counts from builder creation, so a builder made at 1000 ms and built at 1250 ms
         * records 250 as a Long. Calling build again overwrites Duration and the name on the same
         * instance. If withController or withAction was never called, string concatenation puts
         * "null" in that place, e.g. "null.Login".
         */
        public WebApiCallAnalyticsEvent build(){
            this.log.attributes.put(EVENT_PROPERTY_DURATION, System.currentTimeMillis() - this.log.startTime);
            this.log.eventName = this.log.controller +"." + this.log.action;
            return this.log;
        }
    }
}
