/*
 * Supplies InvalidateTokenUseCase from OkHttpWebApiErrorModule. Both get and the static method
 * call the module anew, so nothing is cached. DaggerOkHttpComponent calls the static method
 * directly when it fills the error interceptor.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.domain.usecases.account.InvalidateTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpWebApiErrorModule_ProvidesInvalidateTokenUseCaseFactory implements Factory<InvalidateTokenUseCase> {
  private final OkHttpWebApiErrorModule module;

  public OkHttpWebApiErrorModule_ProvidesInvalidateTokenUseCaseFactory(
      OkHttpWebApiErrorModule module) {  
    this.module = module;
  }

  @Override 
  public InvalidateTokenUseCase get() {  
    return providesInvalidateTokenUseCase(module);
  }

  public static OkHttpWebApiErrorModule_ProvidesInvalidateTokenUseCaseFactory create(OkHttpWebApiErrorModule module) {  
    return new OkHttpWebApiErrorModule_ProvidesInvalidateTokenUseCaseFactory(module);
  }

  public static InvalidateTokenUseCase providesInvalidateTokenUseCase(OkHttpWebApiErrorModule instance) {
    // A null use case from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesInvalidateTokenUseCase(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
