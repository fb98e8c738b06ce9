package account;

import com.pelviria.domain.entities.account.Profile;

import reactive.Stream;

/**
 * Account state as streams; ServiceLocator registers AccountRepository under this type.
 */
public interface AccountStateSource {

  Stream<Profile> profile();

  Stream<Boolean> loggedIn();
}
