package app.provider;

import app.survey4.SurveyCounter;

import dagger.internal.Preconditions;

import processing.AnswerProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AnswerProcessor from FeatureServiceModule, built around a SurveyCounter. Every get()
 * resolves a SurveyCounter and calls the module again; nothing is cached here, so any reuse has to
 * happen outside.
 */
public final class FourthServiceFactory implements Factory<AnswerProcessor> {
    public final FeatureServiceModule module;

    public final Provider<SurveyCounter> listenerProvider;

    public FourthServiceFactory(FeatureServiceModule module, Provider<SurveyCounter> listenerProvider) {
        this.module = module;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public AnswerProcessor get() {
        return provideFourthService(module, listenerProvider.get());
    }

    public static FourthServiceFactory create(FeatureServiceModule module, Provider<SurveyCounter> listenerProvider) {
        return new FourthServiceFactory(module, listenerProvider);
    }

    /**
     * Static so callers can use it without a factory instance.
     */
    public static AnswerProcessor provideFourthService(FeatureServiceModule instance, SurveyCounter listener) {
        return Preconditions.checkNotNull(instance.provideAnswerProcessor(listener), "Cannot return null from a non-@Nullable @Provides method");
    }
}
