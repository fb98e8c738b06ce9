/*
 * Builds TrophyPresenter from a TrophyModule and four use-case providers. Get reads each provider
 * once, then the static method calls the module, which adds the view it stores, and rejects a null
 * presenter. In DaggerTrophyComponent all four providers are DoubleCheck-cached, so even a
 * repeated get would reuse the same use cases; the presenter itself is cached one level up by the
 * component.
 */
package com.pelviria.meseemsapp.modules.account.trophy.di;

import com.pelviria.domain.usecases.account.LoadTrophiesUseCase;
import com.pelviria.domain.usecases.account.MarkTrophiesAsReceivedUseCase;
import com.pelviria.domain.usecases.account.RetrieveTrophiesUseCase;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;
import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrophyModule_ProvideTrophyPresenterFactory implements Factory<TrophyPresenter> {
  /**
   * The module matters beyond its method: the presenter it returns is bound to the view held
   * inside this module.
   */
  private final TrophyModule module;

  private final Provider<UpdateTrophiesUseCase> updateTrophiesUseCaseProvider;

  private final Provider<LoadTrophiesUseCase> loadTrophiesUseCaseProvider;

  private final Provider<MarkTrophiesAsReceivedUseCase> markTrophiesAsReceivedUseCaseProvider;

  private final Provider<RetrieveTrophiesUseCase> retrieveTrophiesUseCaseProvider;

  public TrophyModule_ProvideTrophyPresenterFactory(TrophyModule module,
      Provider<UpdateTrophiesUseCase> updateTrophiesUseCaseProvider,
      Provider<LoadTrophiesUseCase> loadTrophiesUseCaseProvider,
      Provider<MarkTrophiesAsReceivedUseCase> markTrophiesAsReceivedUseCaseProvider,
      Provider<RetrieveTrophiesUseCase> retrieveTrophiesUseCaseProvider) {
    this.module = module;
    this.updateTrophiesUseCaseProvider = updateTrophiesUseCaseProvider;
    this.loadTrophiesUseCaseProvider = loadTrophiesUseCaseProvider;
    this.markTrophiesAsReceivedUseCaseProvider = markTrophiesAsReceivedUseCaseProvider;
    this.retrieveTrophiesUseCaseProvider = retrieveTrophiesUseCaseProvider;
  }

  @Override
  public TrophyPresenter get() {
    // Providers are read in the order update, load, mark, retrieve, so the first get builds those
    // use cases in that order before the presenter.
    return provideTrophyPresenter(module, updateTrophiesUseCaseProvider.get(), loadTrophiesUseCaseProvider.get(), markTrophiesAsReceivedUseCaseProvider.get(), retrieveTrophiesUseCaseProvider.get());
  }

  /**
   * Same result as the constructor, with the providers kept in the order the module method
   * expects.
   */
  public static TrophyModule_ProvideTrophyPresenterFactory create(TrophyModule module,
      Provider<UpdateTrophiesUseCase> updateTrophiesUseCaseProvider,
      Provider<LoadTrophiesUseCase> loadTrophiesUseCaseProvider,
      Provider<MarkTrophiesAsReceivedUseCase> markTrophiesAsReceivedUseCaseProvider,
      Provider<RetrieveTrophiesUseCase> retrieveTrophiesUseCaseProvider) {
    return new TrophyModule_ProvideTrophyPresenterFactory(module, updateTrophiesUseCaseProvider, loadTrophiesUseCaseProvider, markTrophiesAsReceivedUseCaseProvider, retrieveTrophiesUseCaseProvider);
  }

  /**
   * Callable directly when all four use cases are already at hand; a null from the module method
   * becomes a NullPointerException with this message.
   */
  public static TrophyPresenter provideTrophyPresenter(TrophyModule instance,
      UpdateTrophiesUseCase updateTrophiesUseCase, LoadTrophiesUseCase loadTrophiesUseCase,
      MarkTrophiesAsReceivedUseCase markTrophiesAsReceivedUseCase,
      RetrieveTrophiesUseCase retrieveTrophiesUseCase) {
    return Preconditions.checkNotNull(instance.provideTrophyPresenter(updateTrophiesUseCase, loadTrophiesUseCase, markTrophiesAsReceivedUseCase, retrieveTrophiesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
