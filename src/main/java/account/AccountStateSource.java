/*
 * Declares two RxJava 2 streams: the account profile and whether the user is logged in.
 */
package account;

import com.pelviria.domain.entities.account.Profile;

import io.reactivex.Observable;

public interface AccountStateSource {

  Observable<Profile> profile();

  Observable<Boolean> loggedIn();
}
