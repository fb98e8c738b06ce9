/*
 * Answers permission questions for a stored Context by asking ContextCompat whether each manifest
 * permission is granted. The single checks test one permission each, except geolocation, which
 * needs both coarse and fine location. The survey check goes through storage, location and camera
 * needs in that order and returns false at the first missing permission.
 */
package com.pelviria.meseemsapp.permissonprovider;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;

public class PermissionCheckerImpl implements PermissionChecker {

    private final Context context;

    public PermissionCheckerImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasGeolocationPermission() {
        // Both must be granted; if either coarse or fine location is missing the result is false.
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public boolean hasCameraPermission() {
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    @Override
    public boolean hasReadExternalStoragePermission() {
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public boolean hasSurveyNeededPermissions(SurveyRequiredPermissionsModel surveyRequiredPermissionsModel) {
        if (surveyRequiredPermissionsModel.needsExternalStoragePermission()) {
            // On SDK > P only READ_EXTERNAL_STORAGE is checked
            if (Build.VERSION_CODES.P < Build.VERSION.SDK_INT) {
                if (!hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    return false;
                }
            }
            // Otherwise WRITE_EXTERNAL_STORAGE is checked
            else {
                if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return false;
                }
            }
        }

        if (surveyRequiredPermissionsModel.needsGeolocationPermission()) {
            // Fails whenever fine location is not granted, including when neither is granted.
            if (!hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                return false;
            }
        }

        if (surveyRequiredPermissionsModel.needsCameraPermission()) {
            // Camera is checked last, so once the earlier needs pass its grant state is the whole
            // answer.
            return hasPermission(context, Manifest.permission.CAMERA);
        }

        // Reached when every permission the survey needs is granted, or when it needs none.
        return true;
    }

    private boolean hasPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED counts; any other result is treated as not held.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
