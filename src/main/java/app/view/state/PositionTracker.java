/*
 * Contract that reports an int position and whether something is complete.
 */
package app.view.state;

public interface PositionTracker {
    int getPosition();
    boolean isComplete();
}
