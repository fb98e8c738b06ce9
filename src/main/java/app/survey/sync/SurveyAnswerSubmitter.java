/*
 * Sends a survey's stored answers to the server once a local status check passes. The processor
 * runs on the answer map, and a status of 30 or 40 among its results yields an ErrorResult with
 * nothing sent. Otherwise each answer becomes a DTO, stopping if any answer still waits for media;
 * each DTO's question is looked up so Matrix and Ranking questions can pool answering times in the
 * shared map, and the final times are then copied onto the DTOs. A non-empty server result marks
 * the survey and its answers as submitted.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.dtos.AppAnswerDto;
import com.pelviria.domain.networking.survey.mappers.AnswerDtoMapper;
import com.pelviria.domain.networking.survey.requests.SubmitAnswersRequest;
import com.pelviria.domain.networking.survey.responses.SubmitAnswersResponse;
import survey.errors.SubmitAnswersException;
import survey.errors.SurveyContextException;
import processing.AnswerProcessor;
import repository.AnswerRepository;
import repository.SurveyRepository;
import qr.visit.ConstFlagResult;
import qr.visit.ErrorResult;
import qr.visit.SubmissionEvent;
import scheduling.SchedulerProvider;
import account.SettingsStore;
import app.state.FlagHolder;

import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class SurveyAnswerSubmitter {
    final private AnswerRepository answerRepository;
    final private SurveyRepository surveyRepository;
    final private SchedulerProvider schedulers;
    final private SettingsStore sessionStore;
    final private SurveyApiService apiService;
    final private AnswerProcessor answerProcessor;

    public SurveyAnswerSubmitter(SchedulerProvider schedulers, SettingsStore sessionStore,
                                 AnswerRepository answerRepository,
                                 SurveyRepository surveyRepository, SurveyApiService apiService,
                                 AnswerProcessor answerProcessor) {
        this.schedulers = schedulers;
        this.sessionStore = sessionStore;
        this.answerRepository = answerRepository;
        this.surveyRepository = surveyRepository;
        this.apiService = apiService;
        this.answerProcessor = answerProcessor;
    }

    /**
     * The value held by flagHolder goes to answerProcessor, and its status decides whether anything
     * is sent at all.
     */
    public Observable<SubmissionEvent> submitAnswers(long surveyId, FlagHolder flagHolder) {
        // Loading and processing are subscribed on the io scheduler; events are delivered on the
        // main scheduler.
        return answerRepository.loadAnswerMap(surveyId)
                .flatMap(new SubmitAnswersStep(this, flagHolder, surveyId))
                .observeOn(this.schedulers.main())
                .subscribeOn(this.schedulers.io());
    }

    /**
     * For Matrix and Ranking questions with rows, adds the question's own answering time to that
     * of every row that has an answer and writes the total back onto all of them. Example:
     * question 10 s, rows answered 5 s and 7 s gives 22 s on all three, while an unanswered row is
     * left out of both loops.
     */
    private Func1<Question, Observable<AppAnswerDto>> createTimingAdjuster(final AnswerMap answers, final AppAnswerDto appAnswer) {
        return new Func1<Question, Observable<AppAnswerDto>>() {
            @Override
            public Observable<AppAnswerDto> call(Question question) {
                if (question != null
                        && (question.getTypeEnum() == Question.QuestionType.Matrix || question.getTypeEnum() == Question.QuestionType.Ranking)
                        && question.getRows() != null) {
                    int totalTime = answers.get(question.getId()).getAnsweringTimeInSeconds();

                    for (Row row : question.getRows()) {
                        if (answers.containsKey(row.getId())) {
                            totalTime += answers.get(row.getId()).getAnsweringTimeInSeconds();
                        }
                    }

                    // A second pass is needed because the total is only known once every row has
                    // been added.
                    for (Row row : question.getRows()) {
                        if (answers.containsKey(row.getId())) {
                            answers.get(row.getId()).setAnsweringTimeInSeconds(totalTime);
                        }
                    }

                    answers.get(question.getId()).setAnsweringTimeInSeconds(totalTime);
                }
                // The DTO is returned as it came in; the adjusted times live only in the shared
                // AnswerMap, and createAnsweringTimeCopier copies them from there.
                return Observable.just(appAnswer);
            }
        };
    }

    /**
     * Looks up the question behind each DTO so timing can be adjusted; a null question passes the
     * DTO through unchanged, while a lookup that emits nothing leaves the DTO out of the list sent
     * later.
     */
    private Func1<AppAnswerDto, Observable<AppAnswerDto>> createAnswerDtoStep(final long surveyId, final AnswerMap answers) {
        return new Func1<AppAnswerDto, Observable<AppAnswerDto>>() {
            @Override
            public Observable<AppAnswerDto> call(AppAnswerDto appAnswerDto) {
                return surveyRepository
                        .getQuestion(surveyId, appAnswerDto.QuestionId)
                        .flatMap(createTimingAdjuster(answers, appAnswerDto));
            }
        };
    }

    /**
     * Turns the built list into a stream of single DTOs so each can get its own question lookup.
     */
    private Func1<List<AppAnswerDto>, Observable<AppAnswerDto>> createListFlattener() {
        return new Func1<List<AppAnswerDto>, Observable<AppAnswerDto>>() {
            @Override
            public Observable<AppAnswerDto> call(List<AppAnswerDto> appAnswerDtos) {
                return Observable
                        .just(appAnswerDtos)
                        .flatMapIterable(new Func1<Iterable<AppAnswerDto>, Iterable<AppAnswerDto>>() {
                            @Override
                            public Iterable<AppAnswerDto> call(Iterable<AppAnswerDto> appAnswerDtos) {
                                return appAnswerDtos;
                            }
                        });
            }
        };
    }

    /**
     * Processor statuses that block submission.
     */
    static private final int STATUS_COMPLETE_BUT_NOT_VALID = 30;
    static private final int STATUS_ACCESS_DENIED = 40;

    /**
     * Returns true for status 30 or 40; the comparison unboxes the Integer, so a null status
     * throws NullPointerException.
     */
    public class IsRetryableStatus implements Func1<Integer, Boolean> {
        private final SubmitAnswersStep parentStep;

        public IsRetryableStatus(SubmitAnswersStep parentStep) {
            this.parentStep = parentStep;
        }

        @Override
        public Boolean call(Integer status) {
            return status == STATUS_COMPLETE_BUT_NOT_VALID || status == STATUS_ACCESS_DENIED;
        }
    }

    /**
     * Holds the flag holder, survey id and owning submitter; the nested steps reach all three
     * through their parentStep chain.
     */
    private class SubmitAnswersStep implements Func1<AnswerMap, Observable<SubmissionEvent>> {
        private final FlagHolder flagHolder;
        private final long surveyId;
        private final SurveyAnswerSubmitter submitter;

        public SubmitAnswersStep(SurveyAnswerSubmitter surveyAnswerSubmitter, FlagHolder flagHolder, long surveyId) {
            this.submitter = surveyAnswerSubmitter;
            this.flagHolder = flagHolder;
            this.surveyId = surveyId;
        }

        @Override
        public Observable<SubmissionEvent> call(AnswerMap answers) {
            // exists emits one Boolean: true as soon as a blocking status appears, false when the
            // statuses end without one, including when there are none.
            return Observable.from(this.submitter.answerProcessor.execute(answers, flagHolder.getValue()))
                    .exists(new IsRetryableStatus(this))
                    .flatMap(new SubmitBranchStep(this, answers));
        }
    }

    private class SubmitBranchStep implements Func1<Boolean, Observable<SubmissionEvent>> {
        private final SubmitAnswersStep parentStep;
        private final AnswerMap answers;

        public SubmitBranchStep(SubmitAnswersStep parentStep, AnswerMap answers) {
            this.parentStep = parentStep;
            this.answers = answers;
        }

        @Override
        public Observable<SubmissionEvent> call(Boolean isAlreadyError) {
            // A blocking status ends the flow with a lone ErrorResult; nothing is mapped or sent.
            if (isAlreadyError) {
                return Observable.just(new ErrorResult());
            }

            // The time copier runs only after toList has collected every DTO, because adjusting a
            // later question can change times of answers whose DTOs already passed; copying
            // earlier could miss those changes.
            return this.parentStep.submitter
                    .createAnswerListBuilder(this.parentStep.surveyId, this.parentStep.flagHolder)
                    .call(answers)
                    .flatMap(this.parentStep.submitter.createListFlattener())
                    .flatMap(this.parentStep.submitter.createAnswerDtoStep(this.parentStep.surveyId, answers))
                    .toList()
                    .flatMap(this.parentStep.submitter.createAnsweringTimeCopier(answers))
                    .flatMap(new SubmitResultMapper(this));
        }
    }

    /**
     * Hands the finished DTO list and the survey id to sendAnswers.
     */
    private class SubmitResultMapper implements Func1<List<AppAnswerDto>, Observable<SubmissionEvent>> {
        private final SubmitBranchStep branch;

        public SubmitResultMapper(SubmitBranchStep branch) {
            this.branch = branch;
        }

        @Override
        public Observable<SubmissionEvent> call(List<AppAnswerDto> answers) {
            return this.branch.parentStep.submitter.sendAnswers(answers, this.branch.parentStep.surveyId);
        }
    }

    /**
     * Overwrites each DTO's AnsweringTime with the time now held in the map under its QuestionId;
     * DTOs whose id is absent keep the value they were mapped with.
     */
    private Func1<List<AppAnswerDto>, Observable<List<AppAnswerDto>>> createAnsweringTimeCopier(final AnswerMap answersMap) {
        return new Func1<List<AppAnswerDto>, Observable<List<AppAnswerDto>>>() {
            @Override
            public Observable<List<AppAnswerDto>> call(List<AppAnswerDto> appAnswerDtos) {
                for (AppAnswerDto appAnswerDto : appAnswerDtos) {
                    if (answersMap.containsKey(appAnswerDto.QuestionId)) {
                        appAnswerDto.AnsweringTime = answersMap.get(appAnswerDto.QuestionId).getAnsweringTimeInSeconds();
                    }
                }
                return Observable.just(appAnswerDtos);
            }
        };
    }

    /**
     * Maps answers to DTOs in the map's iteration order.
     */
    private Func1<AnswerMap, Observable<List<AppAnswerDto>>> createAnswerListBuilder(final long surveyId, final FlagHolder flagHolder) {
        return new Func1<AnswerMap, Observable<List<AppAnswerDto>>>() {
            @Override
            public Observable<List<AppAnswerDto>> call(AnswerMap answers) {

                List<AppAnswerDto> result = new ArrayList<>();

                for (Answer answer : answers) {
                    // The first answer with media still waiting ends the build with
                    // SurveyContextException, and any DTOs mapped so far are dropped.
                    if (answer.hasMediaWaitingForSubmission()) {
                        //stop when an answer still has media waiting to be submitted
                        return Observable.error(new SurveyContextException(surveyId));
                    }

                    result.add(AnswerDtoMapper.mapToDto(answer));
                }

                return Observable.just(result);
            }
        };
    }

    private Func1<SubmitAnswersResponse, Observable<SubmissionEvent>> createSubmitResponseHandler(final long surveyId) {
        return new Func1<SubmitAnswersResponse, Observable<SubmissionEvent>>() {
            @Override
            public Observable<SubmissionEvent> call(SubmitAnswersResponse submitAnswersResponse) {
                // A null or empty Results list is treated as a failed submission, and nothing is
                // marked.
                if (submitAnswersResponse.Results == null || submitAnswersResponse.Results.isEmpty()) {
                    return Observable.error(new SubmitAnswersException(submitAnswersResponse));
                }
                // Each side is collected with toList so zip fires only after all saves finish;
                // toList of an empty stream still emits an empty list, so zero answers do not
                // block the true result.
                return Observable.zip(
                        markSurveySubmitted(surveyId).toList(),
                        markAnswersSubmitted(surveyId).toList(),
                        new Func2<List<Void>, List<Void>, SubmissionEvent>() {
                            @Override
                            public SubmissionEvent call(List<Void> aVoid, List<Void> aVoid2) {
                                return new ConstFlagResult(true);
                            }
                        }
                );
            }
        };
    }

    /**
     * Reloads the answer map from the repository, flags each answer as submitted and saves it,
     * merging what every save emits.
     */
    private Observable<Void> markAnswersSubmitted(long surveyId) {
        return answerRepository
                .loadAnswerMap(surveyId)
                .flatMap(new Func1<AnswerMap, Observable<Answer>>() {
                    @Override
                    public Observable<Answer> call(AnswerMap answers) {
                        return Observable.from(answers);
                    }
                })
                .flatMap(new Func1<Answer, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Answer answer) {
                        answer.setAsSubmitted();
                        return answerRepository.saveAnswer(answer);
                    }
                });
    }

    /**
     * Loads the survey, flags it as submitted and saves it; if the lookup emits nothing there is
     * no save, yet toList still lets the zip complete.
     */
    private Observable<Void> markSurveySubmitted(long surveyId) {
        return surveyRepository
                .getSurvey(surveyId)
                .flatMap(new Func1<Survey, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Survey survey) {
                        survey.setAsSubmitted();
                        return surveyRepository.save(survey);
                    }
                });
    }

    /**
     * The value from getUserToken is what goes into the request's Token. ConstFlagResult(false) is
     * passed ahead of the server outcome.
     */
    private Observable<SubmissionEvent> sendAnswers(final List<AppAnswerDto> answers, final long surveyId) {
        return sessionStore
                .getUserToken()
                .flatMap(new Func1<String, Observable<SubmissionEvent>>() {
                    @Override
                    public Observable<SubmissionEvent> call(String token) {

                        // A new request is built for each token emitted, carrying the whole DTO
                        // list.
                        SubmitAnswersRequest request = new SubmitAnswersRequest();
                        request.Token = token;
                        request.Answers = answers;

                        // merge subscribes to the just source first, which emits at once; after
                        // the false event, each server response yields a true event or an error.
                        return Observable.merge(
                                Observable.just(new ConstFlagResult(false)),
                                apiService
                                        .submitAnswers(request)
                                        .flatMap(createSubmitResponseHandler(surveyId)));
                    }
                });
    }
}
