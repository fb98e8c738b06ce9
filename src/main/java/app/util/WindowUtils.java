package app.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {


    /**
     * Despite the name, this adds FLAG_SECURE to the window. A null activity is ignored.
     */
    public static void keepScreenOn(Activity activity) {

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
