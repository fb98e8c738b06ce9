/*
 * Pairs a question model with a flag saying whether it is selected.
 */
package survey.model;

public class QuestionSelection {
	public QuestionModel question;
	public boolean selected;
}
