package qr.visit;

/**
 * This result is never complete and reports position 0. setTimestamp overwrites the timestamp
 * given to the constructor.
 */
public class ThrowableResult implements MediaAwareResult {

    public Throwable error;
    public long timestamp;


    public ThrowableResult(long timestamp, Throwable error) {
        this.timestamp = timestamp;
        this.error = error;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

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

    public Throwable getError() {
        return error;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
