/*
 * A failed, incomplete result at position 0, overriding BaseResult's default completeness with
 * false.
 */
package qr.visit;

public class EmptyResult extends BaseResult {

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

    @Override
    public boolean isSuccess() {
        return false;
    }
}
