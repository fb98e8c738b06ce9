package app.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {


    /**
     * Adds FLAG_SECURE to the activity's window. A null activity is ignored.
     */
    public static void setSecure(Activity activity) {

        if (activity != null) {
            setSecure(activity.getWindow());
        }

    }

    public static void setSecure(Window window) {

        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

    }
}
