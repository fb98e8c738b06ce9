/*
 * Null check that throws by calling getClass() on the argument.
 */
package com.pelviria.reactive.utils;

public class Utils {

    public static <T> void requireNonNull(final T object) {
        object.getClass();
    }
}
