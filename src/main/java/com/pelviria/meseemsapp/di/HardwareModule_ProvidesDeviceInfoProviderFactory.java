/*
 * Supplies the DeviceInfoProvider binding from HardwareModule, which needs no inputs. get() goes
 * through the static helper, which calls the module and fails with a fixed message on a null
 * result.
 */
package com.pelviria.meseemsapp.di;

import com.pelviria.meseemsaccountsdk.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HardwareModule_ProvidesDeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  private final HardwareModule module;

  public HardwareModule_ProvidesDeviceInfoProviderFactory(HardwareModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfoProvider get() {
    // Returns a fresh object on each call; sharing one instance depends on the scoping the
    // component applies.
    return providesDeviceInfoProvider(module);
  }

  public static HardwareModule_ProvidesDeviceInfoProviderFactory create(HardwareModule module) {
    return new HardwareModule_ProvidesDeviceInfoProviderFactory(module);
  }

  public static DeviceInfoProvider providesDeviceInfoProvider(HardwareModule instance) {
    return Preconditions.checkNotNull(instance.providesDeviceInfoProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
