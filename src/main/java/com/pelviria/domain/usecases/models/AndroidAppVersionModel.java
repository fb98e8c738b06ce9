/*
 * A value object filled through its Builder. Each with-method writes into the single instance the
 * builder created, and build returns that same instance, so later with-calls on the builder still
 * change a model that was already returned.
 */
package com.pelviria.domain.usecases.models;

/**
 * The newest version of the Android app that the server knows.
 */
public class AndroidAppVersionModel {

    /**
     * Stays 0 when withVersionCode is never called.
     */
    private int versionCode;
    /**
     * Stays null when withVersionName is never called.
     */
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public static class Builder {
        private final AndroidAppVersionModel model;

        public Builder() {
            model = new AndroidAppVersionModel();
        }

        public Builder withVersionCode(int versionCode) {
            model.versionCode = versionCode;
            return this;
        }

        public Builder withVersionName(String versionName) {
            model.versionName = versionName;
            return this;
        }

        public AndroidAppVersionModel build() {
            return model;
        }
    }
}
