package app.provider;

import android.content.Context;

import dagger.internal.Preconditions;

import repository.CachedSurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CachedSurveyRepository from FeatureServiceModule. Every get() resolves the Context and calls
 * the module again; nothing is cached here, so any reuse or scoping has to happen outside this
 * factory.
 */
public final class CachedSurveyRepositoryProvider implements Factory<CachedSurveyRepository> {
    public final FeatureServiceModule module;

    public final Provider<Context> contextProvider;

    public CachedSurveyRepositoryProvider(FeatureServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CachedSurveyRepository get() {
        return provideCachedSurveyRepository(module, contextProvider.get());
    }

    public static CachedSurveyRepositoryProvider create(FeatureServiceModule module, Provider<Context> contextProvider) {
        return new CachedSurveyRepositoryProvider(module, contextProvider);
    }

    /**
     * Static so callers can use it without a factory instance.
     */
    public static CachedSurveyRepository provideCachedSurveyRepository(FeatureServiceModule instance, Context context) {
        return Preconditions.checkNotNull(instance.getCachedSurveyRepository(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
