/*
 * Copies the use cases from an SdkComponent into an SdkComponents holder and checks that the
 * holder is complete before use.
 */
package app.account;

import app.usecase.ClearSessionUseCase;
import app.usecase.GetSessionUseCase;
import app.usecase.GetTokenUseCase;
import app.usecase.SaveSessionUseCase;

public class DependencyInjector {
    public static void checkInitialized(SdkComponents sdk) {
        // Any null field counts as not built, including one left null in a holder that a failed
        // injection only partly filled.
        if (sdk == null
                || sdk.storage == null
                || sdk.accountService == null
                || sdk.profileService == null
                || sdk.authProvider == null
                || sdk.sessionService == null)
            throw new NotBuiltException();
    }

    /**
     * Fields are filled in a fixed order. The first null stops injection with an exception naming
     * that use case, leaving the earlier fields set and the later ones null.
     */
    public static void injectDependencies(SdkComponents components, SdkComponent sdk) {
        components.storage = sdk.getStorage();
        if (components.storage == null)
            throw new MissingDependencyException(GetTokenUseCase.class);

        components.accountService = sdk.getAccountService();
        if (components.accountService == null)
            throw new MissingDependencyException(GetSessionUseCase.class);

        components.profileService = sdk.getProfileService();
        if (components.profileService == null)
            throw new MissingDependencyException(SaveSessionUseCase.class);

        components.authProvider = sdk.getAuthProvider();
        if (components.authProvider == null)
            throw new MissingDependencyException(AuthProvider.class);

        components.sessionService = sdk.getSessionService();
        if (components.sessionService == null)
            throw new MissingDependencyException(ClearSessionUseCase.class);
    }
}
