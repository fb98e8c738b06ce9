/*
 * WebApiException subtype with no members; catching it also catches its subclasses.
 */
package com.pelviria.domain.networking.exceptions.membership;

import com.pelviria.domain.networking.exceptions.WebApiException;

public class WebApiMembershipException extends WebApiException {
}
