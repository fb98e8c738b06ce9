/*
 * Callbacks through which AnswerController delivers a loaded answer or an error message.
 */
package app.question;

import survey2.BaseAnswer;

public interface QuestionView {
    void showQuestion(BaseAnswer model);
    void showError(String message);
}
