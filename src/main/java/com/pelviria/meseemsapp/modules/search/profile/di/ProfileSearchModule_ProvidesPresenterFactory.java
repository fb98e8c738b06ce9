/*
 * Builds the profile search presenter on demand. get first asks the use case provider for its
 * value, then passes that value and the module to the static providesPresenter. providesPresenter
 * calls the module method and turns a null result into a NullPointerException. create is the entry
 * the component uses; the static method serves callers that already hold a use case.
 */
package com.pelviria.meseemsapp.modules.search.profile.di;

import com.pelviria.domain.usecases.search.ProfileSearchUseCase;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProfileSearchModule_ProvidesPresenterFactory implements Factory<ProfileSearchContract.Actions> {
  private final ProfileSearchModule module;

  /**
   * Resolved at each get rather than at construction, so the use case is only built when a
   * presenter is requested.
   */
  private final Provider<ProfileSearchUseCase> profileSearchUseCaseProvider;

  public ProfileSearchModule_ProvidesPresenterFactory(ProfileSearchModule module, Provider<ProfileSearchUseCase> profileSearchUseCaseProvider) {
    this.module = module;
    this.profileSearchUseCaseProvider = profileSearchUseCaseProvider;
  }

  @Override
  public ProfileSearchContract.Actions get() {
    return providesPresenter(module, profileSearchUseCaseProvider.get());
  }

  public static ProfileSearchModule_ProvidesPresenterFactory create(ProfileSearchModule module, Provider<ProfileSearchUseCase> profileSearchUseCaseProvider) {
    return new ProfileSearchModule_ProvidesPresenterFactory(module, profileSearchUseCaseProvider);
  }

  public static ProfileSearchContract.Actions providesPresenter(ProfileSearchModule instance, ProfileSearchUseCase profileSearchUseCase) {
    return Preconditions.checkNotNull(instance.providesPresenter(profileSearchUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
