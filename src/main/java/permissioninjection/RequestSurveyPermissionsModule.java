package permissioninjection;

import android.content.Context;

import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.di.PerActivity;

import app.di.ReportModule;
import app.permission.PermissionPresenter;
import app.permission.PermissionView;
import app.survey2.SurveyResultRouter;
import dagger.Module;
import dagger.Provides;
import permission.PermissionCheckerImpl;
import repository.SurveyRepository;

/**
 * Dagger module of the survey permission screen: its presenter, reading the survey's needs from
 * the app layer's survey store and the grants from the system.
 */
@Module
public class RequestSurveyPermissionsModule {

    /**
     * Fixed at construction, so one module instance serves one screen.
     */
    private final PermissionView view;

    public RequestSurveyPermissionsModule(PermissionView view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    PermissionPresenter providePermissionPresenter(Context context) {
        SurveyRepository surveyRepository = PelviRiaApplication.getServiceLocator().get(SurveyRepository.class);
        return new PermissionPresenter(view,
                new SurveyResultRouter(new ReportModule(), surveyRepository),
                new PermissionCheckerImpl(context));
    }
}
