/*
 * Combines several AnswerValidator instances into one by running them in list order; each
 * question-type validator in this package is assembled this way. The first child to throw stops
 * the loop, so only the earliest failing check is reported and later validators never run.
 */
package com.pelviria.domain.entities.survey.answer;

import java.util.List;

import survey.errors.WordLimitException;
import survey.errors.QuestionAnswerException;
import survey.errors.EmptyTextAnswerException;
import survey.errors.MissingImageException;
import survey.errors.ImageRequiredException;
import survey.errors.NoOptionSelectedException;
import survey.errors.RowsIncompleteException;
import survey.errors.OptionCountException;
import survey.errors.MinOptionsException;
import survey.errors.MissingVideoException;
import survey.errors.VideoWatchException;

public class AnswerCompositeValidator implements AnswerValidator {

    /**
     * Public and mutable. Its order decides which error wins when several checks would fail.
     */
    public List<AnswerValidator> validatorList;

    public AnswerCompositeValidator(List<AnswerValidator> validatorList) {
        this.validatorList = validatorList;
    }

    @Override
    public void validate() throws WordLimitException,
            QuestionAnswerException,
            EmptyTextAnswerException,
            MissingImageException,
            ImageRequiredException,
            NoOptionSelectedException,
            RowsIncompleteException,
            OptionCountException,
            MinOptionsException,
            MissingVideoException,
            VideoWatchException {
        // An empty list passes without throwing, while a null list would throw
        // NullPointerException here.
        for (AnswerValidator validator : validatorList) {
            validator.validate();
        }
    }

}
