package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

/**
 * Registers the device's messaging token as the user's device id, so that the server addresses
 * push messages to this device. Takes no view; failures are only logged.
 */
public class ObtainDeviceIdForNotificationsSubscriber implements SingleSubscriber<String> {

    @Override
    public void onSuccess(String token) {
        // The profile is sent to the server only when the token is new.
        if (!StringUtils.isNullOrEmpty(token) && !token.equals(PelviRiaAccountSDK.getDeviceId())) {
            PelviRiaAccountSDK.updateDeviceId(token).subscribe(
                    e -> ExceptionLogger.getInstance().logException(e),
                    () -> { });
        }
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }
}
