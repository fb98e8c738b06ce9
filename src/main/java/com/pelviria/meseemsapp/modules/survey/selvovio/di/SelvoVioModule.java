/*
 * Builds the objects behind the SelvoVio screen: a presenter bound to the view passed at
 * construction, the two video use cases it drives, and the job that submits videos through the
 * survey API. Each method only constructs its object from arguments supplied by the component;
 * scoping and caching happen outside this class.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio.di;

import android.content.Context;

import com.pelviria.domain.medias.VideoSubmitterJob;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCaseImpl;
import com.pelviria.domain.usecases.survey.answer.SubmitVideoUseCase;
import com.pelviria.domain.usecases.survey.answer.SubmitVideoUseCaseImpl;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;
import com.pelviria.library.services.answersubmission.VideoSubmitterJobImpl;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioContract;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SelvoVioModule {

    /**
     * Captured at construction and passed to every presenter this module builds, so the view
     * cannot be swapped without a new module.
     */
    private SelvoVioContract.View view;

    public SelvoVioModule(SelvoVioContract.View view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    public SelvoVioContract.Actions providePresenter(Context ctx,
                                                            GetVideosPendingSubmissionUseCase getVideosPendingSubmissionUseCase,
                                                            SubmitVideoUseCase submitVideoUseCase,
                                                            SessionRepository sessionRepository) {

        // The view comes from this module's field rather than a parameter, alongside the context
        // and use cases resolved by the component.
        SelvoVioPresenter presenter = new SelvoVioPresenter(ctx, this.view, getVideosPendingSubmissionUseCase, submitVideoUseCase, sessionRepository);
        return presenter;
    }

    @PerActivity
    @Provides
    public GetVideosPendingSubmissionUseCase provideGetVideosPendingSubmissionUseCase(ExecutionSchedulers executionSchedulers,
                                                                                      SurveyRepository surveyRepository,
                                                                                      SessionRepository sessionRepository,
                                                                                      AnswerRepository answerRepository,
                                                                                      ValidateMediaSubmissionRequirementsFilter mediaSubmissionRequirementsFilter) {

        // Passes its five dependencies through unchanged and in the same order to the
        // implementation.
        return new GetVideosPendingSubmissionUseCaseImpl(executionSchedulers, surveyRepository, sessionRepository, answerRepository, mediaSubmissionRequirementsFilter);
    }

    @PerActivity
    @Provides
    public SubmitVideoUseCase provideSubmitVideoUseCase(VideoSubmitterJob videoSubmitterJob,
                                                        ExecutionSchedulers executionSchedulers,
                                                        AnswerRepository answerRepository) {
        // The argument order differs from this method's parameters: the implementation takes
        // schedulers, then repository, then the job.
        return new SubmitVideoUseCaseImpl(executionSchedulers, answerRepository, videoSubmitterJob);
    }

    @PerActivity
    @Provides
    public VideoSubmitterJob providesVideoSubmitterJob(
            Context ctx,
            SurveyApiService surveyApiService) {

        // The implementation's constructor takes the API service before the context, the reverse
        // of this method's parameter order.
        return new VideoSubmitterJobImpl(surveyApiService, ctx);
    }
}
