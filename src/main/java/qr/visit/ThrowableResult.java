/*
 * Wraps an error and the id of the question it belongs to as a submission event, handed to the
 * visitor through its ThrowableResult overload.
 */
package qr.visit;

/**
 * This result is never complete and reports position 0. setQuestionId overwrites the questionId
 * given to the constructor.
 */
public class ThrowableResult implements MediaAwareResult {

    public Throwable error;
    public long questionId;


    /**
     * Neither argument is checked, so error may be null, and getError then returns null.
     */
    public ThrowableResult(long questionId, Throwable error) {
        this.questionId = questionId;
        this.error = error;
    }

    @Override
    public void setQuestionId(long questionId) {
        this.questionId = questionId;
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

    public long getQuestionId() {
        return questionId;
    }
}
