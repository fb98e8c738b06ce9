/*
 * An event that is never complete, reports position 0 and carries no data.
 */
package qr.visit;

public class ErrorResult implements SubmissionEvent {

    @Override
    public void accept(ResultVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public int getPosition() {
        return 0;
    }
}
