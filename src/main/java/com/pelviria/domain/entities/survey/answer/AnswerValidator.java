/*
 * Common contract for all synchronous answer checks. validate returns normally when the answer is
 * acceptable and reports the first problem it finds by throwing one of the listed checked
 * exceptions. Composite and single-rule validators both implement it, so they can be nested and
 * run the same way.
 */
package com.pelviria.domain.entities.survey.answer;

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

public interface AnswerValidator {

    void validate() throws WordLimitException,
            QuestionAnswerException,
            EmptyTextAnswerException,
            MissingImageException,
            ImageRequiredException,
            NoOptionSelectedException,
            RowsIncompleteException,
            OptionCountException,
            MinOptionsException,
            MissingVideoException,
            VideoWatchException;

}
