/*
 * Builds the survey reservation screen from a survey context id. createIntent puts the id into an
 * Intent aimed at SurveyReservationActivity. createPresenter reads the id back from a Bundle, gets
 * the repositories and the API service from the application injector, and wires two use cases into
 * a new presenter. Both methods use the same argument key, so the id written by one is the id read
 * by the other.
 */
package com.pelviria.meseemsapp.modules.survey.surveyreservation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.LoadReservableSurveyUseCase;
import com.pelviria.domain.usecases.survey.ReserveSurveyUseCase;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;
import com.pelviria.meseemsapp.modules.survey.surveyreservation.presenter.SurveyReservationPresenter;

/**
 * Entry point for the Survey Reservation Module.
 *
 * Initializing this module will start asking for confirmation to reserve a particular Survey.
 * If the user confirms that reservation, then it is performed.
 */
public class SurveyReservationRouter extends AbstractCleanRouter {

    /**
     * The package prefix keeps this key distinct from extras that other modules put into the same
     * Bundle.
     */
    public static final String SURVEYRESERVATION_SURVEYCONTEXTID_ARG = "com.pelviria.meseemsapp.modules.survey.surveyreservation.SURVEYRESERVATION_SURVEYCONTEXTID_ARG";

    public static SurveyReservationPresenter createPresenter(Bundle args) {
        // Bundle.getLong returns 0 when the key is absent, so a Bundle not built by createIntent
        // gives context id 0 instead of raising an error.
        long surveyContextId = args.getLong(SURVEYRESERVATION_SURVEYCONTEXTID_ARG);

        // One scheduler set is created for each presenter, and both use cases below share it.
        DefaultUseCaseSchedulers defaultUseCaseSchedulers = new DefaultUseCaseSchedulers();
        ReservableSurveyRepository reservableSurveyRepository = PelviRiaApplication.getInjector().getDependency(ReservableSurveyRepository.class);
        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);
        SessionRepository sessionRepository = PelviRiaApplication.getInjector().getDependency(SessionRepository.class);
        SurveyApiService surveyApiService = PelviRiaApplication.getInjector().getDependency(SurveyApiService.class);

        // Both use cases capture surveyContextId when they are constructed, so a presenter serves
        // exactly one survey, and a different survey needs a new presenter.
        LoadReservableSurveyUseCase lrsuc = new LoadReservableSurveyUseCase(defaultUseCaseSchedulers, surveyContextId, reservableSurveyRepository);
        ReserveSurveyUseCase rsuc = new ReserveSurveyUseCase(defaultUseCaseSchedulers, surveyContextId, sessionRepository, reservableSurveyRepository, surveyRepository, surveyApiService);

        return new SurveyReservationPresenter(rsuc, lrsuc);
    }

    /**
     * Create the Intent to Start the module
     * @param context from where it is called.
     * @return the Intent to be passed to <code>startActivity</code>
     */
    public static Intent createIntent(Context context, long surveyContextId) {
        Intent intent = new Intent(context, SurveyReservationActivity.class);

        Bundle args = new Bundle();
        // createPresenter reads the id back under this same key.
        args.putLong(SURVEYRESERVATION_SURVEYCONTEXTID_ARG, surveyContextId);
        intent.putExtras(args);

        return intent;
    }

}
