/*
 * Dagger factory that returns the Application held by AppModule, throwing a NullPointerException
 * with the given message if it is null.
 */
package app.provider;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationProvider implements Factory<Application> {

  public final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  public static ApplicationProvider create(AppModule module) {
    return new ApplicationProvider(module);
  }

  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application get() {
    // Needs no Context, so get is just the static provide call on the stored module.
    return provideApplication(module);
  }
}
