/*
 * Builds the survey cover screen and its presenter. newInstance stores the survey context id and
 * the geolocation flag in the fragment's arguments under fixed keys. createPresenter later reads
 * the id back from those arguments and builds one presenter from three use cases that share a
 * fresh QuestionModule and the survey repository, plus a location source, both taken from the
 * application's service locator.
 */
package survey.cover;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import api.PagedLoader;

import app.di.QuestionModule;
import app.survey2.CheckStatusUseCase;
import app.survey2.LoadSurveyUseCase;
import app.survey2.SurveyEventBus;

import repository.SurveyRepository;

import com.pelviria.meseemsapp.PelviRiaApplication;

public class SurveyCoverFactory {
    /**
     * Both keys must match the literals read in createPresenter and in the fragment's own
     * createPresenter, or the values come back as their defaults.
     */
    public static Fragment newInstance(long surveyContextId, boolean isGeolocated){
        Fragment fragment = new SurveyCoverFragment();
        Bundle args = new Bundle();
        args.putLong("com.pelviria.meseemsapp.modules.survey.surveycover.SurveyContextIdParam", surveyContextId);
        args.putBoolean("com.pelviria.meseemsapp.modules.survey.surveycover.SurveyIsGeolocatedParam", isGeolocated);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A missing id reads as 0L; each call builds new use cases and a new event bus, so two
     * presenters never share them.
     */
    public static SurveyCoverPresenter createPresenter(Bundle args){
        long surveyContextId = args.getLong("com.pelviria.meseemsapp.modules.survey.surveycover.SurveyContextIdParam");

        QuestionModule module = new QuestionModule();
        SurveyRepository surveyRepository = PelviRiaApplication.getServiceLocator().get(SurveyRepository.class);
        LoadSurveyUseCase loadSurveyUseCase = new LoadSurveyUseCase(module, surveyContextId, surveyRepository);
        CheckStatusUseCase checkStatusUseCase = new CheckStatusUseCase(module, surveyContextId, surveyRepository);
        SurveyEventBus eventBus = new SurveyEventBus(module, surveyContextId, surveyRepository);
        PagedLoader locationSource = PelviRiaApplication.getServiceLocator().get(PagedLoader.class);
        return new SurveyCoverPresenter(loadSurveyUseCase, checkStatusUseCase, eventBus, locationSource);
    }
}
