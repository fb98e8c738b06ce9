package app.survey.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.AccountStorage;

import no.e_2;
import no.i_2;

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
    public e_2<String> getToken() {
        // When nothing is stored, the token falls back to the string 0000-00-00T00:00:00.
        return e_2.F(prefs.getString("survey_lastUpdate", "0000-00-00T00:00:00"));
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
    public e_2<String> getUserName() {
        return e_2.F(settings.getModel());
    }

    @Override
    public void clear() {
        prefs.edit().remove("survey_lastUpdate").apply();
    }

    @Override
    public e_2<Integer> getCount() {
        return e_2.F(settings.getDiscoveryDistance());
    }

    @Override
    public e_2<Boolean> getEnabled() {
        return e_2.F(settings.isSoundEnabled());
    }

    @Override
    public i_2<Boolean> observeChanges() {
        // The settings value is read once, when this method is called.
        return i_2.d(settings.isWifiVideoUploadOnly());
    }
}
