package com.facebook;

import android.content.Context;

/**
 * Stand-in for the old Facebook SDK's AppEventsLogger: app activation events are not sent
 * anywhere here.
 */
public class AppEventsLogger {

    public static void activateApp(Context context, String applicationId) {
    }
}
