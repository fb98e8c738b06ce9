/*
 * Stored user settings; getters return RxJava 1 Observables, except the Wi-Fi video upload flag,
 * which is a Single that emits one value.
 */
package account;

import rx.Single;

public interface SettingsStore {

  rx.Observable<String> getUserToken();

  void clearSurveyLastUpdate();

  void setRetrievePrompt(boolean enabled);

  void setSurveyLastUpdate(String value);

  rx.Observable<Integer> getDiscoveryDistance();

  rx.Observable<String> getSurveyLastUpdate();

  void clearUserToken();

  rx.Observable<Boolean> isSoundEnabled();

  Single<Boolean> isWifiVideoUploadOnly();
}
