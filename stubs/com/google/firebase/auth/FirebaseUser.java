package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's FirebaseUser: the user that a custom-token sign-in made current.
 */
public class FirebaseUser {

    FirebaseUser() {
    }
}
