/*
 * Immutable input format: the keyboard kind, mask and validation function are set once in the
 * constructor and read only through getters. The keyboard should be a KeyboardType constant,
 * though any int compiles.
 */
package com.pelviria.domain.networking.survey.dtos;

public class InputFormatDto {
    private final int Keyboard;
    private final String InputMask;
    private final String ValidationFunction;

    public InputFormatDto (@KeyboardType int keyboard, String mask, String function){
        this.Keyboard = keyboard;
        this.InputMask = mask;
        this.ValidationFunction = function;
    }

    public String getInputMask() {
        return InputMask;
    }

    public int getKeyboard() {
        return Keyboard;
    }

    public String getValidationFunction() {
        return ValidationFunction;
    }
}
