/*
 * Supplies SurveyRepository from FeatureServiceModule for dependency injection. Each get()
 * resolves the Context from contextProvider and passes it to provideSurveyRepository, which calls
 * the module again. No instance is cached here, so any reuse has to happen outside this factory.
 */
package app.provider;

import android.content.Context;

import dagger.internal.Preconditions;

import repository.SurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyRepositoryProvider implements Factory<SurveyRepository> {
    public final FeatureServiceModule module;

    public final Provider<Context> contextProvider;

    public SurveyRepositoryProvider(FeatureServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SurveyRepository get() {
        return provideSurveyRepository(module, contextProvider.get());
    }

    public static SurveyRepositoryProvider create(FeatureServiceModule module, Provider<Context> contextProvider) {
        return new SurveyRepositoryProvider(module, contextProvider);
    }

    /**
     * checkNotNull throws with the given message if the module returns null, so get() never hands
     * out null.
     */
    public static SurveyRepository provideSurveyRepository(FeatureServiceModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideSurveyRepository(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
