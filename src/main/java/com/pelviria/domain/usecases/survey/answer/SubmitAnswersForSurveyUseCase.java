/*
 * Sends every stored answer of one survey context to the server and reports progress as
 * AnswerSubmissionNotification items. The answer map is read once and first checked by the media
 * filter: if any code says a video awaits wifi or is ready to send, a single
 * VideoPendingSubmissionNotification is emitted and nothing is sent. Otherwise answers become
 * DTOs, matrix and ranking questions have their answering time pooled across the question and its
 * rows in that same AnswerMap, and the pooled times are copied into the DTOs. The request then
 * goes out with the session token, and only a non-empty server result makes the survey and its
 * answers be marked as submitted locally.
 */
package com.pelviria.domain.usecases.survey.answer;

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
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.services.config.answersubmission.AnswerSubmissionServiceConfig;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.SubmitAnswersNotification;
import com.pelviria.domain.services.progress.answersubmission.VideoPendingSubmissionNotification;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.exceptions.AnswerWithMediaNotUploadedException;
import com.pelviria.domain.usecases.survey.answer.exceptions.ServerAnswerSubmissionValidationException;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter.MediaSubmissionRequirement;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class SubmitAnswersForSurveyUseCase {

    private ExecutionSchedulers schedulers;
    private SessionRepository sessionRepository;
    private AnswerRepository answerRepository;
    private SurveyRepository surveyRepository;
    private SurveyApiService surveyApiService;
    private ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirements;

    public SubmitAnswersForSurveyUseCase(ExecutionSchedulers schedulers,
                                         SessionRepository sessionRepository,
                                         AnswerRepository answerRepository,
                                         SurveyRepository surveyRepository,
                                         SurveyApiService surveyApiService,
                                         ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirements) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.answerRepository = answerRepository;
        this.surveyRepository = surveyRepository;
        this.surveyApiService = surveyApiService;
        this.validateMediaSubmissionRequirements = validateMediaSubmissionRequirements;
    }

    /**
     * Each AnswerMap from findAll is handled on its own. The same answerMap instance is changed by
     * the pooling step and then read by the copy step, so those two steps must keep their order.
     */
    public Observable<AnswerSubmissionNotification> execute(final long surveyContextId, final AnswerSubmissionServiceConfig config) {
        return
                answerRepository
                        .findAll(surveyContextId)
                        .flatMap(new Func1<AnswerMap, Observable<AnswerSubmissionNotification>>() {
                            @Override
                            public Observable<AnswerSubmissionNotification> call(final AnswerMap answerMap) {
                                // exists emits exactly one Boolean: true as soon as one code
                                // matches, false once the filter's codes run out without a match,
                                // including when it returns no codes.
                                return Observable.from(validateMediaSubmissionRequirements.execute(answerMap, config.isWifiOnlyVideoUploadEnabled()))
                                        .exists(new Func1<Integer, Boolean>() {
                                            @Override
                                            public Boolean call(Integer errorCode) {
                                                // codes that mean a video still has to be submitted
                                                return errorCode == MediaSubmissionRequirement.VideoAwaitingWifi ||
                                                        errorCode == MediaSubmissionRequirement.VideoReadyForSubmission;
                                            }
                                        })
                                        .flatMap(new Func1<Boolean, Observable<AnswerSubmissionNotification>>() {
                                            @Override
                                            public Observable<AnswerSubmissionNotification> call(Boolean isVideoWaitingSubmission) {
                                                // This path completes normally after one
                                                // notification, so callers see no error and no
                                                // request is made.
                                                if (isVideoWaitingSubmission) {
                                                    return Observable.just((AnswerSubmissionNotification) new VideoPendingSubmissionNotification());
                                                }

                                                // The conversion function is called directly on the
                                                // map already in hand; if any answer still holds
                                                // media waiting to be sent, the stream ends here
                                                // with AnswerWithMediaNotUploadedException.
                                                return mapEntityToDtoFailingIfHasMediaForSubmission(surveyContextId, config).call(answerMap)
                                                        .flatMap(emitEachAppAnswerDto())
                                                        .flatMap(adjustCompoundQuestionTimeAnsweringByAnswer(surveyContextId, answerMap))
                                                        .toList()
                                                        .flatMap(updateQuestionRowsAnsweringTime(answerMap))
                                                        .flatMap(new Func1<List<AppAnswerDto>, Observable<AnswerSubmissionNotification>>() {
                                                            @Override
                                                            public Observable<AnswerSubmissionNotification> call(List<AppAnswerDto> answerDtos) {
                                                                return submitAnswers(answerDtos, surveyContextId);
                                                            }
                                                        });
                                            }
                                        });
                            }
                        })
                        .observeOn(schedulers.getObserveScheduler())
                        .subscribeOn(schedulers.getSubscribeScheduler());
    }

    /**
     * Splits the DTO list into single items. An empty list emits nothing, toList then yields an
     * empty list, and the request is still sent with no answers.
     */
    private Func1<List<AppAnswerDto>, Observable<AppAnswerDto>> emitEachAppAnswerDto() {
        return new Func1<List<AppAnswerDto>, Observable<AppAnswerDto>>() {
            @Override
            public Observable<AppAnswerDto> call(List<AppAnswerDto> appAnswerDtos) {
                return Observable.just(appAnswerDtos)
                        .flatMapIterable(new Func1<List<AppAnswerDto>, Iterable<AppAnswerDto>>() {
                            @Override
                            public Iterable<AppAnswerDto> call(List<AppAnswerDto> appAnswerDtos) {
                                return appAnswerDtos;
                            }
                        });
            }
        };
    }

    /**
     * The DTO is passed on once per Question emitted by findQuestion; if that lookup completes
     * without emitting, the DTO is left out of the request.
     */
    private Func1<AppAnswerDto, Observable<AppAnswerDto>> adjustCompoundQuestionTimeAnsweringByAnswer(final long surveyContextId, final AnswerMap answerMap) {
        return new Func1<AppAnswerDto, Observable<AppAnswerDto>>() {
            @Override
            public Observable<AppAnswerDto> call(final AppAnswerDto answerDto) {
                return surveyRepository.findQuestion(surveyContextId, answerDto.QuestionId)
                        .flatMap(getQuestionRowsAnsweringTime(answerMap, answerDto));
            }
        };
    }

    /**
     * Replaces each DTO's AnsweringTime with the seconds now held by its answer, which for matrix
     * and ranking entries is the pooled total. A DTO whose QuestionId is not a key of answerMap
     * keeps the time set by the mapper.
     */
    private Func1<List<AppAnswerDto>, Observable<List<AppAnswerDto>>> updateQuestionRowsAnsweringTime(final AnswerMap answerMap) {
        return new Func1<List<AppAnswerDto>, Observable<List<AppAnswerDto>>>() {
            @Override
            public Observable<List<AppAnswerDto>> call(List<AppAnswerDto> answerDtos) {

                for (AppAnswerDto answerDto : answerDtos) {
                    if (answerMap.containsKey(answerDto.QuestionId)) {
                        Answer answer = answerMap.get(answerDto.QuestionId);
                        answerDto.AnsweringTime = answer.getAnsweringTimeInSeconds();
                    }
                }

                return Observable.just(answerDtos);
            }
        };
    }

    /**
     * For a matrix or ranking question, adds the question's own seconds to those of every row that
     * has an answer and writes that sum back to all of them. Example: question 10 s, rows at 5 s
     * and 7 s, a third row unanswered gives 22, so the question and both answered rows end up at
     * 22 while the unanswered row gets no entry. A null question, another type, or null rows leave
     * the map untouched.
     */
    private Func1<Question, Observable<AppAnswerDto>> getQuestionRowsAnsweringTime(final AnswerMap answerMap, final AppAnswerDto appAnswerDto) {
        return new Func1<Question, Observable<AppAnswerDto>>() {
            @Override
            public Observable<AppAnswerDto> call(Question question) {
                if (question != null) {

                    boolean isMatrix = question.getTypeEnum() == Question.QuestionType.Matrix;
                    boolean isRanking = question.getTypeEnum() == Question.QuestionType.Ranking;
                    boolean isCompoundQuestion = isMatrix || isRanking;

                    if (isCompoundQuestion && question.getRows() != null) {

                        // The question's own answer is read without a containsKey check, so it
                        // must be in answerMap whenever the question has rows.
                        int totalAnsweringTime = answerMap.get(question.getId()).getAnsweringTimeInSeconds();

                        for (Row row : question.getRows()) {
                            if (answerMap.containsKey(row.getId())) {
                                totalAnsweringTime += answerMap.get(row.getId()).getAnsweringTimeInSeconds();
                            }
                        }

                        // Kept as a separate loop after the sum so each row receives the full
                        // total rather than a running partial sum.
                        for (Row row : question.getRows()) {
                            if (answerMap.containsKey(row.getId())) {
                                answerMap.get(row.getId()).setAnsweringTimeInSeconds(totalAnsweringTime);
                            }
                        }

                        answerMap.get(question.getId()).setAnsweringTimeInSeconds(totalAnsweringTime);
                    }
                }

                return Observable.just(appAnswerDto);
            }
        };
    }

    /**
     * Builds DTOs in the map's iteration order. The first answer with media still waiting aborts
     * the whole list with an error carrying the context id, so partial lists are never emitted.
     */
    private Func1<AnswerMap, Observable<List<AppAnswerDto>>> mapEntityToDtoFailingIfHasMediaForSubmission(final long surveyContextId, final AnswerSubmissionServiceConfig config) {
        return new Func1<AnswerMap, Observable<List<AppAnswerDto>>>() {
            @Override
            public Observable<List<AppAnswerDto>> call(AnswerMap answerMap) {

                List<AppAnswerDto> list = new ArrayList<>();

                for (Answer answer : answerMap) {
                    if (answer.hasMediaWaitingForSubmission()) {
                        return Observable.error(new AnswerWithMediaNotUploadedException(surveyContextId));
                    } else {
                        list.add(AnswerDtoMapper.mapToDto(answer));
                    }
                }

                return Observable.just(list);
            }
        };
    }

    /**
     * The token comes from the session repository, so the request is built only after it emits; an
     * error from getToken ends the stream before anything is sent.
     */
    private Observable<AnswerSubmissionNotification> submitAnswers(final List<AppAnswerDto> answerDtos, final long surveyContextId) {
        return sessionRepository
                .getToken()
                .flatMap(new Func1<String, Observable<AnswerSubmissionNotification>>() {
                    @Override
                    public Observable<AnswerSubmissionNotification> call(String token) {
                        SubmitAnswersRequest submitAnswersRequest = new SubmitAnswersRequest();
                        submitAnswersRequest.Token = token;
                        submitAnswersRequest.Answers = answerDtos;

                        // merge subscribes to the just first, and it emits at once, so
                        // SubmitAnswersNotification(false) always comes before the server outcome;
                        // an error from the API call passes through to the caller.
                        return Observable.merge(
                                Observable.just(new SubmitAnswersNotification(false)),
                                surveyApiService
                                        .submitAnswers(submitAnswersRequest)
                                        .flatMap(mapSubmissionResponseToNotification(surveyContextId)));
                    }
                });
    }

    /**
     * A non-null, non-empty Results list counts as success; null or empty becomes
     * ServerAnswerSubmissionValidationException wrapping the response. On success zip needs one
     * item from each side, the survey save and the collected answer saves, before it emits
     * SubmitAnswersNotification(true).
     */
    private Func1<SubmitAnswersResponse, Observable<AnswerSubmissionNotification>> mapSubmissionResponseToNotification(final long surveyContextId) {
        return new Func1<SubmitAnswersResponse, Observable<AnswerSubmissionNotification>>() {
            @Override
            public Observable<AnswerSubmissionNotification> call(SubmitAnswersResponse response) {
                if (response.Results != null && !response.Results.isEmpty()) {
                    return Observable.zip(
                            markSurveyAsSubmitted(surveyContextId),
                            markAnswersAsSubmitted(surveyContextId).toList(),
                            new Func2<Void, List<Void>, AnswerSubmissionNotification>() {
                                @Override
                                public AnswerSubmissionNotification call(Void aVoid, List<Void> aVoid2) {
                                    return new SubmitAnswersNotification(true);
                                }
                            });
                }

                return Observable.error(new ServerAnswerSubmissionValidationException(response));
            }
        };
    }

    /**
     * Reloads the survey for this context, sets its submitted flag and saves it; the emitted Void
     * comes from the save.
     */
    private Observable<Void> markSurveyAsSubmitted(final long surveyContextId) {
        return surveyRepository
                .find(surveyContextId)
                .flatMap(new Func1<Survey, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Survey survey) {
                        survey.setAsSubmitted();
                        return surveyRepository.createOrUpdate(survey);
                    }
                });
    }

    /**
     * Reads the answers again from the repository instead of reusing the map used for the request,
     * flags each as submitted and saves it, emitting one Void per saved answer.
     */
    private Observable<Void> markAnswersAsSubmitted(long surveyContextId) {
        return answerRepository
                .findAll(surveyContextId)
                .flatMap(new Func1<AnswerMap, Observable<Answer>>() {
                    @Override
                    public Observable<Answer> call(AnswerMap answerMap) {
                        return Observable.from(answerMap);
                    }
                })
                .flatMap(new Func1<Answer, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Answer answer) {
                        answer.setAsSubmitted();
                        return answerRepository.createOrUpdate(answer);
                    }
                });
    }
}
