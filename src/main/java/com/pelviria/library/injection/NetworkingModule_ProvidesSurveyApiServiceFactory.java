/*
 * Factory for SurveyApiService: get() fetches the Context, then the static helper calls
 * NetworkingModule.providesSurveyApiService and rejects null before the value reaches the
 * component.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.survey.SurveyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidesSurveyApiServiceFactory implements Factory<SurveyApiService> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stores the references only; no lookup happens during construction.
   */
  public NetworkingModule_ProvidesSurveyApiServiceFactory(NetworkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SurveyApiService get() {
    return providesSurveyApiService(module, contextProvider.get());
  }

  public static NetworkingModule_ProvidesSurveyApiServiceFactory create(NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvidesSurveyApiServiceFactory(module, contextProvider);
  }

  public static SurveyApiService providesSurveyApiService(NetworkingModule instance, Context context) {
    // Example: a module returning null here makes checkNotNull throw NullPointerException with the
    // message shown, and the injection requesting SurveyApiService fails at that point.
    return Preconditions.checkNotNull(instance.providesSurveyApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
