/*
 * Derives, once at construction, which device permissions a survey needs from the kinds of
 * questions it contains. Later changes to the survey are not reflected.
 */
package com.pelviria.domain.usecases.survey.viewmodels;

import com.pelviria.domain.entities.survey.Survey;

public class SurveyRequiredPermissionsModel {
    private boolean needsCameraPermission;
    private boolean needsExternalStoragePermission;
    private boolean needsGeolocationPermission;

    public SurveyRequiredPermissionsModel(Survey survey) {
        needsCameraPermission = survey.hasQuestionWithUpload();
        needsExternalStoragePermission = survey.hasQuestionWithUpload();
        // An upload question needs camera, storage and geolocation, while a geolocation question
        // alone needs only geolocation.
        needsGeolocationPermission = survey.hasQuestionWithGeolocation() || survey.hasQuestionWithUpload();
    }


    public boolean needsCameraPermission() {
        return needsCameraPermission;
    }

    public boolean needsExternalStoragePermission() {
        return needsExternalStoragePermission;
    }

    public boolean needsGeolocationPermission() {
        return needsGeolocationPermission;
    }
}
