package com.pelviria.library.storage.preferences.flowables.rx2;

import android.content.SharedPreferences;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.BehaviorSubject;

/**
 * This is the RxJava 2 counterpart of the rx1 class. It exposes the key as a Flowable that replays
 * its latest value and then follows its changes.
 */
abstract class AbstractFlowableSharedPreferences<T> {
    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly; without a strong
     * reference the listener could be collected and stop firing.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (key.equals(sharedPrefKey)) {
                behaviorSubject.onNext(getSharedPreferenceValue(preferences, key));
            }
        }
    };

    private final String sharedPrefKey;
    private final SharedPreferences preferences;
    private final BehaviorSubject<T> behaviorSubject;

    protected AbstractFlowableSharedPreferences(SharedPreferences preferences, String sharedPrefKey) {
        this.sharedPrefKey = sharedPrefKey;
        this.preferences = preferences;
        this.behaviorSubject = BehaviorSubject.create();
    }

    public Flowable<T> createFlowable() {
        // The initial value is loaded before the listener is registered, so the first emission is
        // the current stored value.
        loadInitialValue();

        preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        // LATEST drops all but the newest value for slow consumers. doFinally unregisters the
        // listener on cancel, completion or error.
        return behaviorSubject.toFlowable(BackpressureStrategy.LATEST).doFinally(doFinally());
    }

    private void loadInitialValue() {
        T initialValue = getSharedPreferenceValue(preferences, sharedPrefKey);
        // A null value is not emitted, so subscribers see nothing until the key first changes.
        if (initialValue == null) {
            return;
        }

        behaviorSubject.onNext(initialValue);
    }

    private Action doFinally() {
        return new Action() {
            @Override
            public void run() throws Exception {
                preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                onSharedPreferenceChangeListener = null;
            }
        };
    }

    protected abstract T getSharedPreferenceValue(SharedPreferences prefs, String sharedPrefKey);
}
