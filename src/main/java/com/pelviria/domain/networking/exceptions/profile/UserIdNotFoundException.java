/*
 * Lives in the profile package yet extends WebApiMembershipException, so membership handlers catch
 * it.
 */
package com.pelviria.domain.networking.exceptions.profile;

import com.pelviria.domain.networking.exceptions.membership.WebApiMembershipException;

public class UserIdNotFoundException extends WebApiMembershipException {}
