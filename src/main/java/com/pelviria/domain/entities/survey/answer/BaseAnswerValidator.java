package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

/**
 * Base of the validators that check one answer against the rules of its question.
 */
public abstract class BaseAnswerValidator implements AnswerValidator {

    private final Question question;
    private final Answer answer;

    public BaseAnswerValidator(Question question, Answer answer) {
        this.question = question;
        this.answer = answer;
    }

    protected Question getQuestion() {
        return question;
    }

    protected Answer getAnswer() {
        return answer;
    }
}
