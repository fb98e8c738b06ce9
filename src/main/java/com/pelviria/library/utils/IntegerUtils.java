package com.pelviria.library.utils;

/**
 * Integer helpers.
 */
public class IntegerUtils {

    /**
     * True when value lies between min and max, both included.
     */
    public static boolean isValueBetweenRange(int value, int min, int max) {
        return value >= min && value <= max;
    }
}
