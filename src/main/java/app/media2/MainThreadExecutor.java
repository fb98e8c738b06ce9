/*
 * Executor that runs each task later on the Android main thread by posting it to an asynchronous
 * Handler bound to the main Looper.
 */
package app.media2;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }

    public final Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());

}
