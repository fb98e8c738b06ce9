/*
 * Converts the raw result string from a script run into a value of type T.
 */
package jsbridge;

public abstract class JsResultParser<T> {

    public abstract T parse(String data);
}
