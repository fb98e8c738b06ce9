package clock;

import android.os.SystemClock;

public final class SystemClockSource implements TimeSource {

    public static final Companion Companion = new Companion(null);

    @Override
    public long monotonicMicros() {
        ol.a_2.a_3 companion = ol.a_2.e;
        // elapsedRealtime keeps counting through deep sleep and never jumps backwards, unlike
        // wall-clock time.
        return ol.c_2.p(SystemClock.elapsedRealtime(), ol.d_2.MILLISECONDS);
    }

    @Override
    public long epochMicros() {
        // Milliseconds times 1000 gives microseconds; e.g. 1,500 ms becomes 1,500,000.
        return System.currentTimeMillis() * 1000;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(fl.g_2 marker) {
            this();
        }
    }
}
