package permissionlist;

/**
 * Callbacks of the permission screen's confirmation.
 */
public interface PermissionDialogs {

    interface PermissionDialogCallback {

        /**
         * The user is done granting and asks to go on.
         */
        void onPermissionDialogDismissed();
    }
}
