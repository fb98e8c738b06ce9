/*
 * Adds nothing to WebApiException, unlike the profile package's same-purpose membership subclass.
 */
package com.pelviria.domain.networking.exceptions.social;

import com.pelviria.domain.networking.exceptions.WebApiException;

public class UserNotFoundException extends WebApiException {}
