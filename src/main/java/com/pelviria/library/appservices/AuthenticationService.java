/*
 * Declares an Rx contract for logging out and for checking whether a user is signed in.
 */
package com.pelviria.library.appservices;

import rx.Observable;

public interface AuthenticationService {

    Observable<Void> performLogout();
    Observable<Boolean> isSignedIn();
}
