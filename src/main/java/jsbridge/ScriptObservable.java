package jsbridge;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

public class ScriptObservable<T> {

    public final ScriptRunner<T> runner;

    public ScriptObservable(Context context, JsResultParser<T> parser) {
        runner = new ScriptRunner<>(context, parser);
    }

    public Observable<T> evaluate(final ScriptRequest<T> request) {

        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {

                // A null subscriber, or one whose isUnsubscribed() is already true, gets no script run.
                if (subscriber == null || subscriber.isUnsubscribed()) {
                    return;
                }

                // withRequest copies the caller's request. The copy gets the callback below and
                // goes to the runner; the caller's request is left as it was.
                ScriptRequest<T> actualRequest = ScriptRequest.ScriptRequestBuilder.<T>create()
                    .withRequest(request)
                    .withCallback(new ScriptCallback<T>() {
                        @Override
                        public void onSuccess(T result) {

                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(result);
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onError(String errMsg) {

                            // Errors are forwarded only while isUnsubscribed() is false, and no onCompleted() call
                            // follows onError().
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onError(new Throwable(errMsg));
                            }

                        }
                    })
                    .build();

                runner.evaluate(actualRequest);
            }
        });
    }
}
