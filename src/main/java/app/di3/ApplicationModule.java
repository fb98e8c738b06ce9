/*
 * Supplies PlatformService as a PlatformServiceImpl built on the Application's application-level
 * context.
 */
package app.di3;

import android.app.Application;

import platform.PlatformService;
import services.PlatformServiceImpl;

public class ApplicationModule {

    public PlatformService provideService(
            Application application) {
        return new PlatformServiceImpl(application.getApplicationContext());
    }

}
