/*
 * Produces one SelvoVioRequest for each video answer that is ready to upload, across every survey
 * waiting for submission. execute zips the answer-submission config, built from the session, with
 * the session token into a SelvoVioProperties holder. For each waiting survey it then loads the
 * survey's answers, flattens the answer map, and lets VideoAnswerReadyForSubmissionMapper keep or
 * drop each answer using the filter and the config's wifi-only flag. Each answer that remains
 * becomes a request carrying the survey title and id, the question id and the selected local file
 * name.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SelvoVioRequest;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.services.config.answersubmission.AnswerSubmissionServiceConfig;
import com.pelviria.domain.services.config.answersubmission.AnswerSubmissionServiceConfigFactory;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.mapper.VideoAnswerReadyForSubmissionMapper;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Encapsulates all the logic that filters videos (surveys) that are ready to submit.
 * Filtering logic is encapsulated in {@link ValidateMediaSubmissionRequirementsFilter} class.
 *
 */
public class GetVideosPendingSubmissionUseCaseImpl implements GetVideosPendingSubmissionUseCase {

    private final ExecutionSchedulers schedulers;
    private final SurveyRepository surveyRepository;
    private final SessionRepository sessionRepository;
    private final AnswerRepository answerRepository;
    /**
     * Passed unchanged into every VideoAnswerReadyForSubmissionMapper this class creates.
     */
    private final ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirements;

    public GetVideosPendingSubmissionUseCaseImpl(ExecutionSchedulers schedulers,
                                                 SurveyRepository surveyRepository,
                                                 SessionRepository sessionRepository,
                                                 AnswerRepository answerRepository,
                                                 ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirements) {
        this.schedulers = schedulers;
        this.surveyRepository = surveyRepository;
        this.sessionRepository = sessionRepository;
        this.answerRepository = answerRepository;
        this.validateMediaSubmissionRequirements = validateMediaSubmissionRequirements;
    }

    @Override
    public Observable<SelvoVioRequest> execute(final boolean throwExceptionIfConditionsNotMet) {
        // A new config factory is created on each call, so every execution reads the config from
        // the session repository. Zip emits a properties holder only after both the config and the
        // token have emitted.
        return Observable.zip(
                new AnswerSubmissionServiceConfigFactory(sessionRepository).createConfig(),
                sessionRepository.getToken(),
                concatenateVideoProperties())
                .flatMap(new Func1<SelvoVioProperties, Observable<SelvoVioRequest>>() {
                    @Override
                    public Observable<SelvoVioRequest> call(SelvoVioProperties properties) {
                        // flatMap merges the requests from all waiting surveys into one stream. A
                        // survey with no ready videos contributes nothing, and requests from
                        // different surveys may interleave.
                        return surveyRepository.findSurveysWaitingForSubmission()
                                .flatMap(filterSurveysWithVideosReadyToSubmission(properties, throwExceptionIfConditionsNotMet));
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Combines the two zipped values into the holder that the later stages read.
     */
    private Func2<AnswerSubmissionServiceConfig, String, SelvoVioProperties> concatenateVideoProperties() {
        return new Func2<AnswerSubmissionServiceConfig, String, SelvoVioProperties>() {
            @Override
            public SelvoVioProperties call(AnswerSubmissionServiceConfig config, String token) {
                return new SelvoVioProperties(config, token);
            }
        };
    }

    /**
     * For one survey, emits zero or more requests. An error from the answer lookup or from the
     * mapper ends the whole execute stream.
     */
    private Func1<Survey, Observable<SelvoVioRequest>> filterSurveysWithVideosReadyToSubmission(final SelvoVioProperties properties, final boolean throwExceptionIfConditionsNotMet) {
        return new Func1<Survey, Observable<SelvoVioRequest>>() {
            @Override
            public Observable<SelvoVioRequest> call(final Survey survey) {
                return answerRepository.findAll(survey.getId())
                        // rx doesn't have an specific operator for iterating map entries
                        .flatMap(iterateAnswerMap())
                        // this will get all the answers that comply with the media submission requirements.
                        // the range of videos may be between 0..n
                        .flatMap(new VideoAnswerReadyForSubmissionMapper(validateMediaSubmissionRequirements,
                                properties.getConfig().isWifiOnlyVideoUploadEnabled(),
                                !throwExceptionIfConditionsNotMet))
                        .flatMap(mapAnswerToSelvoVioRequest(survey));
            }
        };
    }

    /**
     * Observable.from accepts the map because AnswerMap iterates over Answer values, so each
     * answer becomes a separate emission.
     */
    private Func1<AnswerMap, Observable<Answer>> iterateAnswerMap() {
        return new Func1<AnswerMap, Observable<Answer>>() {
            @Override
            public Observable<Answer> call(AnswerMap answers) {
                return Observable.from(answers);
            }
        };
    }

    /**
     * The survey is captured per call, so every request built for it shares the same title and id.
     */
    private Func1<Answer, Observable<SelvoVioRequest>> mapAnswerToSelvoVioRequest(final Survey survey) {
        return new Func1<Answer, Observable<SelvoVioRequest>>() {
            @Override
            public Observable<SelvoVioRequest> call(Answer answer) {
                return Observable.just(new SelvoVioRequest(survey.getSurveyTitle(),
                        survey.getId(),
                        answer.getQuestionId(),
                        answer.getSelectedLocalFileName()));
            }
        };
    }

    /**
     * Plain holder for the two zipped values; in this class only the config's wifi-only flag is
     * read from it.
     */
    private class SelvoVioProperties {

        public AnswerSubmissionServiceConfig getConfig() {
            return config;
        }

        public void setConfig(AnswerSubmissionServiceConfig config) {
            this.config = config;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        private AnswerSubmissionServiceConfig config;
        private String token;

        public SelvoVioProperties(AnswerSubmissionServiceConfig config, String token) {
            this.config = config;
            this.token = token;
        }
    }
}
