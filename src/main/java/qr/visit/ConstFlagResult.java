/*
 * A submission event whose completeness is fixed at construction.
 */
package qr.visit;

public class ConstFlagResult implements SubmissionEvent {

    public final boolean flag;

    public ConstFlagResult(boolean flag){
        this.flag = flag;
    }

    @Override
    public void accept(ResultVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean isComplete() {
        return flag;
    }

    @Override
    public int getPosition() {
        // Position is -1 whatever the flag holds.
        return -1;
    }
}
