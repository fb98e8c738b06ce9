package app.provider;

import android.content.Context;

import dagger.internal.Preconditions;

import surveydata.AnswerRepository;

import dagger.Lazy;

/**
 * Supplies AnswerRepository from FeatureServiceModule. Every get() resolves the Context and calls
 * the module again; nothing is cached here, so any reuse or scoping has to happen outside this
 * factory.
 */
public final class SecondServiceFactory implements Lazy<AnswerRepository> {
    public final FeatureServiceModule module;

    public final Lazy<Context> contextProvider;

    public SecondServiceFactory(FeatureServiceModule module, Lazy<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AnswerRepository get() {
        return provideSecondService(module, contextProvider.get());
    }

    public static SecondServiceFactory create(FeatureServiceModule module, Lazy<Context> contextProvider) {
        return new SecondServiceFactory(module, contextProvider);
    }

    /**
     * Static so callers can use it without a factory instance.
     */
    public static AnswerRepository provideSecondService(FeatureServiceModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAnswerRepository(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
