/*
 * Supplies TrophyRepository from FeatureServiceModule for dependency injection. Each get()
 * resolves the Context from contextProvider and passes it to provideTrophyRepository, which calls
 * the module again. No instance is kept here, so any reuse or scoping has to happen outside this
 * factory.
 */
package app.provider;

import android.content.Context;

import dagger.internal.Preconditions;

import account.TrophyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrophyRepositoryProvider implements Factory<TrophyRepository> {

    public final FeatureServiceModule module;

    public final Provider<Context> contextProvider;

    public TrophyRepositoryProvider(FeatureServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public TrophyRepository get() {
        return provideTrophyRepository(module, contextProvider.get());
    }

    public static TrophyRepositoryProvider create(FeatureServiceModule module, Provider<Context> contextProvider) {
        return new TrophyRepositoryProvider(module, contextProvider);
    }

    /**
     * checkNotNull throws with the given message if the module returns null, so get() never hands
     * out null.
     */
    public static TrophyRepository provideTrophyRepository(FeatureServiceModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideTrophyRepository(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
