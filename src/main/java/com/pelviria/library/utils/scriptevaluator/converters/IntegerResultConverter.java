/*
 * Converts a script's string result to an Integer with Integer.parseInt, so non-numeric or
 * out-of-range text throws NumberFormatException.
 */
package com.pelviria.library.utils.scriptevaluator.converters;

import com.pelviria.library.utils.scriptevaluator.ResultConverter;

public class IntegerResultConverter extends ResultConverter<Integer> {

    @Override
    public Integer convert(String value) throws NumberFormatException {
        return Integer.parseInt(value);
    }

}
