/*
 * Keeps the latest value of one SharedPreferences key in an RxJava 2 BehaviorSubject and exposes
 * it as a Flowable that replays it to new subscribers and follows later writes. The subscribe and
 * finally callbacks count live subscribers under a lock on this instance: the first subscriber
 * re-reads the value and the last one to end unregisters the listener. Subclasses read the typed
 * value in getSharedPreferenceValue.
 */
package com.pelviria.library.storage.preferences.flowables.rx2;

import android.content.SharedPreferences;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import org.reactivestreams.Subscription;

abstract class AbstractFlowableSharedPreferences<T> {
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // Android can pass a null key when all preferences are cleared, so null is checked
            // before equals.
            if (key != null && key.equals(sharedPrefKey)) {
                behaviorSubject.onNext(getSharedPreferenceValue(preferences, key));
            }
        }
    };

    private final String sharedPrefKey;
    private final SharedPreferences preferences;
    private final BehaviorSubject<T> behaviorSubject;
    /**
     * Plain int, guarded by the synchronized blocks on this instance rather than by an atomic
     * type.
     */
    private int subscriberCount;

    protected AbstractFlowableSharedPreferences(SharedPreferences preferences, String sharedPrefKey) {
        this.sharedPrefKey = sharedPrefKey;
        this.preferences = preferences;
        this.behaviorSubject = BehaviorSubject.create();
    }

    public Flowable<T> createFlowable() {
        loadInitialValue();

        preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        // LATEST drops all but the newest value for slow consumers. doFinally unregisters the
        // listener once the last subscriber cancels, completes or errors.
        return behaviorSubject.toFlowable(BackpressureStrategy.LATEST).doOnSubscribe(doOnSubscribe()).doFinally(doFinally());
    }

    private Consumer<Subscription> doOnSubscribe() {
        return new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                synchronized (AbstractFlowableSharedPreferences.this) {
                    // The first subscriber after the listener was removed reads the value again.
                    if (subscriberCount++ == 0) {
                        loadInitialValue();
                    }
                    // Registration is repeated for every subscriber, not only the first.
                    preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                }
            }
        };
    }

    private void loadInitialValue() {
        T initialValue = getSharedPreferenceValue(preferences, sharedPrefKey);
        // RxJava 2 subjects reject null, so a missing value is skipped rather than emitted.
        if (initialValue == null) {
            return;
        }

        behaviorSubject.onNext(initialValue);
    }

    private Action doFinally() {
        return new Action() {
            @Override
            public void run() throws Exception {
                synchronized (AbstractFlowableSharedPreferences.this) {
                    // Example: two subscribers raise the count to 2; the first to cancel drops it
                    // to 1 and keeps the listener, the second drops it to 0 and unregisters it.
                    if (--subscriberCount == 0) {
                        preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                    }
                }
            }
        };
    }

    protected abstract T getSharedPreferenceValue(SharedPreferences prefs, String sharedPrefKey);
}
