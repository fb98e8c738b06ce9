/*
 * Response holding a single integer Validation value, with no constants defined for it here.
 */
package com.pelviria.domain.networking.account.responses;

public class UpdateMobilePhoneResponse {
    public int Validation;
}
