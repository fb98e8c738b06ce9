/*
 * Requires the answer to record at least one of its question's media items as evaluated. Questions
 * without media skip the check. Where media exist, a single evaluated id among them is enough;
 * otherwise ImageRequiredException is thrown.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Question;

import java.util.List;
import java.util.Set;

import survey.errors.ImageRequiredException;

public class AnswerMediaLoadedValidator extends BaseAnswerValidator {

    public AnswerMediaLoadedValidator(Question question, Answer answer) {
        super(question, answer);
    }

    private boolean isMediaEvaluated() {
        final List<Media> mediaList = getQuestion().getMedia();
        final Set<Long> evaluatedMediaIds = getAnswer().getEvaluatedMediaIds();

        // Stops at the first media id found in the evaluated set. For media ids 5 and 7 and
        // evaluated ids {7}, the result is true.
        for (final Media media : mediaList) {
            if (evaluatedMediaIds.contains(media.getId())) {
                return true;
            }
        }

        return false;
    }

    private boolean mustBeValidated() {
        return getQuestion().getMedia().size() > 0;
    }

    @Override
    public void validate() throws ImageRequiredException {
        // mustBeValidated is checked first, so an empty media list never reaches the evaluated-id
        // lookup.
        if (mustBeValidated() && !isMediaEvaluated()) {
            throw new ImageRequiredException();
        }
    }
}
