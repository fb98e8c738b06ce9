package app.survey.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.AccountStorage;

import rx.Observable;
import rx.Single;

import account.SettingsStore;

public class SurveyPrefsStore implements SettingsStore {

    public final SharedPreferences prefs;

    public final AccountStorage settings;

    public SurveyPrefsStore(Context context) {
        // Keys live in the private file named FlutterSharedPreferences. Any other reader or writer
        // of these keys must open that same file.
        this.prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        settings = new AccountStorage(context);
    }

    @Override
    public Observable<String> getToken() {
        // When nothing is stored, the token falls back to the string 0000-00-00T00:00:00.
        return Observable.just(prefs.getString("survey_lastUpdate", "0000-00-00T00:00:00"));
    }

    @Override
    public void setEnabled(boolean enabled) {
        settings.setRetrievePrompt(enabled);
    }

    @Override
    public void setUserName(String userName) {
        // This writes the same key that getToken reads and clear removes. apply updates memory at
        // once and writes to disk later.
        prefs.edit().putString("survey_lastUpdate", userName).apply();
    }

    @Override
    public void reset() {
        settings.clearToken();
    }

    @Override
    public Observable<String> getUserName() {
        return Observable.just(settings.getModel());
    }

    @Override
    public void clear() {
        prefs.edit().remove("survey_lastUpdate").apply();
    }

    @Override
    public Observable<Integer> getCount() {
        return Observable.just(settings.getDiscoveryDistance());
    }

    @Override
    public Observable<Boolean> getEnabled() {
        return Observable.just(settings.isSoundEnabled());
    }

    @Override
    public Single<Boolean> observeChanges() {
        // The settings value is read once, when this method is called.
        return Single.just(settings.isWifiVideoUploadOnly());
    }
}
