package com.pelviria.domain.usecases.models;

/**
 * The device the app runs on: its id, its system version and the app's API version. An API
 * version of 0 means it was never stored.
 */
public class DeviceInfoModel {

    private final String deviceId;
    private final String deviceOS;
    private final int apiVersion;

    public DeviceInfoModel(String deviceId, String deviceOS, int apiVersion) {
        this.deviceId = deviceId;
        this.deviceOS = deviceOS;
        this.apiVersion = apiVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public int getApiVersion() {
        return apiVersion;
    }
}
