/*
 * Base for register-success events: fixed name "Register - Success", plus a Type attribute filled
 * in from the subclass during construction.
 */
package com.pelviria.domain.analytics.events.base;

import com.pelviria.domain.analytics.BaseAnalyticsEvent;

import java.util.HashMap;

public abstract class BaseRegisterSuccessAnalyticsEvent extends BaseAnalyticsEvent {

    public BaseRegisterSuccessAnalyticsEvent() {
        super("Register - Success", new HashMap<String, Object>());
        // getType runs before subclass fields are initialized, so overrides must return constants,
        // as both shown subclasses do.
        setType(getType());
    }

    private void setType(String type) {
        attributes.put("Type", type);
    }

    protected abstract String getType();
}
