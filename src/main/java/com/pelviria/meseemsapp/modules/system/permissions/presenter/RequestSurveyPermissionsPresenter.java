/*
 * Loads a survey's required permissions through LoadSurveyRequiredPermissionsUseCase and turns
 * them into View updates. Each of the three request methods starts a new load for the given survey
 * id and transforms the result in its own way. It then hands the result to a matching subscriber,
 * which calls back into the same View. PermissionChecker reports which permissions are currently
 * granted. The presenter keeps no state between calls beyond its three injected collaborators.
 */
package com.pelviria.meseemsapp.modules.system.permissions.presenter;

import com.pelviria.domain.usecases.models.SurveyRequiredPermissionsViewModel;
import com.pelviria.domain.usecases.survey.LoadSurveyRequiredPermissionsUseCase;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;
import com.pelviria.meseemsapp.modules.system.permissions.subscribers.CheckNeededPermissionsSubscriber;
import com.pelviria.meseemsapp.modules.system.permissions.subscribers.LoadNeededPermissionsInformationSubscriber;
import com.pelviria.meseemsapp.modules.system.permissions.subscribers.RequestPermissionsSubscriber;
import com.pelviria.meseemsapp.permissonprovider.PermissionChecker;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RequestSurveyPermissionsPresenter implements RequestSurveyPermissionsContract.Actions {

    private final RequestSurveyPermissionsContract.View requestSurveyPermissionsContractView;
    private final LoadSurveyRequiredPermissionsUseCase loadSurveyRequiredPermissionsUseCase;
    private final PermissionChecker permissionChecker;

    public RequestSurveyPermissionsPresenter(RequestSurveyPermissionsContract.View requestSurveyPermissionsContractView, LoadSurveyRequiredPermissionsUseCase loadSurveyRequiredPermissionsUseCase, PermissionChecker permissionChecker) {
        this.requestSurveyPermissionsContractView = requestSurveyPermissionsContractView;
        this.loadSurveyRequiredPermissionsUseCase = loadSurveyRequiredPermissionsUseCase;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Uses the use case's execute path with the project's own Subscriber type, unlike the two
     * methods below, which use an RxJava Single; the raw model is passed to
     * View.requestPermissions unchanged.
     */
    public void requestPermissions(long surveyId) {
        loadSurveyRequiredPermissionsUseCase
            .execute(surveyId)
            .subscribe(new RequestPermissionsSubscriber(requestSurveyPermissionsContractView));
    }

    @Override
    public void updatePermissions(long surveyId) {
        // Maps the survey's requirements to display rows; granted flags are read from
        // PermissionChecker when the mapping runs, so repeated calls reflect the current grant
        // state.
        loadSurveyRequiredPermissionsUseCase.createRxSingle(surveyId)
            .map(new Function<SurveyRequiredPermissionsModel, List<SurveyRequiredPermissionsViewModel>>() {
                @Override
                public List<SurveyRequiredPermissionsViewModel> apply(SurveyRequiredPermissionsModel surveyRequiredPermissionsModel) {
                    // Rows are added in a fixed order of geolocation, external storage, then
                    // camera, each only if the survey needs it; a survey that needs none yields an
                    // empty list, not null. For example, a survey needing only the camera gives
                    // one row, of type 2.
                    List<SurveyRequiredPermissionsViewModel> surveyRequiredPermissionsViewModels = new ArrayList<>();

                    if (surveyRequiredPermissionsModel.needsGeolocationPermission()) {
                        surveyRequiredPermissionsViewModels.add(new SurveyRequiredPermissionsViewModel.Builder()
                            .withType(0)
                            .withPermissionName("Geolocalização")
                            .withIsPermissionGranted(permissionChecker.hasGeolocationPermission())
                            .build());
                    }

                    // The storage row reports only the read-external-storage grant.
                    if (surveyRequiredPermissionsModel.needsExternalStoragePermission()) {
                        surveyRequiredPermissionsViewModels.add(new SurveyRequiredPermissionsViewModel.Builder()
                            .withType(1)
                            .withPermissionName("Armazenamento Externo")
                            .withIsPermissionGranted(permissionChecker.hasReadExternalStoragePermission())
                            .build());
                    }

                    if (surveyRequiredPermissionsModel.needsCameraPermission()) {
                        surveyRequiredPermissionsViewModels.add(new SurveyRequiredPermissionsViewModel.Builder()
                            .withType(2)
                            .withPermissionName("Câmera")
                            .withIsPermissionGranted(permissionChecker.hasCameraPermission())
                            .build());
                    }

                    return surveyRequiredPermissionsViewModels;
                }
            })
            .subscribe(new LoadNeededPermissionsInformationSubscriber(requestSurveyPermissionsContractView));
    }

    @Override
    public void checkNeededPermissions(long surveyId) {
        // The decision of whether every required permission is granted is left to
        // PermissionChecker; the presenter only forwards the Boolean.
        loadSurveyRequiredPermissionsUseCase.createRxSingle(surveyId)
            .map(new Function<SurveyRequiredPermissionsModel, Boolean>() {
                @Override
                public Boolean apply(SurveyRequiredPermissionsModel surveyRequiredPermissionsModel) {
                    return permissionChecker.hasSurveyNeededPermissions(surveyRequiredPermissionsModel);
                }
            })
            .subscribe(new CheckNeededPermissionsSubscriber(requestSurveyPermissionsContractView));
    }
}
