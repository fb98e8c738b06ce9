/*
 * Requires the answer to carry a local file name for an image upload, and throws
 * MissingImageException otherwise.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

import survey.errors.MissingImageException;

public class AnswerWithImageValidator extends BaseAnswerValidator {

    public AnswerWithImageValidator(Question question, Answer answer) {
        super(question, answer);
    }

    @Override
    public void validate() throws MissingImageException {
        final String file = getAnswer().getSelectedLocalFileName();
        // Null and empty names both count as no file chosen.
        if (file == null || file.isEmpty()) {
            throw new MissingImageException();
        }
    }

}
