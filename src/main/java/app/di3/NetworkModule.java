package app.di3;

import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;
import com.pelviria.meseemsapp.remoteconfig.RemoteConfigFirebaseImpl;

public class NetworkModule {

    public RemoteConfig provideRepository() {
        // Each call builds a new RemoteConfigFirebaseImpl and passes false.
        return new RemoteConfigFirebaseImpl(false);
    }
}
