package permissionlist;

import app.trophy.RewardSettings;

/**
 * Callbacks of the permission rows.
 */
public interface PermissionItemCallbacks {

    interface OnPermissionItemClickListener {

        /**
         * A row was tapped; the row's score tells which permission it stands for (0 location,
         * 1, 3 and 4 storage, 2 camera) and its enabled flag whether that permission is granted.
         */
        void onPermissionItemClick(RewardSettings permission);
    }
}
