package com.pelviria.library.utils.scriptevaluator;

/**
 * Script
 *
 * A class that wraps the script body, the javascript function arguments and the script callback
 * (implemented with a {@link ScriptCallback}). This class must be built using a fluent interface,
 * that can be accessed using a {@link Builder}. The Script is the main input of a
 * {@link ScriptEvaluator}.
 *
 * @param <T> The type of the object that is to be notified by the script evaluation result.
 *
 * @see ScriptEvaluator
 * @see Builder
 * @see ScriptCallback
 */
public class Script<T> {
    /**
     * All three stay null unless set through Builder.
     */
    private String scriptBody;
    private Object[] args;
    private ScriptCallback<T> callback;

    /**
     * Instances come only from Builder.
     */
    private Script() {
    }

    public String getScriptBody() {
        return scriptBody;
    }

    public Object[] getArgs() {
        return args;
    }

    public ScriptCallback<T> getCallback() {
        return callback;
    }

    /**
     * Specific builder class that can be used to create {@link Script} instances using a fluent
     * syntax.
     *
     * By fluent syntax we understand the use of a builder in which the type of the {@link Script}
     * instance can be known to the compiler, even if we don't explicit set it. This comes specially
     * handy when we need to set up a {@link Script} whose type of the {@link ScriptCallback} result
     * is the same type as the parent object. Allowing the developer to not have to declare in
     * advance an instance of the {@link Builder} allows him to write a much cleaner and CLOC-free
     * code.
     *
     * @param <T> The type that should be notified by the {@link ScriptCallback}.
     *
     * @see ScriptEvaluator
     * @see ScriptCallback
     */
    public static class Builder<T> {
        private Script script;

        private Builder() {
            this.script = new Script();
        }

        public static <T> Builder<T> newBuilder() {
            return new Builder<T>();
        }

        public Builder<T> withScriptBody(String scriptBody) {
            script.scriptBody = scriptBody;
            return this;
        }

        public Builder<T> withArgs(Object... args) {
            // Keeps the varargs array itself; calling with no arguments stores an empty array.
            script.args = args;

            return this;
        }

        public Builder<T> withCallback(ScriptCallback<T> callback) {
            script.callback = callback;
            return this;
        }

        /**
         * Copies the given Script's body, arguments and callback into the Script under
         * construction. Earlier with* calls are replaced and later ones change only the copy, not
         * the caller's object. Null throws IllegalArgumentException.
         */
        public Builder<T> withScript(Script<T> script) {
            if (script == null) {
                throw new IllegalArgumentException();
            }

            this.script.scriptBody = script.scriptBody;
            this.script.args = script.args;
            this.script.callback = script.callback;
            return this;
        }

        /**
         * Returns the same instance the builder keeps editing, not a copy.
         */
        public Script<T> build() {
            return this.script;
        }
    }
}
