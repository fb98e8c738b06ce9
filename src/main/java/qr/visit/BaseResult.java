/*
 * Base for results that are complete by default, leaving success to subclasses.
 */
package qr.visit;

public abstract class BaseResult implements SubmissionEvent {
    @Override
    public boolean isComplete() {
        return true;
    }

    public abstract boolean isSuccess();
}
