/*
 * Converts a script's string result to a Boolean: only the exact text "true" gives true, any other
 * string gives false, and a null value throws NullPointerException.
 */
package com.pelviria.library.utils.scriptevaluator.converters;

import com.pelviria.library.utils.scriptevaluator.ResultConverter;

public class BooleanResultConverter extends ResultConverter<Boolean> {

    @Override
    public Boolean convert(String value) {
        return value.equals("true");
    }

}
