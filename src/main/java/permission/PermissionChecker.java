package permission;

import requirements.PermissionRequirements;

/**
 * Reports whether the runtime permissions the app relies on are granted.
 */
public interface PermissionChecker {
    boolean hasRequiredPermissions(PermissionRequirements requirements);

    boolean hasLocationPermission();

    boolean hasCameraPermission();

    boolean hasStoragePermission();
}
