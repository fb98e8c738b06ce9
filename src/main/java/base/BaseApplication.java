package base;

import android.app.Application;

/**
 * Base of the app's Application; the Application itself builds the services at start.
 */
public abstract class BaseApplication extends Application {
}
