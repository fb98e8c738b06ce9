/*
 * Builds the survey cover screen. createFragment packs the survey id and the geolocation flag into
 * the fragment's arguments, and createPresenter reads the id back from a bundle to build the
 * presenter and its use cases. SurveyCoverFragment passes the bundle it receives to
 * createPresenter and reads the geolocation flag itself, so every side must use these key
 * constants.
 */
package com.pelviria.meseemsapp.modules.survey.surveycover;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.services.LocationService;
import com.pelviria.domain.usecases.survey.LoadSurveyUseCase;
import com.pelviria.domain.usecases.survey.MarkSurveyAsNotNewUseCase;
import com.pelviria.domain.usecases.survey.MarkSurveyAsStartedUseCase;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;

public class SurveyCoverRouter {

    /**
     * The package-name prefix keeps these keys distinct from other entries in the same bundle.
     */
    public static final String SURVEYCOVER_SurveyContextIdParam = "com.pelviria.meseemsapp.modules.survey.surveycover.SurveyContextIdParam";
    public static final String SURVEYCOVER_SurveyIsGeolocatedParam = "com.pelviria.meseemsapp.modules.survey.surveycover.SurveyIsGeolocatedParam";

    public static SurveyCoverPresenter createPresenter(Bundle mArgs) {
        // getLong returns 0 when the key is missing, so a bundle without it builds use cases for
        // survey id 0.
        long surveyContextId = mArgs.getLong(SurveyCoverRouter.SURVEYCOVER_SurveyContextIdParam);
        DefaultUseCaseSchedulers useCaseSchedulers = new DefaultUseCaseSchedulers();

        // One scheduler set and one repository are shared by all three use cases, each bound to
        // the same survey id; both services come from the application's injector.
        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);

        LoadSurveyUseCase loadSurveyUseCase = new LoadSurveyUseCase(useCaseSchedulers, surveyContextId, surveyRepository);
        MarkSurveyAsNotNewUseCase markSurveyAsNotNewUseCase = new MarkSurveyAsNotNewUseCase(useCaseSchedulers, surveyContextId, surveyRepository);
        MarkSurveyAsStartedUseCase markSurveyAsStartedUseCase = new MarkSurveyAsStartedUseCase(useCaseSchedulers, surveyContextId, surveyRepository);

        LocationService locationService = PelviRiaApplication.getInjector().getDependency(LocationService.class);
        return new SurveyCoverPresenter(loadSurveyUseCase, markSurveyAsNotNewUseCase, markSurveyAsStartedUseCase, locationService);
    }

    public static Fragment createFragment(long surveyId, boolean surveyIsGeolocated) {
        SurveyCoverFragment result = new SurveyCoverFragment();
        Bundle bundle = new Bundle();
        // The same keys are read back in createPresenter here and in
        // SurveyCoverFragment.createPresenter.
        bundle.putLong(SurveyCoverRouter.SURVEYCOVER_SurveyContextIdParam, surveyId);
        bundle.putBoolean(SurveyCoverRouter.SURVEYCOVER_SurveyIsGeolocatedParam, surveyIsGeolocated);
        result.setArguments(bundle);
        return result;
    }
}
