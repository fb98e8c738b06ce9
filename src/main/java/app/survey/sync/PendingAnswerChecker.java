/*
 * Turns the count of a survey's answers that pass VideoAnswerReadyForSubmissionMapper into a
 * yes/no stream. The wifi-only setting is read first. The survey's answers are then loaded, fed
 * one by one through the mapper, and the results are counted; a VideosAwaitingForWifiException
 * from that chain is read as a count of one. The count stream starts with zero, so subscribers
 * first see false and then the real answer.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;

import account.SettingsStore;
import app.survey4.SurveyCounter;
import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import rx.Observable;
import com.pelviria.domain.usecases.survey.answer.mapper.VideoAnswerReadyForSubmissionMapper;
import rx.functions.Func1;
import processing.AnswerProcessor;
import com.pelviria.domain.usecases.survey.answer.exceptions.VideosAwaitingForWifiException;

/**
 * Reports whether a survey still has answers that the media loader lets through, with the
 * wifi-only upload setting as it is when asked.
 */
public class PendingAnswerChecker {

    private final AnswerRepository answerRepository;
    /**
     * Passed to loadAnswerMap as the key for the answers that are checked.
     */
    private final long surveyId;
    private final SettingsStore settingsStore;
    private final SchedulerProvider schedulers;
    private final SurveyCounter surveyCounter;

    public PendingAnswerChecker(AnswerRepository answerRepository, long surveyId, SettingsStore settingsStore, SchedulerProvider schedulers, SurveyCounter surveyCounter) {
        this.answerRepository = answerRepository;
        this.surveyId = surveyId;
        this.settingsStore = settingsStore;
        this.schedulers = schedulers;
        this.surveyCounter = surveyCounter;
    }

    /**
     * Emits false at once, then true or false once the count is known. Example: two answers pass
     * the mapper, giving false and then true. An error other than VideosAwaitingForWifiException
     * ends the stream after the first false.
     */
    public Observable<Boolean> hasPendingAnswers() {
        // The wifi-only setting is read once, then the answers are counted with it.
        return settingsStore.isWifiVideoUploadOnly().flatMapObservable(new Func1<Boolean, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(final Boolean wifiOnly) {

                // The mapper gets a new AnswerProcessor over surveyCounter, the wifi flag just
                // read, and false as its third argument. count() emits a single total after every
                // answer has been through it.
                return answerRepository.loadAnswerMap(surveyId)
                        .flatMap(new Func1<AnswerMap, Observable<Answer>>() {
                            @Override
                            public Observable<Answer> call(AnswerMap answers) {
                                return Observable.from(answers);
                            }
                        })
                        .flatMap(new VideoAnswerReadyForSubmissionMapper(new AnswerProcessor(surveyCounter), wifiOnly, false))
                        .count()
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends Integer>>() {
                            @Override
                            public Observable<? extends Integer> call(Throwable throwable) {
                                // A VideosAwaitingForWifiException counts as one pending answer, so the
                                // result becomes true. Any other error propagates and ends the
                                // stream.
                                if (throwable instanceof VideosAwaitingForWifiException) {
                                    return Observable.just(1);
                                }
                                return Observable.error(throwable);
                            }
                        });
            }
        })
                .startWith(0).flatMap(new Func1<Integer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Integer count) {
                        // Any count above zero means answers are pending; the leading zero from
                        // startWith maps to false.
                        return Observable.just(count > 0);
                    }
                })
                .observeOn(schedulers.main())
                .subscribeOn(schedulers.io());


    }
}
