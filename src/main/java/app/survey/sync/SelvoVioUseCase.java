/*
 * Combines the flag source and the user token into a SubmissionInput. For each input it walks
 * every survey from the survey repository, loads that survey's answers and sends each one through
 * VideoAnswerReadyForSubmissionMapper. Each answer the mapper emits becomes a SelvoVioRequest
 * carrying the survey title and id, the answer's question id and its local file name. Work is
 * subscribed on the io scheduler and delivered on the main one.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SelvoVioRequest;

import app.state.FlagHolder;
import app.state.FlagSource;
import account.SettingsStore;
import repository.AnswerRepository;
import repository.SurveyRepository;
import scheduling.SchedulerProvider;
import rx.Observable;
import com.pelviria.domain.usecases.survey.answer.mapper.VideoAnswerReadyForSubmissionMapper;
import rx.functions.Func1;
import rx.functions.Func2;
import processing.AnswerProcessor;

/**
 * Builds one SelvoVioRequest for each answer the media loader lets through, across every
 * survey.
 */
public class SelvoVioUseCase implements VideoSubmitter {

    private final SchedulerProvider schedulers;
    private final SurveyRepository surveyRepository;
    private final SettingsStore settingsStore;
    private final AnswerRepository answerRepository;
    /**
     * The same instance is shared by every mapper built in createSurveySubmission, across all
     * surveys and passes.
     */
    private final AnswerProcessor answerProcessor;

    public SelvoVioUseCase(SchedulerProvider schedulers, SurveyRepository surveyRepository, SettingsStore settingsStore, AnswerRepository answerRepository, AnswerProcessor answerProcessor) {
        this.schedulers = schedulers;
        this.surveyRepository = surveyRepository;
        this.settingsStore = settingsStore;
        this.answerRepository = answerRepository;
        this.answerProcessor = answerProcessor;
    }

    @Override
    public Observable<SelvoVioRequest> prepareSelvoVio(final boolean interactive) {
        // zip pairs the nth flag emission with the nth token emission, and each pair starts a
        // fresh pass over all surveys. An emission left without a partner makes no input.
        return Observable.zip(new FlagSource(settingsStore).observeFlag(), settingsStore.getUserToken(), createSubmissionInputs())
                .flatMap(new Func1<SubmissionInput, Observable<SelvoVioRequest>>() {
                    @Override
                    public Observable<SelvoVioRequest> call(final SubmissionInput input) {
                        return surveyRepository.getSurveys()
                                .flatMap(createSurveySubmission(input, interactive));
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }

    /**
     * Used as the zip function; it stores the user name alongside the flag holder in the input.
     */
    private Func2<FlagHolder, String, SubmissionInput> createSubmissionInputs() {
        return new Func2<FlagHolder, String, SubmissionInput>() {
            @Override
            public SubmissionInput call(final FlagHolder flagHolder, final String userName) {
                return new SubmissionInput(flagHolder, userName);
            }
        };
    }

    private Func1<Survey, Observable<SelvoVioRequest>> createSurveySubmission(final SubmissionInput input, final boolean interactive) {
        return new Func1<Survey, Observable<SelvoVioRequest>>() {
            @Override
            public Observable<SelvoVioRequest> call(final Survey survey) {
                // The mapper gets the flag holder's current value and the negation of interactive.
                // Example: prepareSelvoVio(true) passes false as the mapper's third argument.
                return answerRepository.loadAnswerMap(survey.getId())
                        .flatMap(toAnswerObservable())
                        .flatMap(new VideoAnswerReadyForSubmissionMapper(answerProcessor, input.getFlagHolder().getValue(), !interactive))
                        .flatMap(requestVideoFor(survey));
            }
        };
    }

    /**
     * Flattens an answer map into one emission per answer, so the mapper sees the answers one at a
     * time.
     */
    private Func1<AnswerMap, Observable<Answer>> toAnswerObservable() {
        return new Func1<AnswerMap, Observable<Answer>>() {
            @Override
            public Observable<Answer> call(AnswerMap answerMap) {
                return Observable.from(answerMap);
            }
        };
    }

    /**
     * Builds one request for each answer that reaches this step; the title and id come from the
     * survey being walked.
     */
    private Func1<Answer, Observable<SelvoVioRequest>> requestVideoFor(final Survey survey) {
        return new Func1<Answer, Observable<SelvoVioRequest>>() {
            @Override
            public Observable<SelvoVioRequest> call(Answer answer) {
                return Observable.just(new SelvoVioRequest(survey.getSurveyTitle(), survey.getId(), answer.getQuestionId(), answer.getSelectedLocalFileName()));
            }
        };
    }

    /**
     * Holds one zipped pair of flag holder and user name for the length of one pass.
     */
    private class SubmissionInput {

        private FlagHolder flagHolder;
        private String userName;

        SubmissionInput(FlagHolder flagHolder, String userName) {
            this.flagHolder = flagHolder;
            this.userName = userName;
        }

        public FlagHolder getFlagHolder() {
            return flagHolder;
        }
    }

}
