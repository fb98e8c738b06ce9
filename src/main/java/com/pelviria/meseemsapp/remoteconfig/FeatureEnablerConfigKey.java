/*
 * Source-only string typedef listing the remote config keys the app reads, so lint flags any other
 * string passed where this annotation is used. One key holds the fetch cache expiration in seconds
 * and is read as a long. The rest are boolean switches for the social feed search bar, the
 * member-get-member preference and each tab of the main bottom navigation.
 */
package com.pelviria.meseemsapp.remoteconfig;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each constant below must also be listed here, or lint rejects it as an annotated argument.
 */
@StringDef({
        FeatureEnablerConfigKey.FETCH_TIME_EXPIRATION_IN_SECONDS,
        FeatureEnablerConfigKey.SOCIAL_FEED_SEARCHBAR_ENABLED,
        FeatureEnablerConfigKey.PREFERENCES_MEMBER_GET_MEMBER_ENABLED,
        FeatureEnablerConfigKey.MAIN_BOTTOM_NAVIGATION_GROUPS_ENABLED,
        FeatureEnablerConfigKey.MAIN_BOTTOM_NAVIGATION_PROFILE_ENABLED,
        FeatureEnablerConfigKey.MAIN_BOTTOM_NAVIGATION_PRIZES_ENABLED,
        FeatureEnablerConfigKey.MAIN_BOTTOM_NAVIGATION_INTERACTIONS_ENABLED,
        FeatureEnablerConfigKey.MAIN_BOTTOM_NAVIGATION_NOTIFICATIONS_ENABLED,
})
@Retention(RetentionPolicy.SOURCE)
public @interface FeatureEnablerConfigKey {
    // Read as a long when setting up the fetch, not as an on/off flag.
    String FETCH_TIME_EXPIRATION_IN_SECONDS = "fetch_cache_expiration_seconds";
    String SOCIAL_FEED_SEARCHBAR_ENABLED = "social_feed_searchbar_enabled";
    String PREFERENCES_MEMBER_GET_MEMBER_ENABLED = "preferences_member_get_member_enabled";
    String MAIN_BOTTOM_NAVIGATION_GROUPS_ENABLED = "main_bottom_navigation_groups_enabled";
    String MAIN_BOTTOM_NAVIGATION_PROFILE_ENABLED = "main_bottom_navigation_profile_enabled";
    String MAIN_BOTTOM_NAVIGATION_PRIZES_ENABLED = "main_bottom_navigation_prizes_enabled";
    String MAIN_BOTTOM_NAVIGATION_INTERACTIONS_ENABLED = "main_bottom_navigation_interactions_enabled";
    String MAIN_BOTTOM_NAVIGATION_NOTIFICATIONS_ENABLED = "main_bottom_navigation_notifications_enabled";
}
