package app.account;

import android.content.Context;

import account.AccountStateSource;

import com.pelviria.domain.entities.account.Profile;

import app.reactive.ExtraHostSetup;

public class AccountRepository implements AccountStateSource {
    public final AccountStorage storage;

    /**
     * Creates its own AccountStorage, separate from the one cached in DefaultSdkComponent. Both
     * use the same preference files.
     */
    public AccountRepository(Context context) {
        storage = new AccountStorage(context);
    }

    @Override
    public ExtraHostSetup<Profile> profile() {
        return ExtraHostSetup.just(storage.getProfile());
    }

    @Override
    public ExtraHostSetup<Boolean> loggedIn() {
        return ExtraHostSetup.just(storage.isWifiVideoUploadOnly());
    }
}
