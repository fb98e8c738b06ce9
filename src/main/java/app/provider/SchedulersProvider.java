/*
 * Dagger factory that yields the SchedulerProvider, which AppModule looks up in ServiceLocator
 * with a Context from the injected provider.
 */
package app.provider;

import android.content.Context;

import scheduling.SchedulerProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulersProvider implements Factory<SchedulerProvider> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public SchedulersProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SchedulersProvider create(AppModule module, Provider<Context> contextProvider) {
    return new SchedulersProvider(module, contextProvider);
  }

  public static SchedulerProvider provideSchedulerProvider(AppModule instance,
      Context context) {
    // A null lookup result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    // The locator registers its QuestionModule instance under SchedulerProvider.
    return provideSchedulerProvider(module, contextProvider.get());
  }
}
