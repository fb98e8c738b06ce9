/*
 * Saves one answer to the repository, acting as a template for each question type.
 * createObservable builds a new Answer when subscribed to and fills the fields every type shares.
 * It then calls the subclass hook configureAnswerWithAnswerInput for the type-specific fields and
 * writes the result with createOrUpdate.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;

import rx.Observable;
import rx.functions.Func0;

public abstract class SaveAnswerUseCase {
    private ExecutionSchedulers schedulers;
    private long surveyContextId;
    private AnswerRepository answerRepository;

    /**
     * questionId is accepted but not stored; the question id saved always comes from the
     * SaveAnswerInput.
     */
    public SaveAnswerUseCase(ExecutionSchedulers schedulers, long surveyContextId, long questionId,
                             AnswerRepository answerRepository)
    {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.answerRepository = answerRepository;
    }

    public Observable<Void> createObservable(final SaveAnswerInput answerInput){
        // defer postpones building and saving until subscription, so the work runs on the
        // subscribe scheduler, and each new subscription builds and saves the answer again.
        Observable<Void> observable = Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                Answer answer = createAnswerWithGenericParams(answerInput);
                // The generic fields are set first, so the subclass hook can overwrite any of
                // them.
                configureAnswerWithAnswerInput(answer, answerInput);

                return answerRepository.createOrUpdate(answer);
            }
        });

        return observable
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Answer createAnswerWithGenericParams(SaveAnswerInput answerInput){
        // The Answer is built fresh from the input and the stored survey context id, not read from
        // the repository.
        Answer answer = new Answer(answerInput.getQuestionId(), surveyContextId);

        // A null media id list is skipped, leaving whatever value the Answer constructor set.
        if (answerInput.getEvaluatedMediaIds() != null){
            answer.setEvaluatedMediaIds(answerInput.getEvaluatedMediaIds());
        }

        answer.setAnsweringTimeInSeconds(answerInput.getAnsweringTimeInSeconds());
        answer.setSubmissionState(answerInput.getSubmissionState());

        return answer;
    }

    protected abstract void configureAnswerWithAnswerInput(Answer answer, SaveAnswerInput input);
}
