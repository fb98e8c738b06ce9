/*
 * Turns NetworkingModule's ConnectionManager method into a Factory: create() or the constructor
 * stores the module and a Context provider, and each get() resolves the Context and routes through
 * the static helper.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidesConnectionManagerFactory implements Factory<ConnectionManager> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvidesConnectionManagerFactory(NetworkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    return providesConnectionManager(module, contextProvider.get());
  }

  public static NetworkingModule_ProvidesConnectionManagerFactory create(NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvidesConnectionManagerFactory(module, contextProvider);
  }

  public static ConnectionManager providesConnectionManager(NetworkingModule instance, Context context) {
    // If the module returns null, checkNotNull throws NullPointerException with the quoted
    // message, so the null fails here rather than later inside a consumer such as the
    // media-submission filter.
    return Preconditions.checkNotNull(instance.providesConnectionManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
