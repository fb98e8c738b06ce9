package app.provider;

import app.survey4.SurveyCounter;

import dagger.internal.Preconditions;

import answers.AnswerProcessor;

import dagger.Lazy;

/**
 * Supplies AnswerProcessor from FeatureServiceModule, built around a SurveyCounter. Every get()
 * resolves a SurveyCounter and calls the module again; nothing is cached here, so any reuse has to
 * happen outside.
 */
public final class FourthServiceFactory implements Lazy<AnswerProcessor> {
    public final FeatureServiceModule module;

    public final Lazy<SurveyCounter> listenerProvider;

    public FourthServiceFactory(FeatureServiceModule module, Lazy<SurveyCounter> listenerProvider) {
        this.module = module;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public AnswerProcessor get() {
        return provideFourthService(module, listenerProvider.get());
    }

    public static FourthServiceFactory create(FeatureServiceModule module, Lazy<SurveyCounter> listenerProvider) {
        return new FourthServiceFactory(module, listenerProvider);
    }

    /**
     * Static so callers can use it without a factory instance.
     */
    public static AnswerProcessor provideFourthService(FeatureServiceModule instance, SurveyCounter listener) {
        return Preconditions.checkNotNull(instance.provideAnswerProcessor(listener), "Cannot return null from a non-@Nullable @Provides method");
    }
}
