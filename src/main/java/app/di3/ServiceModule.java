package app.di3;

import com.pelviria.meseemsaccountsdk.DeviceInfoProvider;
import com.pelviria.meseemsapp.utils.hardware.DeviceInfoProviderImpl;

public class ServiceModule {

    public DeviceInfoProvider provideAuthProvider(){
        // Each call creates a new DeviceInfoProviderImpl without any dependencies.
        return new DeviceInfoProviderImpl();
    }

}
