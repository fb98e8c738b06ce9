/*
 * Supplies "Email" as the Type attribute of the sign-in success event via getType.
 */
package com.pelviria.domain.analytics.events;

import com.pelviria.domain.analytics.events.base.BaseSignInSuccessAnalyticsEvent;

public class SignInEmailSuccessAnalyticsEvent extends BaseSignInSuccessAnalyticsEvent {

    @Override
    protected String getType() {
        return "Email";
    }
}
