package app.provider;

import android.content.Context;

import dagger.internal.Preconditions;

import account.TrophyRepository;

import dagger.Lazy;

/**
 * Supplies TrophyRepository from FeatureServiceModule. Every get() resolves the Context and calls
 * the module again; nothing is cached here, so any reuse or scoping has to happen outside this
 * factory.
 */
public final class ThirdServiceFactory implements Lazy<TrophyRepository> {

    public final FeatureServiceModule module;

    public final Lazy<Context> contextProvider;

    public ThirdServiceFactory(FeatureServiceModule module, Lazy<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public TrophyRepository get() {
        return provideThirdService(module, contextProvider.get());
    }

    public static ThirdServiceFactory create(FeatureServiceModule module, Lazy<Context> contextProvider) {
        return new ThirdServiceFactory(module, contextProvider);
    }

    /**
     * Static so callers can use it without a factory instance.
     */
    public static TrophyRepository provideThirdService(FeatureServiceModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideTrophyRepository(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
