/*
 * Exposes account data read from an AccountStorage as single-value RxJava streams.
 */
package app.account;

import android.content.Context;

import account.AccountStateSource;

import com.pelviria.domain.entities.account.Profile;

import io.reactivex.Observable;

public class AccountRepository implements AccountStateSource {
    public final AccountStorage storage;

    public AccountRepository(Context context) {
        storage = new AccountStorage(context);
    }

    @Override
    public Observable<Profile> profile() {
        // Observable.just evaluates its argument when profile() is called, not on subscription, so
        // every subscriber to one returned stream gets the same profile snapshot.
        return Observable.just(storage.getProfile());
    }

    @Override
    public Observable<Boolean> loggedIn() {
        return Observable.just(storage.isWifiVideoUploadOnly());
    }
}
