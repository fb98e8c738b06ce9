/*
 * Resolves AuthenticationService for Dagger: get() pulls a Context from contextProvider, then
 * calls the module's providesAuthenticationService, which looks the service up through Injector.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.library.appservices.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvidesAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final PelviRiaLibraryModule module;

  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesAuthenticationServiceFactory(PelviRiaLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationService get() {
    return providesAuthenticationService(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesAuthenticationServiceFactory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesAuthenticationServiceFactory(module, contextProvider);
  }

  /**
   * Rejects a null service with NullPointerException, so consumers of this binding never receive
   * null.
   */
  public static AuthenticationService providesAuthenticationService(PelviRiaLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesAuthenticationService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
