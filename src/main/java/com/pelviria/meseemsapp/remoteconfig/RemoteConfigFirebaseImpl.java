/*
 * Firebase Remote Config implementation that, on construction, applies fetch settings, loads
 * defaults from an XML resource, activates the last fetched values and starts a new fetch. The
 * getters read the shared FirebaseRemoteConfig instance, so they return whatever values are active
 * when they are called.
 */
package com.pelviria.meseemsapp.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pelviria.R;

import java.util.concurrent.TimeUnit;

public class RemoteConfigFirebaseImpl implements RemoteConfig {

    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFirebaseImpl(boolean isBackgroundExpirationInterval) {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings;

        // In background mode fetches are limited to one every 12 hours (43200 seconds); otherwise
        // the Firebase builder's default minimum interval applies.
        if (isBackgroundExpirationInterval) {
            configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
                    .build();
        } else {
            configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        }

        remoteConfig.setConfigSettingsAsync(configSettings);

        initRemoteConfig();
    }

    @Override
    public String getString(String key) {
        return remoteConfig.getString(key);
    }

    @Override
    public Boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    @Override
    public Long getLong(String key) {
        return remoteConfig.getLong(key);
    }

    private void initRemoteConfig() {
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.activate();
        // The fetch expiration is itself read from this config, so it takes whichever value is
        // active or defaulted at this moment.
        remoteConfig.fetch(getFetchCacheExpirationSeconds());
    }

    private Long getFetchCacheExpirationSeconds() {
        return getLong(FeatureEnablerConfigKey.FETCH_TIME_EXPIRATION_IN_SECONDS);
    }

}
