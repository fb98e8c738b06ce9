package permissionobserver;

import app.permission.PermissionView;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import logging.ErrorLogger;

/**
 * Hands the grant flag of the survey's permissions to the view; a failed check is only logged.
 */
public class StateObserver implements SingleObserver<Boolean> {

    public final PermissionView view;

    public StateObserver(PermissionView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Boolean isGranted) {
        view.showLocationState(isGranted);
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.getInstance().logException(throwable);
    }
}
