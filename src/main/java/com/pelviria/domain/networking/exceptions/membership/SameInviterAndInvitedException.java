/*
 * Empty membership exception subclass, recognised by catch blocks through its type.
 */
package com.pelviria.domain.networking.exceptions.membership;

public class SameInviterAndInvitedException extends WebApiMembershipException {}
