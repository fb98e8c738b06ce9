/*
 * Resolves a context, the VideoSubmitter, the AnswerSubmitter and the settings store, then asks
 * the module for the view. In the component the submitter providers are themselves memoized, so
 * the first get() here is what creates them.
 */
package app.selvovio.di;

import android.content.Context;

import account.SettingsStore;
import app.survey.sync.AnswerSubmitter;
import app.survey.sync.VideoSubmitter;
import app.selvovio.SelvoVioPresenterView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SelvoVioPresenterView on each get(). The component wraps this factory, so the
 * activity gets whatever instance the wrapper hands out.
 */
public final class ViewFactory implements Provider<SelvoVioPresenterView> {
  private final SelvoVioModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VideoSubmitter> presenterProvider;

  private final Provider<AnswerSubmitter> interactorProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  public ViewFactory(SelvoVioModule module, Provider<Context> contextProvider,
      Provider<VideoSubmitter> presenterProvider, Provider<AnswerSubmitter> interactorProvider,
      Provider<SettingsStore> settingsStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public SelvoVioPresenterView get() {
    // Arguments evaluate left to right: context, then the VideoSubmitter, then the
    // AnswerSubmitter, whose first build pulls the upload repository, then the settings store; a
    // failure at any step aborts the view build.
    return provideView(module, contextProvider.get(), presenterProvider.get(), interactorProvider.get(), settingsStoreProvider.get());
  }

  public static ViewFactory create(SelvoVioModule module, Provider<Context> contextProvider,
      Provider<VideoSubmitter> presenterProvider, Provider<AnswerSubmitter> interactorProvider,
      Provider<SettingsStore> settingsStoreProvider) {
    return new ViewFactory(module, contextProvider, presenterProvider, interactorProvider, settingsStoreProvider);
  }

  public static SelvoVioPresenterView provideView(SelvoVioModule instance,
      Context context, VideoSubmitter presenter, AnswerSubmitter interactor, SettingsStore settingsStore) {
    // A null from provideView becomes NullPointerException with this message; otherwise the
    // SelvoVioPresenter built by the module is returned.
    return Preconditions.checkNotNull(instance.provideView(context, presenter, interactor, settingsStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
