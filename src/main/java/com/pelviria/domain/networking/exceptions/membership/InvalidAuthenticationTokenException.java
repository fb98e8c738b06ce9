/*
 * Subclass of WebApiMembershipException that adds no members; only its type sets it apart.
 */
package com.pelviria.domain.networking.exceptions.membership;

public class InvalidAuthenticationTokenException extends WebApiMembershipException {
}
