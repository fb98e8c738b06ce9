/*
 * Loads one survey by context id from the RxJava 2 survey repository and wraps it in a
 * SurveyRequiredPermissionsModel. execute converts the Single built by createRxSingle into the
 * project's Single type, and createRxSingle stays public for RxJava 2 callers. The id is passed
 * per call rather than fixed at construction.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class LoadSurveyRequiredPermissionsUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SurveyRepositoryRx2 surveyRepository;

    public LoadSurveyRequiredPermissionsUseCase(ExecutionSchedulersRx2 schedulers, SurveyRepositoryRx2 surveyRepository) {
        this.schedulers = schedulers;
        this.surveyRepository = surveyRepository;
    }

    public Single<SurveyRequiredPermissionsModel> execute(long surveyContextId) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(surveyContextId));
    }

    public io.reactivex.Single<SurveyRequiredPermissionsModel> createRxSingle(long surveyContextId) {
        // Being a Single, exactly one model or one error reaches the subscriber; an error from
        // findRx2 passes through map unchanged.
        return surveyRepository.findRx2(surveyContextId)
                .map(getSurveyRequiredPermissions())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<Survey, SurveyRequiredPermissionsModel> getSurveyRequiredPermissions() {
        return new Function<Survey, SurveyRequiredPermissionsModel>() {
            @Override
            public SurveyRequiredPermissionsModel apply(Survey survey) {
                return new SurveyRequiredPermissionsModel(survey);
            }
        };
    }
}
