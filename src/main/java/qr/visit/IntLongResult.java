/*
 * A mutable progress event tagged with a question id, which the visitor receives through its
 * IntLongResult overload.
 */
package qr.visit;

public class IntLongResult implements MediaAwareResult {

    public int progress;
    public long questionId;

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

    /**
     * The position is whatever progress holds. This result is never complete.
     */
    @Override
    public int getPosition() {
        return progress;
    }

    /**
     * No bounds are applied; getPosition reports the value exactly as given.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getQuestionId() {
        return questionId;
    }
}
