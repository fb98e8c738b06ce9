/*
 * Display contract for the permission screen: a list of permission rows and one grant flag.
 */
package app.permission;

import java.util.List;

import app.trophy.RewardSettings;

import com.pelviria.meseemsapp.BaseView;

public interface PermissionView extends BaseView {
    void showPermissions(List<RewardSettings> permissions);
    void showLocationState(Boolean isGranted);
}
