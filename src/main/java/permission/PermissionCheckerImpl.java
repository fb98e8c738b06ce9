/*
 * Answers permission queries by checking each needed Android permission through ContextCompat
 * against the stored context. hasRequiredPermissions checks the storage, location and camera
 * requirements in that order and returns false at the first missing grant. The single-purpose
 * methods check fixed permission sets.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;

public class PermissionCheckerImpl implements PermissionChecker {
    public final Context context;

    public PermissionCheckerImpl(final Context context) {
        this.context = context;
    }

    @Override
    public boolean hasRequiredPermissions(final SurveyRequiredPermissionsModel requirements) {
        if (requirements.needsExternalStoragePermission()) {
            // Which storage permission counts depends on the SDK level. Up to P, write access is
            // needed; below TIRAMISU, read access; from TIRAMISU on, either READ_MEDIA_IMAGES or
            // READ_MEDIA_VIDEO is enough, because the check fails only when both are missing.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // Write storage
                if (!isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return false;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Read storage
                if (!isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    return false;
                }
            } else {
                // Images and Video storage
                if (!isPermissionGranted(context, Manifest.permission.READ_MEDIA_IMAGES) && !isPermissionGranted(context, Manifest.permission.READ_MEDIA_VIDEO))
                    return false;
            }
        }

        // This fails whenever fine location is not granted, including when neither is granted.
        if (requirements.needsGeolocationPermission()) {
            // Location
            if (!isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION))
                return false;
        }

        // Camera is the last requirement, so its grant state is returned directly.
        if (requirements.needsCameraPermission()) {
            // Camera
            return isPermissionGranted(context, Manifest.permission.CAMERA);
        }

        // Reached when every requested storage and location check passed and no camera check was
        // requested.
        return true;
    }

    @Override
    public boolean hasLocationPermission() {
        // Both coarse and fine location must be granted.
        return isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) && isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public boolean hasCameraPermission() {
        return isPermissionGranted(context, Manifest.permission.CAMERA);
    }

    @Override
    public boolean hasStoragePermission() {
        // From TIRAMISU on, both media permissions must be granted. Earlier versions check
        // READ_EXTERNAL_STORAGE alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isPermissionGranted(context, Manifest.permission.READ_MEDIA_IMAGES) && isPermissionGranted(context, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            return isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public final boolean isPermissionGranted(final Context context, final String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
