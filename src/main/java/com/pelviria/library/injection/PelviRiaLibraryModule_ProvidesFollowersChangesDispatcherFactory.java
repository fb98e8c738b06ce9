/*
 * Builds the FollowersChangesDispatcher binding: a Context from contextProvider and the stored
 * module go to providesFollowersChangesDispatcher, and the result is null-checked before it is
 * returned.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvidesFollowersChangesDispatcherFactory implements Factory<FollowersChangesDispatcher> {
  private final PelviRiaLibraryModule module;

  /**
   * Supplies the Context used to locate the Injector, read anew on each get().
   */
  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesFollowersChangesDispatcherFactory(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowersChangesDispatcher get() {
    return providesFollowersChangesDispatcher(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesFollowersChangesDispatcherFactory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesFollowersChangesDispatcherFactory(module, contextProvider);
  }

  /**
   * Static variant for callers that hold the module and Context directly. A null dispatcher raises
   * NullPointerException, and since PelviRiaLibraryComponent lists no accessor for this type, only
   * dependent bindings receive it.
   */
  public static FollowersChangesDispatcher providesFollowersChangesDispatcher(
      PelviRiaLibraryModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesFollowersChangesDispatcher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
