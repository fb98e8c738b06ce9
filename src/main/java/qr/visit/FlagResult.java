/*
 * Like ConstFlagResult, but flag is a public non-final field, so completeness follows any later
 * change to it; position is always -1.
 */
package qr.visit;

public class FlagResult implements SubmissionEvent {

    public boolean flag;

    public FlagResult(boolean flag){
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
        return -1;
    }
}
