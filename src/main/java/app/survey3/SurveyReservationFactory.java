/*
 * Builds a survey reservation presenter from fragment arguments and from services held by the
 * application's service locator. Both use cases receive the survey context id read from the
 * arguments and the same QuestionModule instance, so reading the context and reserving the survey
 * work on the same context.
 */
package app.survey3;

import android.os.Bundle;

import app.di.QuestionModule;
import app.mvp.BaseFactory;
import app.survey2.GetSurveyContextUseCase;
import app.survey2.ReserveGeolocatedSurveyUseCase;

import account.SettingsStore;

import repository.SurveyCache;
import repository.SurveyRepository;

import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.meseemsapp.PelviRiaApplication;

import reservation.SurveyReservationPresenter;

public class SurveyReservationFactory extends BaseFactory {
    public static SurveyReservationPresenter createPresenter(Bundle arguments) {
        // Bundle.getLong returns 0 when the key is missing, so in that case both use cases receive
        // context id 0.
        long surveyContextId = arguments.getLong("com.pelviria.meseemsapp.modules.survey.surveyreservation.SURVEYRESERVATION_SURVEYCONTEXTID_ARG");
        QuestionModule questionModule = new QuestionModule();
        SurveyCache surveyCache = PelviRiaApplication.getServiceLocator().get(SurveyCache.class);
        SurveyRepository surveyRepository = PelviRiaApplication.getServiceLocator().get(SurveyRepository.class);
        SettingsStore settingsStore = PelviRiaApplication.getServiceLocator().get(SettingsStore.class);
        SurveyApiService apiService = PelviRiaApplication.getServiceLocator().get(SurveyApiService.class);
        GetSurveyContextUseCase surveyContextUseCase = new GetSurveyContextUseCase(questionModule, surveyContextId, surveyCache);
        ReserveGeolocatedSurveyUseCase reserveUseCase = new ReserveGeolocatedSurveyUseCase(questionModule, surveyContextId, settingsStore, surveyCache, surveyRepository, apiService);
        return new SurveyReservationPresenter(reserveUseCase, surveyContextUseCase);
    }
}
