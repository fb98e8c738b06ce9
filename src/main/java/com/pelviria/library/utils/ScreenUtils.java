package com.pelviria.library.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.util.WindowUtils;

/**
 * Screen helpers for screens that show private content.
 */
public class ScreenUtils {

    /**
     * Marks the activity's window secure, so it can't be captured or shown in recent apps.
     */
    public static void disableScreenshot(Activity activity) {
        WindowUtils.setSecure(activity.getWindow());
    }

    /**
     * Same for the activity that hosts the fragment; a detached fragment is ignored.
     */
    public static void disableScreenshot(Fragment fragment) {
        if (fragment.getActivity() != null) {
            disableScreenshot(fragment.getActivity());
        }
    }
}
