/*
 * Exposes a long preference as an RxJava 2 Flowable through the abstract flowable base; Create is
 * the entry point that sets the default.
 */
package com.pelviria.library.storage.preferences.flowables.rx2;

import android.content.SharedPreferences;

import io.reactivex.Flowable;

public class LongFlowableSharedPreferences extends AbstractFlowableSharedPreferences<Long> {

    private Long defaultValue;

    public LongFlowableSharedPreferences(SharedPreferences preferences, String sharedPrefKey) {
        super(preferences, sharedPrefKey);
    }

    @Override
    protected Long getSharedPreferenceValue(SharedPreferences prefs, String sharedPrefKey) {
        // Without a defaultValue, a missing key yields 0 (RxJava 2 can't emit null). Create sets
        // it before createFlowable runs.
        return prefs.getLong(sharedPrefKey, this.defaultValue == null ? 0L : this.defaultValue);
    }

    /**
     * Example: Create(prefs, k, 5L) with k unset emits 5 at once, then each value later written to
     * k; removing k makes the listener read and emit 5 again.
     */
    public static Flowable<Long> Create(SharedPreferences preferences, String sharedPrefKey, long defaultValue) {
        LongFlowableSharedPreferences stringFlowableSharedPreferences = new LongFlowableSharedPreferences(preferences, sharedPrefKey);
        stringFlowableSharedPreferences.defaultValue = defaultValue;
        return stringFlowableSharedPreferences.createFlowable();
    }
}
