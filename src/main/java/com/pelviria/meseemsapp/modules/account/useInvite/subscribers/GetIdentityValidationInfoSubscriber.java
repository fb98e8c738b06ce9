/*
 * Receives identity validation info from an RxJava stream and passes each emitted model to the
 * identity validation view. Only onNext reaches the view; completion and errors leave the screen
 * as it is.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.subscribers;

import com.pelviria.domain.usecases.models.IdentityValidationInfoModel;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;

import rx.Subscriber;

public class GetIdentityValidationInfoSubscriber extends rx.Subscriber<IdentityValidationInfoModel> {

    private final IdentityValidationContract.View view;

    public GetIdentityValidationInfoSubscriber(IdentityValidationContract.View view) {
        this.view = view;
    }

    @Override
    public void onNext(IdentityValidationInfoModel identityValidationInfoModel) {
        this.view.showIdentityInfo(identityValidationInfoModel);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {

    }
}
