package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

/**
 * Opens the rating prompt when the stored flag says the user is to be asked.
 */
public class LoadPromptToEvaluateSubscriber extends BasePelviRiaSubscriber<MainActivityContract.View, Boolean> {

    public LoadPromptToEvaluateSubscriber(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Boolean hasToPrompt) {
        if (Boolean.TRUE.equals(hasToPrompt)) {
            view.showHasToPromptUserToEvaluate();
        }
    }
}
