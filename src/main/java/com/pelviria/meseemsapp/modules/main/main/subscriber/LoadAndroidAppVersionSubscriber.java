package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.domain.usecases.models.AndroidAppVersionModel;
import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.subscribers.BaseSingleSubscriber;

/**
 * Passes the app version that the server reports to the main screen, which decides whether to
 * offer the update. A failed request is only logged.
 */
public class LoadAndroidAppVersionSubscriber extends BaseSingleSubscriber<MainActivityContract.View, AndroidAppVersionModel> {

    public LoadAndroidAppVersionSubscriber(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(AndroidAppVersionModel version) {
        view.showSystemVersion(version.getVersionCode(), version.getVersionName());
    }
}
