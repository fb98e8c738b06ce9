/*
 * Reports whether runtime permissions are granted, either for a survey's requirements model or for
 * location, camera and storage separately.
 */
package permission;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;

public interface PermissionChecker {
    boolean hasRequiredPermissions(SurveyRequiredPermissionsModel requirements);

    boolean hasLocationPermission();

    boolean hasCameraPermission();

    boolean hasStoragePermission();
}
