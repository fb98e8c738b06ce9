/*
 * Runs the selected-options checks on one matrix row's question and answer, adding nothing of its
 * own.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

public class AnswerRowValidator extends AnswerSelectedOptionsValidator {

    public AnswerRowValidator(Question question, Answer answer) {
        super(question, answer);
    }

}
