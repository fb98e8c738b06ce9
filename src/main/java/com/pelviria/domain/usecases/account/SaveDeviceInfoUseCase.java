/*
 * Stores the device id from a DeviceInfoModel in the session repository synchronously; no other
 * model field is read, and execute always returns null.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SyncSessionRepository;
import com.pelviria.domain.usecases.UseCase;
import com.pelviria.domain.usecases.models.DeviceInfoModel;

public abstract class SaveDeviceInfoUseCase implements UseCase<DeviceInfoModel, Void> {
    public static class Impl extends SaveDeviceInfoUseCase {
        private final SyncSessionRepository repository;

        public Impl(SyncSessionRepository repository) {
            this.repository = repository;
        }

        @Override
        public Void execute(DeviceInfoModel deviceInfoModel) {
            repository.setDeviceId(deviceInfoModel.getDeviceId());
            return null;
        }
    }
}
