/*
 * An immutable pair of a profile validation code and the next validation date, set once by the
 * constructor and read through getters.
 */
package com.pelviria.domain.usecases.models;

public class ProfileValidationModel {
    private final int Code;
    private final String NextValidationProfileDate;

    public ProfileValidationModel(int code, String nextValidationProfileDate)
    {
        Code = code;
        NextValidationProfileDate = nextValidationProfileDate;
    }

    public int getCode() {
        return Code;
    }

    public String getNextValidationProfileDate() {
        return NextValidationProfileDate;
    }
}
