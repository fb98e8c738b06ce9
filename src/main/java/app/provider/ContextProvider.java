/*
 * Dagger factory that supplies AppModule's Application as the Context, checked non-null with a
 * NullPointerException on failure.
 */
package app.provider;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextProvider implements Factory<Context> {

  public final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  public static ContextProvider create(AppModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(AppModule instance) {
    // The returned Context is the Application itself, so it is not tied to any activity's
    // lifetime.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
