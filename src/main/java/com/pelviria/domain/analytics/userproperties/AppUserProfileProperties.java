/*
 * Packages a profile's member-since value as analytics user properties under the key MemberSince.
 * The map is filled once in the constructor, and getProperties returns that same map rather than a
 * copy, so any change a caller makes is visible to later callers.
 */
package com.pelviria.domain.analytics.userproperties;

import com.pelviria.domain.analytics.AnalyticsUserProperties;
import com.pelviria.domain.entities.account.Profile;

import java.util.HashMap;
import java.util.Map;

public class AppUserProfileProperties implements AnalyticsUserProperties {

    // User profile
    private static final String USER_PROP_CREATIONDATE = "MemberSince";

    Map<String, Object> properties;

    public AppUserProfileProperties(Profile profile) {
        properties = new HashMap<>();

        properties.put(USER_PROP_CREATIONDATE, profile.getMemberSince());
    }

    @Override
    public Map<String, Object> getProperties() {
        return properties;
    }
}
