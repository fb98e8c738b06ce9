package permissionobserver;

import java.util.List;

import app.permission.PermissionView;
import app.trophy.RewardSettings;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import logging.ErrorLogger;

/**
 * Hands the permission rows to the view; a failed load is only logged and the list stays as it
 * was.
 */
public class PermissionsObserver implements SingleObserver<List<RewardSettings>> {

    public final PermissionView view;

    public PermissionsObserver(PermissionView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(List<RewardSettings> permissions) {
        view.showPermissions(permissions);
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.getInstance().logException(throwable);
    }
}
