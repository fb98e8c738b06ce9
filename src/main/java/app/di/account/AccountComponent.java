/*
 * Account-scoped injection contract, with one entry point for the login activity and one for the
 * account fragment.
 */
package app.di.account;

import app.ui.account.AccountFragment;
import app.ui.account.LoginActivity;

public interface AccountComponent {
    void injectLoginActivity(LoginActivity activity);
    void injectAccountFragment(AccountFragment accountFragment);
}
