/*
 * Checked exception that carries an integer position in a public, mutable field.
 */
package com.pelviria.core.exceptions;

public class IncompleteSurveyException extends Exception
{
    public int position;

    public IncompleteSurveyException(int position)
    {
        this.position = position;
    }
}
