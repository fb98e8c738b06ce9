/*
 * Supplies an AnswerProcessor to the injection graph by calling
 * FeatureServiceModule.provideAnswerProcessor with a SurveyCounter taken from its provider.
 */
package app.provider;

import app.survey4.SurveyCounter;

import dagger.internal.Preconditions;

import processing.AnswerProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerProcessorProvider implements Factory<AnswerProcessor> {
    public final FeatureServiceModule module;

    public final Provider<SurveyCounter> surveyCounterProvider;

    public AnswerProcessorProvider(FeatureServiceModule module, Provider<SurveyCounter> surveyCounterProvider) {
        this.module = module;
        this.surveyCounterProvider = surveyCounterProvider;
    }

    @Override
    public AnswerProcessor get() {
        // Each call asks the provider for a SurveyCounter and then asks the module again; this
        // class caches nothing.
        return provideAnswerProcessor(module, surveyCounterProvider.get());
    }

    public static AnswerProcessorProvider create(FeatureServiceModule module, Provider<SurveyCounter> surveyCounterProvider) {
        return new AnswerProcessorProvider(module, surveyCounterProvider);
    }

    public static AnswerProcessor provideAnswerProcessor(FeatureServiceModule instance, SurveyCounter surveyCounter) {
        // If the module returns null, this throws a NullPointerException with the message at once,
        // so the null never reaches the class being injected.
        return Preconditions.checkNotNull(instance.provideAnswerProcessor(surveyCounter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
