/*
 * Reads a JavaScript result as true only for the exact string true.
 */
package survey.parsing;

import jsbridge.JsResultParser;

public class BooleanParser extends JsResultParser<Boolean> {
    @Override
    public Boolean parse(String jsResult) {
        // Other text, such as TRUE, gives false; a null result throws NullPointerException.
        return jsResult.equals("true");
    }
}
