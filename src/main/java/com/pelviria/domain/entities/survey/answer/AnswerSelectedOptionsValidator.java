/*
 * Checks how many alternatives an answer selected against the question's selection limit, counting
 * a selected free-text suggestion as one alternative. The sign of the limit picks the rule. A
 * positive limit means exactly that many, a negative limit means at most its absolute value, and
 * zero only requires at least one selection. A question with a non-null but empty options list
 * passes without any check.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

import survey.errors.NoOptionSelectedException;
import survey.errors.OptionCountException;
import survey.errors.MinOptionsException;

public class AnswerSelectedOptionsValidator extends BaseAnswerValidator {

    public AnswerSelectedOptionsValidator(Question question, Answer answer) {
        super(question, answer);
    }

    private boolean didNotSelectExactNumberOfAlternatives(final int numberOfSelectedAlternatives) {
        return numberOfSelectedAlternatives != getQuestion().getSelectionLimit();
    }

    private boolean didSelectMoreAlternativesThanAllowed(final int numberOfSelectedAlternatives) {
        // Uses the absolute value, so a limit of -3 allows up to 3 selections.
        return numberOfSelectedAlternatives > Math.abs(getQuestion().getSelectionLimit());
    }

    private boolean hasOptions() {
        // A null options list counts as having options, so validation still runs; only a non-null
        // empty list skips it.
        return getQuestion().getOptions() == null || !getQuestion().getOptions().isEmpty();
    }

    private int numberOfSelectedAlternatives() {
        int numberOfAlternatives = 0;

        // A selected suggestion adds one to the count. With the suggestion selected and option ids
        // {4, 9}, the total is 3.
        if (getAnswer().isAnswerSuggestionSelected()) numberOfAlternatives += 1;
        if (getAnswer().getSelectedOptionIds() != null)
            numberOfAlternatives += getAnswer().getSelectedOptionIds().size();

        return numberOfAlternatives;
    }

    private boolean shouldSelectExactNumberOfAlternatives() {
        return getQuestion().getSelectionLimit() > 0;
    }

    private boolean shouldSelectLessThanSelectionLimit() {
        return getQuestion().getSelectionLimit() < 0;
    }

    @Override
    public void validate() throws NoOptionSelectedException,
            OptionCountException,
            MinOptionsException {
        if (hasOptions()) {
            final int numberOfSelectedAlternatives = numberOfSelectedAlternatives();

            // Zero selections fail first, whatever the sign of the limit.
            if (numberOfSelectedAlternatives == 0) {
                throw new NoOptionSelectedException();
            } else if (shouldSelectExactNumberOfAlternatives() && didNotSelectExactNumberOfAlternatives(numberOfSelectedAlternatives)) {
                throw new OptionCountException(getQuestion().getSelectionLimit());
            } else if (shouldSelectLessThanSelectionLimit() && didSelectMoreAlternativesThanAllowed(numberOfSelectedAlternatives)) {
                throw new MinOptionsException(Math.abs(getQuestion().getSelectionLimit()));
            } else {
                // Valid
            }
        } else {
            // Valid
        }
    }

}
