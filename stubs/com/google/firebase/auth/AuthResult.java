package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthResult (Firebase Auth is not served): the outcome of a
 * sign-in, the user it signed in.
 */
public interface AuthResult {

    FirebaseUser getUser();
}
