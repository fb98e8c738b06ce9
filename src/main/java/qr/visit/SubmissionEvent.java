/*
 * Adds visitor dispatch to PositionTracker, from which each event takes isComplete and
 * getPosition.
 */
package qr.visit;

import app.view.state.PositionTracker;

public interface SubmissionEvent extends PositionTracker {
    void accept(ResultVisitor visitor);
}
