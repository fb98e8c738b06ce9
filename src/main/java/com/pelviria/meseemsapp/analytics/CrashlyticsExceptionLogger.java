/*
 * Sends exceptions to Firebase Crashlytics: a non-empty message is first logged as a text line,
 * then the throwable is recorded as a non-fatal report. Null input is ignored.
 */
package com.pelviria.meseemsapp.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.utils.StringUtils;

public class CrashlyticsExceptionLogger extends ExceptionLogger {

    @Override
    public void logException(Throwable throwable) {
        if (throwable != null) {
            if (!StringUtils.isNullOrEmpty(throwable.getMessage())) {
                FirebaseCrashlytics.getInstance().log(throwable.getMessage());
            }

            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }
}
