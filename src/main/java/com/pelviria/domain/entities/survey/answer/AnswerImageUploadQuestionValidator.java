/*
 * Validates image and photo upload questions. Any videos attached to the question must have been
 * watched, and the answer must name a local file.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

import java.util.ArrayList;
import java.util.List;

public class AnswerImageUploadQuestionValidator extends AnswerCompositeValidator {

    public AnswerImageUploadQuestionValidator(Question question, Answer answer) {
        super(createCompositeValidationList(question, answer));
    }

    private static List<AnswerValidator> createCompositeValidationList(Question question, Answer answer) {
        List<AnswerValidator> compositeList = new ArrayList<>();
        // Order matters: an unwatched video is reported before a missing image.
        compositeList.add(new AnswerViewableMediaValidator(question, answer));
        compositeList.add(new AnswerWithImageValidator(question, answer));

        return compositeList;
    }

}
