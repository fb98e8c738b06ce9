/*
 * Mutable holder for the SDK's dependencies; the fields stay null until injection, and
 * checkInitialized requires all five to be set.
 */
package app.account;

import app.usecase.ClearSessionUseCase;
import app.usecase.GetSessionUseCase;
import app.usecase.GetTokenUseCase;
import app.usecase.SaveSessionUseCase;

public class SdkComponents {
    public GetTokenUseCase storage;
    public GetSessionUseCase accountService;
    public SaveSessionUseCase profileService;
    public AuthProvider authProvider;
    public ClearSessionUseCase sessionService;
}
