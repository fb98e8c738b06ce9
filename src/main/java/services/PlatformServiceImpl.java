package services;

import android.content.Context;

import platform.PlatformService;

/**
 * {@link PlatformService} over the application context it is given.
 */
public class PlatformServiceImpl implements PlatformService {

    public final Context context;

    public PlatformServiceImpl(Context context) {
        this.context = context;
    }
}
