/*
 * Evaluates boolean expressions written as text using javaluator, supporting !, && and || with
 * grouping by parentheses or braces. A static block builds the shared Parameters, and a single
 * lazily created instance uses them. While parsing, the evaluator calls toValue for each literal
 * and evaluate for each operator.
 */
package com.pelviria.domain.utils;

import com.fathzer.soft.javaluator.AbstractEvaluator;
import com.fathzer.soft.javaluator.BracketPair;
import com.fathzer.soft.javaluator.Operator;
import com.fathzer.soft.javaluator.Parameters;

import java.util.Iterator;

public class BooleanEvaluator extends AbstractEvaluator<Boolean> {
    /**
     * Precedence 3 beats AND's 2 and OR's 1, so !a && b || c groups as ((!a) && b) || c.
     */
    public static final Operator NEGATE = new Operator("!", 1, Operator.Associativity.RIGHT, 3);
    public static final Operator OR = new Operator("||", 2, Operator.Associativity.LEFT, 1);
    private static final Operator AND = new Operator("&&", 2, Operator.Associativity.LEFT, 2);
    private static final Parameters PARAMETERS;
    private static BooleanEvaluator evaluator;

    static {
        PARAMETERS = new Parameters();
        // Add the supported operators
        PARAMETERS.add(AND);
        PARAMETERS.add(OR);
        PARAMETERS.add(NEGATE);
        // Add the parentheses
        PARAMETERS.addExpressionBracket(BracketPair.BRACES);
        PARAMETERS.addExpressionBracket(BracketPair.PARENTHESES);
    }

    /**
     * Default constructor.
     */
    private BooleanEvaluator() {
        super(PARAMETERS);
    }

    public static BooleanEvaluator instance() {
        if (evaluator == null)
            evaluator = new BooleanEvaluator();

        return evaluator;
    }

    @Override
    protected Boolean toValue(String literal, Object evaluationContext) {
        // Boolean.valueOf is true only for true in any letter case; every other literal, such as 1
        // or yes, yields false.
        return Boolean.valueOf(literal);
    }

    @Override
    protected Boolean evaluate(Operator operator, Iterator<Boolean> operands, Object evaluationContext) {
        // Identity checks work because the parser hands back the same Operator objects registered
        // in PARAMETERS. Binary operands arrive left first, then right.
        if (operator == NEGATE) {
            return !operands.next();
        } else if (operator == OR) {
            Boolean left = operands.next();
            Boolean right = operands.next();
            return left || right;
        } else if (operator == AND) {
            Boolean left = operands.next();
            Boolean right = operands.next();
            return left && right;
        } else {
            return super.evaluate(operator, operands, evaluationContext);
        }
    }
}
