/*
 * Membership exception marker with no state beyond what its parent holds.
 */
package com.pelviria.domain.networking.exceptions.membership;

public class NewerSessionRequiredException extends WebApiMembershipException {}
