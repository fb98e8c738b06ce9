/*
 * Extends the shared answer view model with the local file name of the image chosen for an
 * image-upload answer, read from the Answer at construction.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import com.pelviria.domain.entities.survey.Answer;

public class ImageUploadAnswerViewModel extends AnswerViewModel {

    private String selectedLocalFileName;

    public ImageUploadAnswerViewModel(Answer answer) {
        super(answer);
        selectedLocalFileName = answer.getSelectedLocalFileName();
    }

    public String getSelectedLocalFileName() {
        return selectedLocalFileName;
    }

}
