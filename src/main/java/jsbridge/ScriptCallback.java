/*
 * Receives either the parsed result or an error message from one script run.
 */
package jsbridge;

public interface ScriptCallback<T> {

    public void onSuccess(T result);

    public void onError(String errMsg);
}
