/*
 * Builds a new DeviceInfoModel on each call from the device id, the system version string and a
 * fixed platform id.
 */
package com.pelviria.meseemsapp.utils.hardware;

import com.pelviria.domain.usecases.models.DeviceInfoModel;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsaccountsdk.DeviceInfoProvider;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;

public class DeviceInfoProviderImpl implements DeviceInfoProvider {

    @Override
    public DeviceInfoModel retrieveDeviceInfo() {

        String deviceId = PelviRiaAccountSDK.getDeviceId();
        String iosVersion = Utility.getSystemVersion();
        // Hard-coded instead of read from the device, so every device reports the same value.
        int platformId = 134;

        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(deviceId, iosVersion, platformId);

        return deviceInfoModel;
    }

}
