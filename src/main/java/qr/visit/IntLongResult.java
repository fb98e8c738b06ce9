package qr.visit;

public class IntLongResult implements MediaAwareResult {

    public int intValue;
    public long longValue;

    @Override
    public void setTimestamp(long timestamp) {
      // The timestamp lands in longValue and is read back through getLongValue.
      this.longValue = timestamp;
    }

    @Override
    public void accept(ResultVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    /**
     * The position is whatever intValue holds. This result is never complete.
     */
    @Override
    public int getPosition() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public long getLongValue() {
        return longValue;
    }
}
