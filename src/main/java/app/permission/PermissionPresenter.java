/*
 * Builds, for one survey id, the permission rows the survey needs and one overall grant flag, both
 * from RequirementsSource.getRequirements. loadPermissions maps the requirements into
 * RewardSettings rows and hands the list to a PermissionsObserver bound to the view. loadState
 * reduces the same requirements to one Boolean and hands it to a StateObserver. Each call starts
 * its own fetch of the requirements.
 */
package app.permission;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.survey2.RequirementsSource;

import app.trophy.RewardSettings;

import permissionobserver.PermissionsObserver;

import permissionobserver.StateObserver;

import permission.PermissionChecker;

import mvp.BasePresenter;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;

import io.reactivex.functions.Function;

public class PermissionPresenter implements BasePresenter {
    public final PermissionView view;
    /**
     * Source of the per-survey requirements. Both load methods pass the survey id to
     * getRequirements and map what it emits.
     */
    public final RequirementsSource requirementsSource;
    /**
     * Queried inside the map functions, so each row's enabled flag and the overall flag reflect
     * grant state when the requirements arrive.
     */
    public final PermissionChecker stateChecker;

    public PermissionPresenter(PermissionView view,
                               RequirementsSource requirementsSource,
                               PermissionChecker stateChecker) {
        this.view = view;
        this.requirementsSource = requirementsSource;
        this.stateChecker = stateChecker;
    }

    @Override
    public void detach() {

    }

    /**
     * Rows are added in a fixed order: location, then camera, then storage. A survey needing none
     * of them yields an empty list, which still goes to the observer.
     */
    public void loadPermissions(long id) {
        // Each row's enabled flag comes from the matching PermissionChecker call.
        requirementsSource.getRequirements(id).map(new Function<SurveyRequiredPermissionsModel, List<RewardSettings>>() {
            @Override
            public List<RewardSettings> apply(SurveyRequiredPermissionsModel requirements) {
                List<RewardSettings> permissions = new ArrayList<>();

                if (requirements.needsGeolocationPermission()) {
                    permissions.add(
                            new RewardSettings.RewardSettingsBuilder()
                                    .withScore(0)
                                    .withTitle("Geolocalização")
                                    .withEnabled(stateChecker.hasLocationPermission())
                                    .getTarget());
                }

                if (requirements.needsCameraPermission()) {
                    permissions.add(
                            new RewardSettings.RewardSettingsBuilder()
                                    .withScore(2)
                                    .withTitle("Câmera")
                                    .withEnabled(stateChecker.hasCameraPermission())
                                    .getTarget());
                }

                // A storage row is added on both sides of the Android 13 (TIRAMISU) split with the
                // same title and checker call. Only the builder's score calls differ between the
                // branches.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (requirements.needsExternalStoragePermission()) {
                        permissions.add(
                                new RewardSettings.RewardSettingsBuilder()
                                        .withScore(1)
                                        .withTitle("Arquivos e Mídia")
                                        .withEnabled(stateChecker.hasStoragePermission())
                                        .getTarget());
                    }
                } else {
                    if (requirements.needsExternalStoragePermission()) {
                        permissions.add(
                                new RewardSettings.RewardSettingsBuilder()
                                        .withScore(3)
                                        .withScore(4)
                                        .withTitle("Arquivos e Mídia")
                                        .withEnabled(stateChecker.hasStoragePermission())
                                        .getTarget());
                    }
                }
                return permissions;
            }
        })
        .subscribe(new PermissionsObserver(view));
    }

    /**
     * Reduces the requirements to one grant flag through stateChecker.hasRequiredPermissions and
     * hands it to StateObserver.
     */
    public void loadState(long id) {
        // The presenter holds no grant logic of its own here. hasRequiredPermissions decides from
        // the whole requirements model, and the Boolean goes to StateObserver with the view.
        requirementsSource.getRequirements(id).map(new Function<SurveyRequiredPermissionsModel, Boolean>() {
            @Override
            public Boolean apply(SurveyRequiredPermissionsModel requirements) {
                return stateChecker.hasRequiredPermissions(requirements);
            }
        })
                .subscribe(new StateObserver(view));
    }

    public void release() {

    }
}
