package app.di3;

import com.pelviria.meseemsapp.remoteconfig.RemoteConfigFirebaseImpl;
import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

public class NetworkModule {

    public RemoteConfig provideRepository() {
        // Each call builds a new RemoteConfigFirebaseImpl and passes false.
        return new RemoteConfigFirebaseImpl(false);
    }
}
