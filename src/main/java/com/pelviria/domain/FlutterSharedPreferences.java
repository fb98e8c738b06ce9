/*
 * Holds one shared Gson instance and the string names of a preferences store and its keys, each
 * key beginning with "flutter.".
 */
package com.pelviria.domain;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class FlutterSharedPreferences {

    /**
     * Serializes Java field names with an uppercase first letter, so a field named userToken reads
     * and writes the JSON name "UserToken"; the instance is shared by all callers.
     */
    public static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();

    public static final String SESSION_PREFERENCES = "FlutterSharedPreferences";
    public static final String ACCOUNT_USER_TOKEN = "flutter.Account.UserToken";
    public static final String ACCOUNT_APP_PROFILE = "flutter.Account.AppProfile";
    public static final String SERVICES_BUNDLE = "flutter.Services.Bundle";
    public static final String SETTINGS_SOUND_ENABLED = "flutter.Settings.SoundEnabled";
    public static final String SETTINGS_DISCOVERY_DISTANCE = "flutter.Settings.DiscoveryDistance";
    public static final String SETTINGS_PUSH_ENABLED = "flutter.Settings.PushEnabled";
    public static final String SETTINGS_WIFI_VIDEO_UPLOAD_ONLY_ENABLED = "flutter.Settings.WifiVideoUploadOnlyEnabled";
    public static final String OPEN_AT_VALIDATION_CODE = "flutter.Account.OpenAtValidationCode";
}
