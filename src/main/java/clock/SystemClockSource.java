/*
 * Reads time from two clocks: the monotonic value turns SystemClock elapsed-realtime milliseconds
 * into a Kotlin duration, while the epoch value multiplies wall-clock milliseconds by 1000, so
 * 1500 ms becomes 1,500,000.
 */
package clock;

import android.os.SystemClock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class SystemClockSource implements TimeSource {

    public static final Companion Companion = new Companion(null);

    @Override
    public long monotonicMicros() {
        return DurationKt.toDuration(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
    }

    @Override
    public long epochMicros() {
        return System.currentTimeMillis() * 1000;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
