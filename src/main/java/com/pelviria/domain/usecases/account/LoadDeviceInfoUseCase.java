/*
 * Gathers the device id, device OS and API version from the synchronous session repository into a
 * single DeviceInfoModel. Impl is the concrete form of this abstract use case.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SyncSessionRepository;
import com.pelviria.domain.usecases.UseCase;
import com.pelviria.domain.usecases.models.DeviceInfoModel;

public abstract class LoadDeviceInfoUseCase implements UseCase<Void, DeviceInfoModel> {

  public static class Impl extends LoadDeviceInfoUseCase {

    public final SyncSessionRepository sessionRepository;

    public Impl(SyncSessionRepository sessionRepository) {
      this.sessionRepository = sessionRepository;
    }

    /**
     * All three values are read on the calling thread each time execute runs. The Void input is
     * ignored.
     */
    @Override
    public DeviceInfoModel execute(Void value) {
      return new DeviceInfoModel(
          sessionRepository.getDeviceId(),
          sessionRepository.getDeviceOS(),
          sessionRepository.getApiVersion());
    }
  }


}
