/*
 * Looks up account, survey, answer and trophy stores in the shared ServiceLocator by type,
 * creating the locator from the given Context on the first call of any module. The factories in
 * this package call these methods on each get, and the module keeps no state of its own.
 */
package app.provider;

import android.content.Context;

import account.AccountStateSource;
import account.ProfileStore;
import account.SettingsStore;
import account.TrophyRepository;
import processing.AnswerProcessor;
import repository.AnswerRepository;
import repository.CachedSurveyRepository;
import repository.SurveyCache;
import repository.SurveyRepository;
import app.survey4.SurveyCounter;

public class FeatureServiceModule {

  public ProfileStore getProfileStore(Context context) {
    return ServiceLocator.getOrCreate(context).get(ProfileStore.class);
  }

    public AnswerRepository getAnswerRepository(Context context) {
        return ServiceLocator.getOrCreate(context).get(AnswerRepository.class);
    }

  /**
   * Returns the library's reservable survey repository, which the locator casts and registers
   * under SurveyCache.
   */
  public SurveyCache getSurveyCache(Context context) {
    return ServiceLocator.getOrCreate(context).get(SurveyCache.class);
  }

  public SettingsStore getSettingsStore(Context context) {
    return ServiceLocator.getOrCreate(context).get(SettingsStore.class);
  }

  public AccountStateSource getAccountStateSource(Context context) {
    return ServiceLocator.getOrCreate(context).get(AccountStateSource.class);
  }

  public SurveyRepository provideSurveyRepository(Context context) {
    return ServiceLocator.getOrCreate(context).get(SurveyRepository.class);
  }

  public CachedSurveyRepository getCachedSurveyRepository(Context context) {
    return ServiceLocator.getOrCreate(context).get(CachedSurveyRepository.class);
  }

  public TrophyRepository provideTrophyRepository(Context context) {
    return ServiceLocator.getOrCreate(context).get(TrophyRepository.class);
  }

  /**
   * Creates a new processor on every call from the given counter rather than reading the locator.
   * It is therefore never the instance that the locator's answer submitter uses.
   */
  public AnswerProcessor provideAnswerProcessor(SurveyCounter surveyCounter) {
    return new AnswerProcessor(surveyCounter);
  }
}
