/*
 * A plain mutable container with one package-private field for each account use case, plus the
 * device info provider. Every field is null until something assigns it. It holds no logic and
 * creates nothing, so the code that fills it decides which instances are shared.
 */
package com.pelviria.meseemsaccountsdk;

import com.pelviria.domain.usecases.account.AuthenticateUserUseCase;
import com.pelviria.domain.usecases.account.AuthenticateWithFacebookUseCase;
import com.pelviria.domain.usecases.account.CheckFacebookSynchronizationUseCase;
import com.pelviria.domain.usecases.account.LoadDeviceInfoUseCase;
import com.pelviria.domain.usecases.account.LoadUserIdUseCase;
import com.pelviria.domain.usecases.account.LoadUserPointsUseCase;
import com.pelviria.domain.usecases.account.LoadUserProfileUseCase;
import com.pelviria.domain.usecases.account.LoadUserTokenUseCase;
import com.pelviria.domain.usecases.account.LogoutUserUseCase;
import com.pelviria.domain.usecases.account.SaveDeviceInfoUseCase;
import com.pelviria.domain.usecases.account.UpdateDeviceIdUseCase;

/**
 * Package-private, so only classes in this package can read or replace these references.
 */
class DependencyHolder {

    AuthenticateUserUseCase authenticateUserUseCase;

    AuthenticateWithFacebookUseCase authenticateWithFacebookUseCase;

    LogoutUserUseCase logoutUserUseCase;

    LoadUserIdUseCase loadUserIdUseCase;

    LoadUserPointsUseCase loadUserPointsUseCase;

    LoadUserTokenUseCase loadUserTokenUseCase;

    LoadUserProfileUseCase loadUserProfileUseCase;

    UpdateDeviceIdUseCase updateDeviceIdUseCase;

    CheckFacebookSynchronizationUseCase checkFacebookSynchronizationUseCase;

    SaveDeviceInfoUseCase saveDeviceInfoUseCase;

    LoadDeviceInfoUseCase loadDeviceInfoUseCase;

    /**
     * Unlike the other fields this is a source of device data rather than a use case.
     */
    DeviceInfoProvider deviceInfoProvider;
}
