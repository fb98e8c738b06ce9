package com.pelviria.library.utils.scriptevaluator;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

/**
 * RxScriptEvaluatorImpl
 *
 * Default implementation of an {@link RxScriptEvaluator} that uses an underlying {@link ScriptEvaluator}
 * to do evaluation of the script input. In order to be able to handle the script evaluation in a
 * simple Rx-based way, this class does the conversion of the result of the script to the type given
 * as a generic argument of the class.
 *
 * @param <T> The type of the result of the script evaluation.
 */
public class RxScriptEvaluatorImpl<T> implements RxScriptEvaluator<T> {

    private ScriptEvaluatorImpl<T> scriptEvaluator;

    public RxScriptEvaluatorImpl(Context context, ResultConverter<T> resultConverter) {
        this.scriptEvaluator = new ScriptEvaluatorImpl<T>(context, resultConverter);
    }

    /**
     * @see RxScriptEvaluator
     */
    public Observable<T> evaluateScript(final Script<T> script) {
        // Nothing runs until subscription. Each subscriber triggers its own evaluation and
        // receives one value then completion, or an error.
        return Observable
                .create(new Observable.OnSubscribe<T>() {
                    public void call(final Subscriber<? super T> subscriber) {
                        if (subscriber == null || subscriber.isUnsubscribed())
                            return;

                        // withScript copies the caller's Script, so this callback is set on this
                        // subscription's own Script and the caller's keeps its callback.
                        Script<T> localScript = Script.Builder.<T>newBuilder()
                                .withScript(script)
                                .withCallback(new ScriptCallback<T>() {
                                    public void onResult(T result) {
                                        // Late results are dropped once the subscriber has
                                        // unsubscribed.
                                        if (subscriber.isUnsubscribed())
                                            return;

                                        subscriber.onNext(result);
                                        subscriber.onCompleted();
                                    }

                                    public void onError(String error) {
                                        if (subscriber.isUnsubscribed())
                                            return;

                                        // The engine reports errors as strings, so the message is
                                        // wrapped in a plain Throwable.
                                        subscriber.onError(new Throwable(error));
                                    }
                                })
                                .build();

                        scriptEvaluator.evaluateScript(localScript);
                    }
                });
    }

}
