/*
 * Supplies two readings: wall-clock epoch time and monotonic elapsed time.
 */
package clock;

public interface TimeSource {
    abstract long epochMicros();

    abstract long monotonicMicros();
}
