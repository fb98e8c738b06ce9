/*
 * Looks up network services and the survey counter by type in the shared ServiceLocator. The first
 * call from any module creates the locator from the given Context, and later calls reuse it.
 */
package app.provider;

import android.content.Context;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;

import app.survey4.SurveyCounter;

public class ApiServiceModule {

  public AccountApiService getAccountApiService(Context context) {
    return ServiceLocator.getOrCreate(context).get(AccountApiService.class);
  }

  /**
   * Returns the ConnectivityInfo that the locator registers under SurveyCounter.
   */
  public SurveyCounter getSurveyCounter(Context context) {
    return ServiceLocator.getOrCreate(context).get(SurveyCounter.class);
  }

  public SocialApiService getSocialApiService(Context context) {
    return ServiceLocator.getOrCreate(context).get(SocialApiService.class);
  }

  public SurveyApiService getSurveyApiService(Context context) {
    return ServiceLocator.getOrCreate(context).get(SurveyApiService.class);
  }
}
