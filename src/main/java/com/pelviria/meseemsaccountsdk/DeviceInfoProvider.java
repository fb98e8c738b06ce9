/*
 * Supplies a DeviceInfoModel on demand; the injector's default returns nulls and zero.
 */
package com.pelviria.meseemsaccountsdk;

import com.pelviria.domain.usecases.models.DeviceInfoModel;

public interface DeviceInfoProvider {

    DeviceInfoModel retrieveDeviceInfo();

}
