/*
 * Picks the validator that matches a question's type and reads that question's answer from the
 * AnswerMap. A null input or a missing answer produces an EmptyAnswerValidator. In those cases the
 * returned validator always throws QuestionAnswerException instead of the factory failing.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;

public class AnswerValidatorFactory {

    public static AnswerValidator create(Question question, AnswerMap answerMap) {
        if (question == null || answerMap == null) {
            // With a null question there is no id to report, so -1 is used as the question id in
            // the resulting exception.
            return new EmptyAnswerValidator(-1);
        } else {
            final Answer answer = answerMap.get(question.getId());

            // An answer under the question's own id is required even for matrix and ranking
            // questions, which are afterwards validated against the whole map.
            if (answer == null) return new EmptyAnswerValidator(question.getId());

            switch (question.getTypeEnum()) {
                case Open:
                    return new AnswerOpenQuestionValidator(question, answer);
                case ImageUpload:
                case PhotoUpload:
                    return new AnswerImageUploadQuestionValidator(question, answer);
                case VideoUpload:
                    return new AnswerVideoUploadQuestionValidator(question, answer);
                case Matrix:
                case Ranking:
                    return new AnswerMatrixQuestionValidator(question, answerMap);
                case Informative:
                case Binary:
                case Quiz:
                    return new AnswerInformativeQuestionValidator(question, answer);
                case MultipleChoice:
                case Rating:
                    // A question flagged as a row gets a validator that accepts anything.
                    if (question.isRow()) {
                        return new AnswerRowMultipleChoiceValidator();
                    } else {
                        return new AnswerMultipleChoiceValidator(question, answer);
                    }
                default:
                    // Any type not listed above is treated as unanswered, so its validation always
                    // fails.
                    return new EmptyAnswerValidator(question.getId());
            }
        }
    }

}
