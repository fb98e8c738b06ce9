/*
 * Turns one SharedPreferences key into an RxJava 1 Observable that replays the latest value to
 * each new subscriber and pushes later changes. A BehaviorSubject holds that value;
 * loadInitialValue fills it from preferences and the change listener feeds it on writes to the
 * key. subscriberCount lets the first subscriber register the listener and the last remove it.
 */
package com.pelviria.library.storage.preferences.flowables.rx1;

import android.content.SharedPreferences;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicInteger;

abstract class AbstractFlowableSharedPreferences<T> {
    /**
     * Held in a field because SharedPreferences keeps listeners only weakly; a listener with no
     * other reference could be collected and stop firing.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // Calling equals on sharedPrefKey means a null key simply counts as no match.
            if (sharedPrefKey.equals(key)) {
                behaviorSubject.onNext(getSharedPreferenceValue(preferences, key));
            }
        }
    };

    private final String sharedPrefKey;
    private final SharedPreferences preferences;
    private final BehaviorSubject<T> behaviorSubject;
    private final AtomicInteger subscriberCount = new AtomicInteger();

    protected AbstractFlowableSharedPreferences(SharedPreferences preferences, String sharedPrefKey) {
        this.sharedPrefKey = sharedPrefKey;
        this.preferences = preferences;
        this.behaviorSubject = BehaviorSubject.create();
    }

    public Observable<T> createFlowable() {
        loadInitialValue();

        preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        // Slow consumers receive only the newest value. When the last subscriber unsubscribes, the
        // listener is unregistered.
        return behaviorSubject.asObservable().onBackpressureLatest().doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Count 0 to 1: the value is re-read, since it may have changed while no listener
                // was registered, and the listener is added; a second subscriber (1 to 2) skips
                // this.
                if (subscriberCount.getAndIncrement() == 0) {
                    loadInitialValue();
                    preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                }
            }
        }).doOnUnsubscribe(doOnSubscribe());
    }

    private void loadInitialValue() {
        T initialValue = getSharedPreferenceValue(preferences, sharedPrefKey);
        // A null read emits nothing, so subscribers get no item until the key has a value.
        if (initialValue == null) {
            return;
        }

        behaviorSubject.onNext(initialValue);
    }

    private Action0 doOnSubscribe() {
        return new Action0() {
            @Override
            public void call() {
                if (subscriberCount.decrementAndGet() == 0) {
                    preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                }
            }
        };
    }

    protected abstract T getSharedPreferenceValue(SharedPreferences prefs, String sharedPrefKey);
}
