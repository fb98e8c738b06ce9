package qr.visit;

/**
 * This keeps BaseResult's complete default but reports position 100 and never success.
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
        return false;
    }
}
