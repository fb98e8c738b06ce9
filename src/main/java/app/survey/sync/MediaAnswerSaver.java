/*
 * For a TextResponse, stores its text as the answer's local file name and tags the answer with the
 * media type given at construction; other response types add nothing.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import survey2.ResponseBase;
import survey2.TextResponse;

public class MediaAnswerSaver extends AnswerSaveUseCase {

    /**
     * Fixed for each saver instance and written onto every TextResponse answer it saves.
     */
    private final int mediaType;

    public MediaAnswerSaver(SchedulerProvider schedulers, long surveyContextId, long questionId, AnswerRepository answerRepository, int mediaType) {
        super(schedulers, surveyContextId, questionId, answerRepository);
        this.mediaType = mediaType;
    }

    @Override
    protected void applyResult(Answer answer, ResponseBase response) {
        if (response instanceof TextResponse) {
            answer.setSelectedLocalFileName(((TextResponse) response).getText());
            answer.setMediaType(mediaType);
        }
    }

}
