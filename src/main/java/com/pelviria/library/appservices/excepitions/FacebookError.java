/*
 * Wraps a FacebookRequestError in a Throwable, so it can be passed along as an error and read back
 * with getError.
 */
package com.pelviria.library.appservices.excepitions;

import com.facebook.FacebookRequestError;

public class FacebookError extends Throwable {

    private FacebookRequestError error;

    public FacebookError(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
