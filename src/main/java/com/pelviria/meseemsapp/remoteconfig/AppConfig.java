/*
 * Says whether a feature flag, named by one of the declared config keys, is switched on.
 */
package com.pelviria.meseemsapp.remoteconfig;

public interface AppConfig {
    boolean isFeatureEnabled(@FeatureEnablerConfigKey String featureKey);
}
