/*
 * Base for sign-in success events: fixed name "SignIn - Success", plus a Type attribute taken from
 * the subclass at construction.
 */
package com.pelviria.domain.analytics.events.base;

import com.pelviria.domain.analytics.BaseAnalyticsEvent;

import java.util.HashMap;

public abstract class BaseSignInSuccessAnalyticsEvent extends BaseAnalyticsEvent {

    public BaseSignInSuccessAnalyticsEvent() {
        super("SignIn - Success", new HashMap<String, Object>());
        // getType is called before subclass fields are set, so overrides should return constants,
        // as both shown subclasses do.
        setType(getType());
    }

    private void setType(String type) {
        attributes.put("Type", type);
    }

    protected abstract String getType();
}
