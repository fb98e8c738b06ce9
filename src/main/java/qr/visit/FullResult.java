package qr.visit;

/**
 * The end of a submission that went through: complete, at position 100, a success.
 */
public class FullResult extends BaseResult {

    @Override
    public void accept(ResultVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getPosition() {
        return 100;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
