/*
 * Groups the integer results of document validation, 0 through 8, as constants on a
 * source-retention annotation, which the compiler discards after compiling.
 */
package com.pelviria.domain.networking.account.dtos;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppDocumentValidationCode {

    int UNDEFINED = 0;
    int VALID = 1;
    int MALFORMED = 2;
    int NOT_FOUND = 3;
    int INVALID_NAME = 4;
    int INVALID_BIRTHDATE = 5;
    int INCORRECT_NAME = 6;
    int INCORRECT_BIRTHDATE = 7;
    int NEXT_VALIDATE_DATE_NOT_REACHED = 8;

}
