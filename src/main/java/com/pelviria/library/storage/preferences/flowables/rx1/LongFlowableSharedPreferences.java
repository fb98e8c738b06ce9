/*
 * Exposes a long preference as an RxJava 1 Observable through the abstract flowable base, with
 * Create as the entry point that sets a default.
 */
package com.pelviria.library.storage.preferences.flowables.rx1;

import android.content.SharedPreferences;

import rx.Observable;

public class LongFlowableSharedPreferences extends AbstractFlowableSharedPreferences<Long> {

    private Long defaultValue;

    public LongFlowableSharedPreferences(SharedPreferences preferences, String sharedPrefKey) {
        super(preferences, sharedPrefKey);
    }

    @Override
    protected Long getSharedPreferenceValue(SharedPreferences prefs, String sharedPrefKey) {
        // Without a defaultValue, a missing key yields null. Create sets it
        // before createFlowable runs.
        if (this.defaultValue == null) {
            // contains() is checked first because getLong needs a fallback; the 0L here is never
            // returned for a missing key.
            return prefs.contains(sharedPrefKey) ? prefs.getLong(sharedPrefKey, 0L) : null;
        }
        return prefs.getLong(sharedPrefKey, this.defaultValue);
    }

    /**
     * Example: Create(prefs, k, 5L) with k unset emits 5 at once, then each value later written to
     * k.
     */
    public static Observable<Long> Create(SharedPreferences preferences, String sharedPrefKey, long defaultValue) {
        LongFlowableSharedPreferences stringFlowableSharedPreferences = new LongFlowableSharedPreferences(preferences, sharedPrefKey);
        stringFlowableSharedPreferences.defaultValue = defaultValue;
        return stringFlowableSharedPreferences.createFlowable();
    }
}
