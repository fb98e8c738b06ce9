/*
 * Checked exception that signals a missing post; it carries no message or cause.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.data.exceptions;

public class PostNotFoundException extends Exception {

    public PostNotFoundException() {
        super();
    }
}
