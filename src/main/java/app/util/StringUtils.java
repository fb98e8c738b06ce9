/*
 * Null-safe emptiness check; strings of only whitespace count as non-empty.
 */
package app.util;

public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

}
