/*
 * Receives error messages for display, such as a failed answer submission.
 */
package app.question;

public interface ErrorListener {

    void showError(String errorMessage);
}
