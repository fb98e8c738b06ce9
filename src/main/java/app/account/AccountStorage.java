/*
 * Stores the account profile as JSON in the Flutter preferences file and moves legacy values out
 * of the SESSION_PREF file on first read. getProfile parses the stored JSON or, when there is
 * none, calls migrateLegacyProfile, which builds a profile from legacy keys, copies settings
 * across, saves the profile and wipes the legacy file. saveProfile fills an empty token from the
 * stored profile, then persistProfile writes both the JSON and a separate token key. The token,
 * device id and settings getters read the preferences again on every call.
 */
package app.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelviria.domain.FlutterSharedPreferences;

import com.pelviria.domain.entities.account.Profile;

public class AccountStorage implements account.DeviceInfo, SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences flutterPrefs;
    /**
     * Legacy preferences, read only by migrateLegacyProfile and emptied by it and by clear().
     */
    public final SharedPreferences sessionPrefs;
    /**
     * Legacy key for the discovery distance, read only during migration.
     */
    public final String geoDistanceKey = "geoDistance";

    public AccountStorage(Context context) {
        flutterPrefs = context.getSharedPreferences("FlutterSharedPreferences",Context.MODE_PRIVATE);
        flutterPrefs.registerOnSharedPreferenceChangeListener(this);
        sessionPrefs = context.getSharedPreferences("SESSION_PREF",Context.MODE_PRIVATE);
    }

    @Override
    public String getToken() {
        // Goes through getProfile, so when no profile JSON is stored this call can run the legacy
        // migration as a side effect.
        return getProfile().getToken();
    }

    @Override
    public int getApiVersion() {
        return 5318;
    }

    @Override
    public void setDeviceId(String deviceId) {
        Profile profile = getProfile();
        if (profile!=null) {
            profile.setDeviceId(deviceId);
            saveProfile(profile);
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void clear() {
        // commit() writes synchronously, so both files are empty when clear() returns; a later
        // getProfile finds no JSON and no legacy token and returns a blank Profile.
        flutterPrefs.edit().clear().commit();
        sessionPrefs.edit().clear().commit();
    }

    @Override
    public String getDeviceDescription() {
        return DeviceInfo.describeDevice();
    }

    public int getDiscoveryDistance() {
        // Returns 10 when no value is stored under this key (the settings' and the migration's).
        return flutterPrefs.getInt(FlutterSharedPreferences.SETTINGS_DISCOVERY_DISTANCE, 10);
    }

    public Profile getProfile() {
        // An empty string is both the default for a missing key and the value that leads to
        // migration, so a stored empty string behaves like no profile at all.
        String profileJson = flutterPrefs.getString("flutter.Account.AppProfile","");
        if(!profileJson.isEmpty()) {
            Profile profile = FlutterSharedPreferences.gson.fromJson(profileJson,Profile.class);
            // The API version is overwritten with getApiVersion on every read, whatever value was
            // stored.
            profile.setApiVersion(getApiVersion());
            return profile;
        } else {
            return migrateLegacyProfile();
        }
    }

    public void clearToken() {
        flutterPrefs.edit().putString("flutter.Account.UserToken", "").apply();
        Profile profile = getProfile();
        // persistProfile is called directly because saveProfile would replace the empty token with
        // getToken(), the token still stored in the profile JSON, and undo the clear.
        profile.setToken("");
        persistProfile(profile);
    }

    @Override
    public String getDeviceId() {
        Profile profile = getProfile();
        return profile==null? null : profile.getDeviceId();
    }

    public boolean isSoundEnabled() {
        return flutterPrefs.getBoolean("flutter.Settings.SoundEnabled",true);
    }

    public boolean isWifiVideoUploadOnly() {
        return flutterPrefs.getBoolean("flutter.Settings.WifiVideoUploadOnlyEnabled",false);
    }

    @SuppressLint("ApplySharedPref")
    public final Profile migrateLegacyProfile() {
        // Migration runs only while a legacy token exists; the legacy file is cleared at the end,
        // so after one successful run this check fails and a blank Profile is returned instead.
        if (!sessionPrefs.getString("userProfile_token", "").isEmpty()) {
            // Missing legacy keys fall back to zero, false or empty-string defaults. Gender is
            // stored as a string and parsed here, so a non-numeric value throws
            // NumberFormatException before anything is written.
            Profile profile = new Profile.Builder()
                    .withPoints(sessionPrefs.getLong("userProfile_points", 0))
                    .withToken(sessionPrefs.getString("userProfile_token", ""))
                    .withId(sessionPrefs.getLong("userId", 0))
                    .withCity(sessionPrefs.getString("userProfile_city", ""))
                    .withBirth(sessionPrefs.getString("userProfile_birth", ""))
                    .withZipCode(sessionPrefs.getString("userProfile_zipcode", ""))
                    .withState(sessionPrefs.getString("userProfile_state", ""))
                    .withGender(Integer.parseInt(sessionPrefs.getString("userProfile_gender", "0")))
                    .withRG(sessionPrefs.getString("userProfile_RG", ""))
                    .withPhoneNumber(sessionPrefs.getString("userProfile_mobileNumber", ""))
                    .withCountry(sessionPrefs.getString("userProfile_country", ""))
                    .withFirstName(sessionPrefs.getString("userProfile_firstName", ""))
                    .withLastName(sessionPrefs.getString("userProfile_lastName", ""))
                    .withNickname(sessionPrefs.getString("userProfile_nickname", ""))
                    .withApiVersion(getApiVersion())
                    .withDeviceId(sessionPrefs.getString("deviceId", ""))
                    .withNextFeedbackTime(sessionPrefs.getString("userProfile_nextFeedbackTime", ""))
                    .withIsComplete(sessionPrefs.getBoolean("userProfile_isComplete", false))
                    .withProfileValidated(sessionPrefs.getBoolean("userProfile_profileValidated", false))
                    .withMobilePhoneVerified(sessionPrefs.getBoolean("userProfile_mobilePhoneVerified", false))
                    .withEmail(sessionPrefs.getString("userProfile_email", ""))
                    .withMemberSince(sessionPrefs.getString("userProfile_memberSince", ""))
                    .withCPF(sessionPrefs.getString("userProfile_CPF", ""))
                    .withInvitationCode(sessionPrefs.getString("userProfile_invitationCode", ""))
                    .withFacebookId(sessionPrefs.getString("userProfile_facebookId", ""))
                    .build();
            //Migrate the remaining legacy values
            SharedPreferences.Editor flutterPrefsEditor = flutterPrefs.edit();
            flutterPrefsEditor.putString("flutter.Account.UserToken",sessionPrefs.getString("userProfile_token", ""));
            flutterPrefsEditor.putString("Ranking",sessionPrefs.getString("Ranking", ""));
            flutterPrefsEditor.putString("survey_lastUpdate",sessionPrefs.getString("survey_lastUpdate", "0000-00-00T00:00:00"));
            flutterPrefsEditor.putString("OldestPublicationDate",sessionPrefs.getString("OldestPublicationDate", ""));
            flutterPrefsEditor.putBoolean("flutter.Settings.SoundEnabled",sessionPrefs.getBoolean("pref_key_notifications_sound", true));
            flutterPrefsEditor.putBoolean("flutter.Settings.PushEnabled",sessionPrefs.getBoolean("pref_key_notifications_push", true));
            flutterPrefsEditor.putBoolean("flutter.Settings.WifiVideoUploadOnlyEnabled",sessionPrefs.getBoolean("pref_key_wifi_only_video_upload", false));
            flutterPrefsEditor.putInt("flutter.Settings.DiscoveryDistance",sessionPrefs.getInt(geoDistanceKey, 10));
            flutterPrefsEditor.putBoolean("flutter.Account.RetrievePrompt",sessionPrefs.getBoolean("prompt_user", false));
            flutterPrefsEditor.putBoolean("prompt_user",sessionPrefs.getBoolean("prompt_user", false));
            flutterPrefsEditor.putBoolean("has_already_evaluated",sessionPrefs.getBoolean("has_already_evaluated", false));
            flutterPrefsEditor.putString("userProfile_nextFeedbackTime",sessionPrefs.getString("userProfile_nextFeedbackTime", ""));
            // commit() is synchronous, so the copied settings are written before the profile is
            // saved and the legacy file is cleared.
            flutterPrefsEditor.commit();

            saveProfile(profile);
            sessionPrefs.edit().clear().apply(); // Clear for not run this more than once
            return profile;
        }
        // This blank profile is not persisted, so each read without stored JSON builds a new one.
        return new Profile();
    }


    public void saveProfile(Profile profile) {
        // An empty token is taken from the stored profile, so callers can pass a profile without a
        // token and keep the saved one.
        if (profile.getToken().isEmpty())
            profile.setToken(getToken());

        persistProfile(profile);
    }

    public final void persistProfile(Profile profile) {
        // The token is also written under its own key, so that key always matches the token inside
        // the saved JSON.
        String json = FlutterSharedPreferences.gson.toJson(profile);
        flutterPrefs.edit()
                .putString("flutter.Account.AppProfile",json)
                .putString("flutter.Account.UserToken",profile.getToken())
                .apply();
    }

    public void setRetrievePrompt(boolean value) {
        flutterPrefs.edit().putBoolean("flutter.Account.RetrievePrompt",value).apply();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
