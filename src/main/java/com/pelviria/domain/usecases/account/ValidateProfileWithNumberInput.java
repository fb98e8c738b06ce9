/*
 * Immutable pair of a session token and the identity details passed to
 * ValidateProfileWithPhoneNumberUseCase.execute, which reads the phone number from the model.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.usecases.models.IdentityValidationInfoModel;

public class ValidateProfileWithNumberInput {
    private final String token;
    private final IdentityValidationInfoModel identityValidationInfoModel;

    /**
     * Values are stored as given, without null checks.
     */
    public ValidateProfileWithNumberInput(String token, IdentityValidationInfoModel identityValidationInfoModel) {
        this.token = token;
        this.identityValidationInfoModel = identityValidationInfoModel;
    }

    public String getToken() {
        return token;
    }

    public IdentityValidationInfoModel getIdentityValidationInfoModel() {
        return identityValidationInfoModel;
    }
}
