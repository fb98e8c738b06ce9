package appcontext;

import android.content.Context;

/**
 * Holds the application's Context for the network graph, so that no Activity is kept alive
 * through it.
 */
public class AppContextHolder {

    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
