/*
 * A mutable event whose completeness is the flag field and whose position is the count, with the
 * question id set through setQuestionId.
 */
package qr.visit;

public class FlagCountResult implements MediaAwareResult {

    public boolean flag;
    public int count;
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
        return flag;
    }

    @Override
    public int getPosition() {
        // The count is returned as set, with no range check.
        return count;
    }


    public long getQuestionId() {
        return questionId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
