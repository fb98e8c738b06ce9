package app.media2;

import android.os.Handler;
import android.os.Looper;

import pj.a_2;

public class MainThreadExecutor implements c_2.d_2 {

    @Override
    public void a(Runnable runnable) {
        // The runnable is queued on the main looper, never run inline, even when called from the
        // main thread.
        handler.post(runnable);
    }

    public final Handler handler = a_2.a(Looper.getMainLooper());

}
