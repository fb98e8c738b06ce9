/*
 * Sends domain analytics events to Firebase Analytics. The constructor binds the FirebaseAnalytics
 * instance for the given context. log copies each event's attributes into a Bundle and sends it
 * under the event's name, and setUserId passes the id straight through.
 */
package com.pelviria.library.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelviria.domain.analytics.AnalyticsEvent;
import com.pelviria.domain.analytics.AnalyticsEventLogger;

import java.util.Map;

public class AnalyticsEventLoggerFirebaseImpl implements AnalyticsEventLogger {

    private FirebaseAnalytics firebaseAnalytics;

    public AnalyticsEventLoggerFirebaseImpl(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void log(AnalyticsEvent event) {
        if (event != null) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, Object> entry : event.getAttributes().entrySet()) {
                // Every value is stored as text through String.valueOf, so a null value becomes
                // "null" and the number 5 becomes "5".
                bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
            firebaseAnalytics.logEvent(event.getEventName(), bundle);
        }
    }

    @Override
    public void setUserId(String userId) {
        firebaseAnalytics.setUserId(userId);
    }
}
