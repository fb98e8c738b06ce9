/*
 * Builds a new PermissionCheckerImpl from whatever Context it is handed, on every call.
 */
package app.di3;

import android.content.Context;

import permission.PermissionChecker;
import permission.PermissionCheckerImpl;

public class StorageModule {

    public PermissionChecker providePermissionChecker(Context context) {
        return new PermissionCheckerImpl(context);
    }

}
