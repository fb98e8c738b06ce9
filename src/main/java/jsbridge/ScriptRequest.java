package jsbridge;

/**
 * Holds the script text, arguments and callback for one run. The fields are public and mutable, so
 * a builder can fill a new request from an existing one.
 */
public class ScriptRequest<T> {

    public String script;
    public Object[] args;
    public ScriptCallback<T> callback;

    public String getScript() {
        return script;
    }

    public Object[] getArgs() {
        return args;
    }

    public ScriptCallback<T> getCallback() {
        return callback;
    }

    public ScriptRequest() {

    }

    public static class ScriptRequestBuilder<T> {

        public ScriptRequest request;

        public static <T> ScriptRequestBuilder<T> create() {
            return new ScriptRequestBuilder<T>();
        }

        public ScriptRequestBuilder() {
            request = new ScriptRequest();
        }

        public ScriptRequestBuilder<T> withScript(String script) {
            request.script = script;
            return this;
        }

        public ScriptRequestBuilder<T> withArgs(Object... args) {
            request.args = args;
            return this;
        }

        public ScriptRequestBuilder<T> withCallback(ScriptCallback<T> callback) {
            request.callback = callback;
            return this;
        }

        /**
         * Copies the given request's script, arguments and callback into the request being built,
         * so later with* calls modify only the copy. Null is rejected.
         */
        public ScriptRequestBuilder<T> withRequest(ScriptRequest<T> request) {
            if (request == null) {
                throw new IllegalArgumentException();
            }
            this.request.script = request.script;
            this.request.args = request.args;
            this.request.callback = request.callback;
            return this;
        }

        public ScriptRequest<T> build() {
           return this.request;
        }
    }

}
