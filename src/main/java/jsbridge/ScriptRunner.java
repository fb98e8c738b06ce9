package jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.evgenii.jsevaluator.JsEvaluator;
import com.evgenii.jsevaluator.interfaces.JsCallback;

public class ScriptRunner<T> {

    public final JsResultParser<T> parser;

    public JsEvaluator evaluator;

    private final Context context;

    public ScriptRunner(final Context context, final JsResultParser<T> parser) {

        this.parser = parser;
        this.context = context;

        // The WebView is built on the main thread. evaluate posts to the same main looper, so a
        // later evaluate runnable runs only after evaluator is set.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {

                evaluator = new JsEvaluator(context);
            }
        });
    }

    // Renames the script's function to "foo" so it can be called by that name.
    public final String wrapFunction(String raw) {

        // The script must contain '('. Without it, indexOf gives -1 and substring throws. For
        // example, "function add(a, b) {...}" becomes "function foo(a, b) {...}".
        String args = raw.substring(raw.indexOf('('));
        return  "function foo" + args;
    }

    public void evaluate(final ScriptRequest<T> request) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                // Each run takes the evaluator at hand and leaves a fresh one for the next, so
                // destroying its own after the outcome drops no other run's pending outcome.
                final JsEvaluator engine = evaluator;
                evaluator = new JsEvaluator(context);
                engine.callFunction(wrapFunction(request.getScript()), new JsCallback() {

                    @Override
                    public void onError(String err) {
                        request.getCallback().onError(err);
                        engine.destroy();
                    }

                    @Override
                    public void onResult(String result) {

                        ScriptCallback<T> callback = request.getCallback();

                        try {
                            callback.onSuccess(parser.parse(result));
                            engine.destroy();
                        } catch (Exception e) {
                            // A parse or callback failure goes to the error path, which also calls
                            // destroy().
                            onError(e.getMessage());
                        }
                    }
                }, "foo", request.getArgs());
            }
        });
    }
}
