package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's LoginResult: the outcome of a successful Facebook login, which
 * never happens here (a login reports cancel), so none is ever made.
 */
public class LoginResult {

    private LoginResult() {
    }
}
