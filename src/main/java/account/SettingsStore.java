package account;

import rx.Single;

/**
 * Preference store; ServiceLocator registers a SurveyPrefsStore under this type.
 */
public interface SettingsStore {

  rx.Observable<String> getUserName();

  void clear();

  void setEnabled(boolean enabled);

  void setUserName(String value);

  rx.Observable<Integer> getCount();

  rx.Observable<String> getToken();

  void reset();

  rx.Observable<Boolean> getEnabled();

  Single<Boolean> observeChanges();
}
