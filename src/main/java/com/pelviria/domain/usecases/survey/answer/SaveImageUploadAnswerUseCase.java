/*
 * Saves an answer to an image-upload question. On top of the common fields it records the local
 * path of the chosen image and the media type fixed when the use case was built.
 * SubmitAnswerMediasUseCase later reads that path and media type to find and upload the image.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.ImageUploadQuestionAnswerInput;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;

public class SaveImageUploadAnswerUseCase extends SaveAnswerUseCase {

    /**
     * Fixed per instance, so every answer saved through this use case gets the same media type.
     */
    private int mediaType;

    public SaveImageUploadAnswerUseCase(ExecutionSchedulers schedulers,
                                        long surveyContextId,
                                        long questionId,
                                        AnswerRepository answerRepository,
                                        int mediaType)
    {
        super(schedulers, surveyContextId, questionId, answerRepository);
        this.mediaType = mediaType;
    }

    @Override
    protected void configureAnswerWithAnswerInput(Answer answer, SaveAnswerInput input) {
        // Input of any other type is ignored without error, and the answer is saved with only the
        // generic fields.
        if (input instanceof ImageUploadQuestionAnswerInput) {
            ImageUploadQuestionAnswerInput questionInput = (ImageUploadQuestionAnswerInput) input;
            answer.setSelectedLocalFileName(questionInput.getImageAbsolutePath());
            answer.setMediaType(this.mediaType);
        }
    }
}
