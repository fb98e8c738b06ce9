/*
 * Requires every video among the question's media to be marked as evaluated on the answer,
 * throwing VideoWatchException at the first one that is not. Media that are not videos are
 * ignored.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Question;

import survey.errors.VideoWatchException;

public class AnswerViewableMediaValidator extends BaseAnswerValidator {

    public AnswerViewableMediaValidator(Question question, Answer answer) {
        super(question, answer);
    }

    private boolean isMediaNotEvaluated(final long mediaId) {
        return !getAnswer().isMediaEvaluated(mediaId);
    }

    @Override
    public void validate() throws VideoWatchException {
        // A question with no media, or with only non-video media, passes. A single unwatched video
        // among several is enough to fail.
        for (final Media media : getQuestion().getMedia()) {
            if (media.isVideo() && isMediaNotEvaluated(media.getId())) {
                throw new VideoWatchException();
            }
        }
    }

}
