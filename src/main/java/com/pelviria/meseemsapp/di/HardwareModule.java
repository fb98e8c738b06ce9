package com.pelviria.meseemsapp.di;

import com.pelviria.meseemsaccountsdk.DeviceInfoProvider;
import com.pelviria.meseemsapp.utils.hardware.DeviceInfoProviderImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The type Hardware module.
 */
@Module
public class HardwareModule {

    /**
     * Provides the Hardware Information Provider
     *
     * @return the Hardware Information Provider
     */
    @Singleton
    @Provides
    public DeviceInfoProvider providesDeviceInfoProvider()
    {
        // The implementation takes no arguments, so this singleton needs nothing else from the
        // graph.
        return new DeviceInfoProviderImpl();
    }
}
