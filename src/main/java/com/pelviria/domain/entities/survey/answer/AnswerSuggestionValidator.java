/*
 * Validates the free-text suggestion part of an answer. The suggestion must be non-empty unless
 * the question allows empty answers, and its word count must not exceed the question's maximum.
 * Open questions are always checked, while other types are checked only when the answer has
 * selected the suggestion and the question allows suggestions.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

import survey.errors.WordLimitException;
import survey.errors.EmptyTextAnswerException;

public class AnswerSuggestionValidator extends BaseAnswerValidator {

    public AnswerSuggestionValidator(Question question, Answer answer) {
        super(question, answer);
    }

    private boolean doesNotAllowEmptyAnswer() {
        return !getQuestion().isAllowEmptyAnswer();
    }

    private int getNumberOfExceededWordsInAnswerSuggestion() {
        // The result is positive only when the answer is over the limit. With a maximum of 50 and
        // 53 words, the result is 3, and that number is passed to WordLimitException.
        return getAnswer().getNumberOfWordsInSuggestion() - getQuestion().getMaxWordsInAnswer();
    }

    private boolean isSuggestionEmpty() {
        return !getAnswer().hasAnswerSuggestion();
    }

    private boolean shouldValidateAnswerSuggestion() {
        boolean shouldValidate = true;

        switch (getQuestion().getTypeEnum()) {
            case Open:
                break;
            default:
                if (!getAnswer().isAnswerSuggestionSelected() || !getQuestion().isAllowAnswerSuggestion()) {
                    shouldValidate = false;
                }
                break;
        }

        return shouldValidate;
    }

    @Override
    public void validate() throws WordLimitException,
            EmptyTextAnswerException {
        if (shouldValidateAnswerSuggestion()) {
            // An empty suggestion is accepted here when the question allows empty answers, but the
            // word-count check still runs afterwards.
            if (isSuggestionEmpty() && doesNotAllowEmptyAnswer()) {
                throw new EmptyTextAnswerException();
            }

            int numberOfExceededWords = getNumberOfExceededWordsInAnswerSuggestion();

            if (numberOfExceededWords > 0) {
                throw new WordLimitException(numberOfExceededWords);
            }
        }
    }

}
