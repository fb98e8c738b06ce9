/*
 * Screen operations a survey session drives: loading state, question display, progress, links,
 * results and closing.
 */
package app.survey.session;

public interface SurveySessionView {

    void showLoading();

    void showQuestion(long questionId);

    void openUrl(String url);

    void navigateToResult(long contextId);

    void finishScreen();

    void updateProgress(long index, long totalCount);
}
