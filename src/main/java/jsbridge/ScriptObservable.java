package jsbridge;

import android.content.Context;

import no.k_2;

public class ScriptObservable<T> {

    public final ScriptRunner<T> runner;

    public ScriptObservable(Context context, JsResultParser<T> parser) {
        runner = new ScriptRunner<>(context, parser);
    }

    public no.e_2<T> evaluate(final ScriptRequest<T> request) {

        return no.e_2.l(new no.e_2.a_2<T>() {
            @Override
            public void d(final k_2<? super T> subscription) {

                // A null subscriber, or one whose f() is already true, gets no script run.
                if (subscription == null || subscription.f()) {
                    return;
                }

                // withRequest adopts the caller's request. Its callback is overwritten with the
                // one below, and that same object goes to the runner.
                ScriptRequest<T> actualRequest = ScriptRequest.ScriptRequestBuilder.<T>create()
                    .withRequest(request)
                    .withCallback(new ScriptCallback<T>() {
                        @Override
                        public void onSuccess(T result) {

                            if (!subscription.f()) {
                                subscription.c(result);
                                subscription.b();
                            }
                        }

                        @Override
                        public void onError(String errMsg) {

                            // Errors are forwarded only while f() is false, and no b() call
                            // follows a().
                            if (!subscription.f()) {
                                subscription.a(new Throwable(errMsg));
                            }

                        }
                    })
                    .build();

                runner.evaluate(actualRequest);
            }
        });
    }
}
