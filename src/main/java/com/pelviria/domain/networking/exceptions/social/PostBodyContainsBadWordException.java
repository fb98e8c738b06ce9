/*
 * Marker subclass of WebApiException carrying no fields or custom behaviour.
 */
package com.pelviria.domain.networking.exceptions.social;

import com.pelviria.domain.networking.exceptions.WebApiException;

public class PostBodyContainsBadWordException extends WebApiException {

}
