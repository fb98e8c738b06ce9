/*
 * Request body holding the Email for password recovery, set by the constructor.
 */
package com.pelviria.domain.networking.account.requests;

public class RecoverPasswordRequest {

    public String Email;

    public RecoverPasswordRequest(String email) {
        Email = email;
    }
}
