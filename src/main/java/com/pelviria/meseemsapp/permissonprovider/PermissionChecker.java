/*
 * Asks whether the app holds runtime permissions, one at a time or as the whole set a survey
 * declares it needs.
 */
package com.pelviria.meseemsapp.permissonprovider;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;

public interface PermissionChecker {

    boolean hasGeolocationPermission();

    boolean hasCameraPermission();

    boolean hasReadExternalStoragePermission();

    boolean hasSurveyNeededPermissions(SurveyRequiredPermissionsModel surveyRequiredPermissionsModel);

}
