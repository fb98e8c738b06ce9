/*
 * Supplies the five dependencies that injectDependencies copies, one getter for each SdkComponents
 * field of the same name.
 */
package app.account;

import app.usecase.ClearSessionUseCase;
import app.usecase.GetSessionUseCase;
import app.usecase.GetTokenUseCase;
import app.usecase.SaveSessionUseCase;

public interface SdkComponent {
    GetTokenUseCase getStorage();

    GetSessionUseCase getAccountService();

    SaveSessionUseCase getProfileService();

    ClearSessionUseCase getSessionService();

    AuthProvider getAuthProvider();
}
