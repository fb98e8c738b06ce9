package app.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {


    /**
     * Keeps the screen on while the activity's window is shown. A null activity is ignored.
     */
    public static void keepScreenOn(Activity activity) {

        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    public static void setSecure(Window window) {

        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

    }
}
