/*
 * Sets the invalidateTokenUseCase field on an OkHttpWebApiErrorInterceptor. The instance method
 * reads the provider on each injectMembers call. The static method assigns a given value directly,
 * and that is the path DaggerOkHttpComponent uses.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.domain.usecases.account.InvalidateTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OkHttpWebApiErrorInterceptor_MembersInjector implements MembersInjector<OkHttpWebApiErrorInterceptor> {
  private final Provider<InvalidateTokenUseCase> invalidateTokenUseCaseProvider;

  public OkHttpWebApiErrorInterceptor_MembersInjector(
      Provider<InvalidateTokenUseCase> invalidateTokenUseCaseProvider) {  
    this.invalidateTokenUseCaseProvider = invalidateTokenUseCaseProvider;
  }

  public static MembersInjector<OkHttpWebApiErrorInterceptor> create(Provider<InvalidateTokenUseCase> invalidateTokenUseCaseProvider) {
    return new OkHttpWebApiErrorInterceptor_MembersInjector(invalidateTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(OkHttpWebApiErrorInterceptor instance) {  
    injectInvalidateTokenUseCase(instance, invalidateTokenUseCaseProvider.get());
  }

  public static void injectInvalidateTokenUseCase(OkHttpWebApiErrorInterceptor instance, InvalidateTokenUseCase invalidateTokenUseCase) {
    // A plain field write with no null check; because the field is package-private, this class
    // must stay in the interceptor's package.
    instance.invalidateTokenUseCase = invalidateTokenUseCase;
  }
}
