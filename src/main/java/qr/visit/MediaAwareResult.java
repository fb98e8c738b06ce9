package qr.visit;

/**
 * Each implementation keeps the question id that setQuestionId gives it.
 */
public interface MediaAwareResult extends SubmissionEvent{
    void setQuestionId(long questionId);
}
