/*
 * Exposes a string preference as an RxJava 1 Observable through the abstract flowable base; the
 * constructor is protected, so callers in other packages go through Create.
 */
package com.pelviria.library.storage.preferences.flowables.rx1;

import android.content.SharedPreferences;

import rx.Observable;

public class StringFlowableSharedPreferences extends AbstractFlowableSharedPreferences<String> {

    private String defaultValue;

    protected StringFlowableSharedPreferences(SharedPreferences preferences, String sharedPrefKey) {
        super(preferences, sharedPrefKey);
    }

    @Override
    protected String getSharedPreferenceValue(SharedPreferences prefs, String sharedPrefKey) {
        // With a null defaultValue a missing key reads as null and no initial item is emitted;
        // observeToken passes "" so a missing token emits "".
        return prefs.getString(sharedPrefKey, this.defaultValue);
    }

    public static Observable<String> Create(SharedPreferences preferences, String sharedPrefKey, String defaultValue) {
        StringFlowableSharedPreferences stringFlowableSharedPreferences = new StringFlowableSharedPreferences(preferences, sharedPrefKey);
        stringFlowableSharedPreferences.defaultValue = defaultValue;
        return stringFlowableSharedPreferences.createFlowable();
    }
}
