package com.pelviria.library.utils.scriptevaluator;

/**
 * ResultConverter
 *
 * Result converter is a simple convenience utility that centralizes the conversion code. Since that
 * the conversion code is not in the {@link ScriptCallback} implementation, the complexity of it is
 * abstracted (or removed) of the reuse of the scripts itself.
 *
 *
 * @param <T> The type that the result of the script evaluation should be parsed to.
 *
 * @see ScriptCallback
 * @see ScriptEvaluator
 */
public abstract class ResultConverter<T> {

    /**
     * Builds the correspondent instance of the provided type T from the given result string.
     *
     * @param result Result from a previous script evaluation.
     *
     * @return An instance of type T created from the result string.
     *
     * @throws Exception If it is impossible to build the instance of type T.
     */
    public abstract T convert(String result) throws Exception;

}
