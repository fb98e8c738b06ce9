/*
 * Carries the input for saving an image-upload answer: the shared save fields plus the absolute
 * path of the image.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import java.util.Set;

public class ImageUploadQuestionAnswerInput extends SaveAnswerInput {

    private String imageAbsolutePath;

    public ImageUploadQuestionAnswerInput(long questionId, Set<Long> evaluatedMediaIds, int answeringTimeInSeconds, String imageAbsolutePath) {

        // The submission state always starts at 0 and can only be changed afterwards through
        // setSubmissionState.
        super(questionId, evaluatedMediaIds, answeringTimeInSeconds, 0);
        this.imageAbsolutePath = imageAbsolutePath;
    }

    public String getImageAbsolutePath() {
        return imageAbsolutePath;
    }
}
