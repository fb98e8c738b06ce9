package com.pelviria.domain.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The operators bind as ! over && over ||, and both kinds of bracket group. */
public class BooleanEvaluatorTest {

    @Test
    public void precedenceAndBrackets() {
        BooleanEvaluator evaluator = BooleanEvaluator.instance();
        assertTrue(evaluator.evaluate("true || false && !true"));
        assertFalse(evaluator.evaluate("!(true || false) && true"));
        assertTrue(evaluator.evaluate("{false || TRUE} && !false"));
    }
}
