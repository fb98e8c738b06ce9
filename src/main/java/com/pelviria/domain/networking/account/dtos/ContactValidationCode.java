package com.pelviria.domain.networking.account.dtos;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Here 0 means INVALID, so an unset int reads as invalid, unlike UNDEFINED in
 * AppDocumentValidationCode.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ContactValidationCode {

    int INVALID = 0;
    int VALID = 1;
    int ALREADY_VALIDATED = 2;
    int VALIDATION_CODE_SENT = 3;

}
