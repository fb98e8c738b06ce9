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
import repositories.AnswerRepository;
import repositories.SurveyRepository;
import qr.visit.ConstFlagResult;
import qr.visit.ErrorResult;
import qr.visit.SubmissionEvent;
import scheduling.SchedulerProvider;
import account.SettingsStore;
import app.state.FlagHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a survey's stored answers to the server and, once the server returns results, marks the
 * survey and every stored answer as submitted.
 */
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
     * The value held by bundle goes to answerProcessor, and its status decides whether anything is
     * sent at all.
     */
    public no.e_2<SubmissionEvent> submitAnswers2(long surveyId, FlagHolder bundle) {
        return answerRepository.getAnswers(surveyId)
                .z(new SubmitAnswersStep(this, bundle, surveyId))
                .M(this.schedulers.main())
                .c0(this.schedulers.background());
    }

    /**
     * For Matrix and Ranking questions, the question's own answer and each answered row end up
     * with the same time: the sum of all of them. For example, a question at 5s with rows at 3s
     * and 4s sets all three to 12s. The question's own id is read without a containsKey check, so
     * the map is expected to hold it. A null question, another type, or null rows leave the times
     * unchanged.
     */
    private ro.e_2<Question, no.e_2<AppAnswerDto>> createTimingAdjuster(final AnswerMap answers, final AppAnswerDto appAnswer) {
        return new ro.e_2<Question, no.e_2<AppAnswerDto>>() {
            @Override
            public no.e_2<AppAnswerDto> d(Question question) {
                if (question != null
                        && (question.getTypeEnum() == Question.QuestionType.Matrix || question.getTypeEnum() == Question.QuestionType.Ranking)
                        && question.getRows() != null) {
                    int totalTime = answers.get(question.getId()).getAnsweringTimeInSeconds();

                    for (Row row : question.getRows()) {
                        if (answers.containsKey(row.getId())) {
                            totalTime += answers.get(row.getId()).getAnsweringTimeInSeconds();
                        }
                    }

                    // A second pass is needed because the total is only known after every row has
                    // been summed.
                    for (Row row : question.getRows()) {
                        if (answers.containsKey(row.getId())) {
                            answers.get(row.getId()).setAnsweringTimeInSeconds(totalTime);
                        }
                    }

                    answers.get(question.getId()).setAnsweringTimeInSeconds(totalTime);
                }
                // The DTO is returned as it came in; the adjusted times live only in the shared
                // AnswerMap, and createTokenFiller copies them from there.
                return no.e_2.F(appAnswer);
            }
        };
    }

    /**
     * Every DTO triggers its own question load, and all of them share the one AnswerMap, so
     * adjustments from earlier DTOs are visible to later ones.
     */
    private ro.e_2<AppAnswerDto, no.e_2<AppAnswerDto>> createAnswerDtoStep(final long surveyId, final AnswerMap answers) {
        return new ro.e_2<AppAnswerDto, no.e_2<AppAnswerDto>>() {
            @Override
            public no.e_2<AppAnswerDto> d(AppAnswerDto appAnswerDto) {
                return surveyRepository
                        .getQuestion(surveyId, appAnswerDto.QuestionId)
                        .z(createTimingAdjuster(answers, appAnswerDto));
            }
        };
    }

    /**
     * The list is passed on as an Iterable of its own elements, with nothing added, dropped or
     * reordered.
     */
    private ro.e_2<List<AppAnswerDto>, no.e_2<AppAnswerDto>> createListFlattener() {
        return new ro.e_2<List<AppAnswerDto>, no.e_2<AppAnswerDto>>() {
            @Override
            public no.e_2<AppAnswerDto> d(List<AppAnswerDto> appAnswerDtos) {
                return no.e_2
                        .F(appAnswerDtos)
                        .A(new ro.e_2<Iterable<AppAnswerDto>, Iterable<AppAnswerDto>>() {
                            @Override
                            public Iterable<AppAnswerDto> d(Iterable<AppAnswerDto> appAnswerDtos) {
                                return appAnswerDtos;
                            }
                        });
            }
        };
    }

    /**
     * Status values from answerProcessor that stop the answers from being sent.
     */
    static private final int STATUS_COMPLETE_BUT_NOT_VALID = 30;
    static private final int STATUS_ACCESS_DENIED = 40;

    /**
     * A true result makes SubmitBranchStep emit ErrorResult with no network call.
     */
    public class IsRetryableStatus implements ro.e_2<Integer, Boolean> {
        private final SubmitAnswersStep parentStep;

        public IsRetryableStatus(SubmitAnswersStep parentStep) {
            this.parentStep = parentStep;
        }

        @Override
        public Boolean d(Integer integer) {
            // The Integer is unboxed for the comparison, so a null status throws
            // NullPointerException.
            return integer == STATUS_COMPLETE_BUT_NOT_VALID || integer == STATUS_ACCESS_DENIED;
        }
    }

    private class SubmitAnswersStep implements ro.e_2<AnswerMap, no.e_2<SubmissionEvent>> {
        private final FlagHolder flagHolder;
        private final long surveyId;
        private final SurveyAnswerSubmitter submitter;

        public SubmitAnswersStep(SurveyAnswerSubmitter surveyAnswerSubmitter, FlagHolder flagHolder, long surveyId) {
            this.submitter = surveyAnswerSubmitter;
            this.flagHolder = flagHolder;
            this.surveyId = surveyId;
        }

        @Override
        public no.e_2<SubmissionEvent> d(AnswerMap answers) {
            return no.e_2.D(this.submitter.answerProcessor.process(answers, flagHolder.getValue()))
                    .v(new IsRetryableStatus(this))
                    .z(new SubmitBranchStep(this, answers));
        }
    }

    private class SubmitBranchStep implements ro.e_2<Boolean, no.e_2<SubmissionEvent>> {
        private final SubmitAnswersStep parentStep;
        private final AnswerMap answers;

        public SubmitBranchStep(SubmitAnswersStep parentStep, AnswerMap answers) {
            this.parentStep = parentStep;
            this.answers = answers;
        }

        @Override
        public no.e_2<SubmissionEvent> d(Boolean isAlreadyError) {
            // Status 30 or 40 ends the submission here, and nothing is sent or marked as
            // submitted.
            if (isAlreadyError) {
                return no.e_2.F(new ErrorResult());
            }

            // Order matters: DTOs are built first, and this fails if any media is pending. Times
            // are adjusted per question next, and only after that are they copied into the DTOs,
            // because the copy reads the adjusted values from answers.
            return this.parentStep.submitter
                    .createAnswerListBuilder(this.parentStep.surveyId, this.parentStep.flagHolder)
                    .d(answers)
                    .z(this.parentStep.submitter.createListFlattener())
                    .z(this.parentStep.submitter.createAnswerDtoStep(this.parentStep.surveyId, answers))
                    .j0()
                    .z(this.parentStep.submitter.createTokenFiller(answers))
                    .z(new SubmitResultMapper(this));
        }
    }

    private class SubmitResultMapper implements ro.e_2<List<AppAnswerDto>, no.e_2<SubmissionEvent>> {
        private final SubmitBranchStep branch;

        public SubmitResultMapper(SubmitBranchStep branch) {
            this.branch = branch;
        }

        @Override
        public no.e_2<SubmissionEvent> d(List<AppAnswerDto> answers) {
            return this.branch.parentStep.submitter.sendAnswers(answers, this.branch.parentStep.surveyId);
        }
    }

    /**
     * Copies each question's answering time from the map into its DTO. A DTO with no matching map
     * entry keeps its existing AnswerTime. The list is changed in place and the same list is
     * returned.
     */
    private ro.e_2<List<AppAnswerDto>, no.e_2<List<AppAnswerDto>>> createTokenFiller(final AnswerMap answersMap) {
        return new ro.e_2<List<AppAnswerDto>, no.e_2<List<AppAnswerDto>>>() {
            @Override
            public no.e_2<List<AppAnswerDto>> d(List<AppAnswerDto> appAnswerDtos) {
                for (AppAnswerDto appAnswerDto : appAnswerDtos) {
                    if (answersMap.containsKey(appAnswerDto.QuestionId)) {
                        appAnswerDto.AnsweringTime = answersMap.get(appAnswerDto.QuestionId).getAnsweringTimeInSeconds();
                    }
                }
                return no.e_2.F(appAnswerDtos);
            }
        };
    }

    /**
     * Maps answers to DTOs in iteration order. The first answer that still has media waiting fails
     * the whole batch with SurveyContextException, so nothing is sent until all uploads finish. An
     * empty map gives an empty list.
     */
    private ro.e_2<AnswerMap, no.e_2<List<AppAnswerDto>>> createAnswerListBuilder(final long surveyId, final FlagHolder bundle) {
        return new ro.e_2<AnswerMap, no.e_2<List<AppAnswerDto>>>() {
            @Override
            public no.e_2<List<AppAnswerDto>> d(AnswerMap answers) {

                List<AppAnswerDto> result = new ArrayList<>();

                for (Answer answer : answers) {
                    if (answer.hasMediaWaitingForSubmission()) {
                        //stop when an answer still has media waiting to be submitted
                        return no.e_2.u(new SurveyContextException(surveyId));
                    }

                    result.add(AnswerDtoMapper.mapToDto(answer));
                }

                return no.e_2.F(result);
            }
        };
    }

    /**
     * A null or empty Results counts as a failure, and then neither the survey nor the answers are
     * marked submitted. Otherwise both records are saved before ConstFlagResult(true) is produced.
     */
    private ro.e_2<SubmitAnswersResponse, no.e_2<SubmissionEvent>> createSubmitResponseHandler(final long surveyId) {
        return new ro.e_2<SubmitAnswersResponse, no.e_2<SubmissionEvent>>() {
            @Override
            public no.e_2<SubmissionEvent> d(SubmitAnswersResponse submitAnswersResponse) {
                if (submitAnswersResponse.Results == null || submitAnswersResponse.Results.isEmpty()) {
                    return no.e_2.u(new SubmitAnswersException(submitAnswersResponse));
                }
                return no.e_2.p0(
                        submitSurveyRecord(surveyId),
                        submitAnswerRecord(surveyId),
                        new ro.f_2<Void, Void, SubmissionEvent>() {
                            @Override
                            public SubmissionEvent a(Void aVoid, Void aVoid2) {
                                return new ConstFlagResult(true);
                            }
                        }
                );
            }
        };
    }

    /**
     * Answers are reloaded from the repository instead of reusing the map that was sent, and each
     * one is saved separately.
     */
    private no.e_2<Void> submitAnswerRecord(long surveyId) {
        return answerRepository
                .getAnswers(surveyId)
                .z(new ro.e_2<AnswerMap, no.e_2<Answer>>() {
                    @Override
                    public no.e_2<Answer> d(AnswerMap answers) {
                        return no.e_2.C(answers);
                    }
                })
                .z(new ro.e_2<Answer, no.e_2<Void>>() {
                    @Override
                    public no.e_2<Void> d(Answer answer) {
                        answer.setAsSubmitted();
                        return answerRepository.save(answer);
                    }
                });
    }

    private no.e_2<Void> submitSurveyRecord(long surveyId) {
        return surveyRepository
                .getSurvey(surveyId)
                .z(new ro.e_2<Survey, no.e_2<Void>>() {
                    @Override
                    public no.e_2<Void> d(Survey survey) {
                        survey.setAsSubmitted();
                        return surveyRepository.save(survey);
                    }
                });
    }

    /**
     * The value from getUserName is what goes into the request's Token. ConstFlagResult(false) is
     * passed ahead of the server outcome.
     */
    private no.e_2<SubmissionEvent> sendAnswers(final List<AppAnswerDto> answers, final long surveyId) {
        return sessionStore
                .getUserName()
                .z(new ro.e_2<String, no.e_2<SubmissionEvent>>() {
                    @Override
                    public no.e_2<SubmissionEvent> d(String token) {

                        SubmitAnswersRequest request = new SubmitAnswersRequest();
                        request.Token = token;
                        request.Answers = answers;

                        return no.e_2.K(
                                no.e_2.F(new ConstFlagResult(false)),
                                apiService
                                        .submitAnswers(request)
                                        .z(createSubmitResponseHandler(surveyId)));
                    }
                });
    }
}
