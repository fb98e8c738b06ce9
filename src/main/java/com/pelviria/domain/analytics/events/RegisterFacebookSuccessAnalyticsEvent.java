/*
 * Supplies "Facebook" as the Type attribute of the register-success event through the base class's
 * getType hook.
 */
package com.pelviria.domain.analytics.events;

import com.pelviria.domain.analytics.events.base.BaseRegisterSuccessAnalyticsEvent;

public class RegisterFacebookSuccessAnalyticsEvent extends BaseRegisterSuccessAnalyticsEvent {

    @Override
    protected String getType() {
        return "Facebook";
    }
}
