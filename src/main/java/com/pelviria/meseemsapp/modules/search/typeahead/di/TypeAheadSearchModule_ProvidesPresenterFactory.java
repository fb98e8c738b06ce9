/*
 * Acts as the Provider for the presenter binding. get pulls a use case from the given provider,
 * passes it to the module's providesPresenter, and rejects a null result with
 * NullPointerException. create is the static entry point the component uses, and the static
 * providesPresenter runs the same call and check without a Provider.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.di;

import com.pelviria.domain.usecases.search.TypeAheadSearchUseCase;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TypeAheadSearchModule_ProvidesPresenterFactory
    implements Factory<TypeAheadSearchContract.Actions> {
  private final TypeAheadSearchModule module;

  private final Provider<TypeAheadSearchUseCase> typeAheadSearchUseCaseProvider;

  public TypeAheadSearchModule_ProvidesPresenterFactory(
      TypeAheadSearchModule module,
      Provider<TypeAheadSearchUseCase> typeAheadSearchUseCaseProvider) {
    this.module = module;
    this.typeAheadSearchUseCaseProvider = typeAheadSearchUseCaseProvider;
  }

  @Override
  public TypeAheadSearchContract.Actions get() {
    // Asks for a use case on every call. Whether it is the same one depends on the provider passed
    // in, which DaggerTypeAheadSearchComponent wraps in DoubleCheck.
    return providesPresenter(module, typeAheadSearchUseCaseProvider.get());
  }

  public static TypeAheadSearchModule_ProvidesPresenterFactory create(
      TypeAheadSearchModule module,
      Provider<TypeAheadSearchUseCase> typeAheadSearchUseCaseProvider) {
    return new TypeAheadSearchModule_ProvidesPresenterFactory(
        module, typeAheadSearchUseCaseProvider);
  }

  public static TypeAheadSearchContract.Actions providesPresenter(
      TypeAheadSearchModule instance, TypeAheadSearchUseCase typeAheadSearchUseCase) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(typeAheadSearchUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
