/*
 * Adapts the generic key-value remote config to feature flags by reading each key as a boolean.
 */
package com.pelviria.meseemsapp.remoteconfig;

public class RemoteAppConfigImpl implements AppConfig {

    private final RemoteConfig remoteConfig;

    public RemoteAppConfigImpl(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public boolean isFeatureEnabled(@FeatureEnablerConfigKey String featureKey) {
        return remoteConfig.getBoolean(featureKey);
    }
}
