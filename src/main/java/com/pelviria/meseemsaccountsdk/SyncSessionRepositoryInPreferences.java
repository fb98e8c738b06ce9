/*
 * Stores the signed-in user's session and app settings in Android SharedPreferences, using the
 * store shared with the Flutter side as the live copy. The profile lives there as one Gson JSON
 * string. Nearly every getter and setter goes through getProfile, which parses that string and
 * stamps the API version, or runs a one-time migration from the older session store when the
 * string is absent. Setters read, change and rewrite the whole profile. Each rewrite of that key
 * reaches the change listener registered in the constructor, which passes the current points to an
 * optional listener. A launch Bundle can also be parked as JSON and read back once.
 */
package com.pelviria.meseemsaccountsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelviria.domain.FlutterSharedPreferences;
import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.repositories.account.SyncSessionRepository;
import com.pelviria.library.utils.BundleTypeAdapterFactory;

public class SyncSessionRepositoryInPreferences implements SyncSessionRepository, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Name of the older session store, read only to migrate its values and then emptied.
     */
    private static final String SHARED_PREFERENCES_NAME = "SESSION_PREF";
    /**
     * Handle on the older store, not the live one; after a migration it is empty, so it holds data
     * only on an install that has not migrated yet.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * Store shared with the Flutter side, holding the profile JSON, the token key, the settings
     * and the parked Bundle.
     */
    private final SharedPreferences preferences;

    /// Keys
    private static final String SURVEY_LAST_UPDATE = "survey_lastUpdate";
    /**
     * These keys are copied into the Flutter store under the same names during migration, and the
     * prompt and evaluated flags are read back from there.
     */
    private static final String RANKING = "Ranking";
    private static final String OLDEST_PUBLICATION_DATE = "OldestPublicationDate";
    private static final String USER_PROFILE_NEXT_FEEDBACK_TIME = "userProfile_nextFeedbackTime";
    private static final String PROMPT_USER = "prompt_user";
    private static final String HAS_ALREADY_EVALUATED = "has_already_evaluated";

    /**
     * Optional and set through the package-private setter; it is told the points whenever the
     * stored profile is rewritten.
     */
    private OnUserPointsUpdatedListener onUserPointsUpdatedListener;
    /**
     * Old-store key of the discovery distance, copied during migration with a default of 10, the
     * same default getGeoDistance uses.
     */
    private final String USER_PROFILE_GEO_DISTANCE = "geoDistance";

    /**
     * Registers on the Flutter store, so any profile write made through that store reaches
     * onSharedPreferenceChanged.
     */
    public SyncSessionRepositoryInPreferences(Context context) {
        preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);

        sharedPreferences = context.getSharedPreferences(
                SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // commit writes synchronously, so both stores are empty on disk by the time clear returns.
        preferences.edit().clear().commit();
        sharedPreferences.edit().clear().commit();
    }

    @Override
    public long getAppUserId(){
        return getProfile().getId();
    }

    @Override
    public Profile getProfile(){
        // The empty default means no profile has been saved in the Flutter store yet.
        String profileJson = preferences.getString("flutter.Account.AppProfile", "");
        if(!profileJson.isEmpty()){
            Profile migratedProfile = FlutterSharedPreferences.gson.fromJson(profileJson, Profile.class);
            // The API version in the stored JSON is not kept; each read replaces it with
            // getApiVersion, so a profile saved by older code reports 134.
            migratedProfile.setApiVersion(getApiVersion());
            return migratedProfile;
        }

        // We migrate old shared preferences from the old application.
        // This stuff is being done only on very first time because we set
        // the preferences read on sharedPreferences and it'll
        // be cleaned on final of this method.
        return migrateProfileToFlutter();
    }

    /**
     * Builds a Profile from the old store's keys, copies settings into the Flutter store, saves
     * the profile and then empties the old store. When the old store has no token it returns an
     * unsaved empty Profile, so a fresh install reaches this check on every getProfile until some
     * profile is stored. A stored gender that is not a number makes Integer.parseInt throw, and
     * the migration stops before anything is written.
     */
    private Profile migrateProfileToFlutter() {
        // This is necessary to keep users logged in after
        // migrating from pelviria native to flutter based version.

        // If there is no token, no need to migrate anything.
        if(sharedPreferences.getString("userProfile_token", "").isEmpty()){
            // empty class, means new install.
            return new Profile();
        }

        // If it has a token, means it had an old installation of pelviria.
        // We'll migrate everything!
        Profile profile = new Profile.Builder().
            withPoints(sharedPreferences.getLong("userProfile_points",0))
            .withToken(sharedPreferences.getString("userProfile_token", ""))
            .withId(sharedPreferences.getLong("userId", 0L))
            .withCity(sharedPreferences.getString("userProfile_city", ""))
            .withBirth(sharedPreferences.getString("userProfile_birth",""))
            .withZipCode(sharedPreferences.getString("userProfile_zipcode", ""))
            .withState(sharedPreferences.getString("userProfile_state", ""))
            .withGender(Integer.parseInt(sharedPreferences.getString("userProfile_gender", "0")))
            .withRG(sharedPreferences.getString("userProfile_RG", ""))
            .withPhoneNumber(sharedPreferences.getString("userProfile_mobileNumber", ""))
            .withCountry(sharedPreferences.getString("userProfile_country", ""))
            .withFirstName(sharedPreferences.getString("userProfile_firstName", ""))
            .withLastName(sharedPreferences.getString("userProfile_lastName", ""))
            .withNickname(sharedPreferences.getString("userProfile_nickname",""))
            .withApiVersion(getApiVersion())
            .withDeviceId(sharedPreferences.getString("deviceId", ""))
            .withNextFeedbackTime(sharedPreferences.getString("userProfile_nextFeedbackTime", ""))
            .withIsComplete(sharedPreferences.getBoolean("userProfile_isComplete", false))
            .withProfileValidated(sharedPreferences.getBoolean("userProfile_profileValidated", false))
            .withMobilePhoneVerified(sharedPreferences.getBoolean("userProfile_mobilePhoneVerified", false))
            .withEmail(sharedPreferences.getString("userProfile_email", ""))
            .withMemberSince(sharedPreferences.getString("userProfile_memberSince", ""))
            .withCPF(sharedPreferences.getString("userProfile_CPF", ""))
            .withInvitationCode(sharedPreferences.getString("userProfile_invitationCode", ""))
            .withFacebookId(sharedPreferences.getString("userProfile_facebookId", ""))
            .build();

        // Flutter-based
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("flutter.Account.UserToken", sharedPreferences.getString("userProfile_token", "")); // Added old key to check if there is user logged.
        editor.putString(RANKING, sharedPreferences.getString(RANKING, ""));
        // An old install with no survey date gets the placeholder timestamp instead of an empty
        // string.
        editor.putString(SURVEY_LAST_UPDATE, sharedPreferences.getString(SURVEY_LAST_UPDATE, "0000-00-00T00:00:00"));
        editor.putString(OLDEST_PUBLICATION_DATE, sharedPreferences.getString(OLDEST_PUBLICATION_DATE, ""));
        // Sound and push default to on and Wi-Fi-only upload to off, matching the defaults the
        // getters below use.
        editor.putBoolean("flutter.Settings.SoundEnabled", sharedPreferences.getBoolean("pref_key_notifications_sound", true));
        editor.putBoolean("flutter.Settings.PushEnabled", sharedPreferences.getBoolean("pref_key_notifications_push",true));
        editor.putBoolean("flutter.Settings.WifiVideoUploadOnlyEnabled", sharedPreferences.getBoolean("pref_key_wifi_only_video_upload", false));
        editor.putInt("flutter.Settings.DiscoveryDistance", sharedPreferences.getInt(USER_PROFILE_GEO_DISTANCE, 10));
        editor.putBoolean(PROMPT_USER, sharedPreferences.getBoolean(PROMPT_USER, false));
        editor.putBoolean(HAS_ALREADY_EVALUATED, sharedPreferences.getBoolean(HAS_ALREADY_EVALUATED, false));
        editor.putString(USER_PROFILE_NEXT_FEEDBACK_TIME, sharedPreferences.getString(USER_PROFILE_NEXT_FEEDBACK_TIME, ""));
        // commit puts these settings on disk before the profile is saved and the old store is
        // wiped below.
        editor.commit();

        // The token given to the builder came from the old store and is non-empty, so setProfile
        // keeps it rather than looking one up through getProfile, which would re-enter this
        // migration because no profile is stored yet.
        setProfile(profile);

        // Since we migrated all information so we must clean it
        // to don't duplicate in-app settings (like feed last publications
        // and so on).
        sharedPreferences.edit().clear().apply();

        // The profile write above used apply, but later reads from the same store already see it
        // in memory.
        return profile;
    }

    /**
     * Writes the JSON and the token key in one edit so they change together, and the listener sees
     * the profile key. Callers use this directly when an empty token must stay empty.
     */
    private void setProfileWithoutCheckingToken(Profile profile){
        String jsonProfile = FlutterSharedPreferences.gson.toJson(profile);
        preferences.edit().putString("flutter.Account.AppProfile", jsonProfile)
                          .putString("flutter.Account.UserToken", profile.getToken())
                          .apply();
    }

    @Override
    public void setProfile(Profile profile) {
        // Example: an update arriving with token "" while the stored profile holds "abc" is saved
        // with "abc", while an update carrying its own token replaces the stored one.
        if(profile.getToken().isEmpty()){
            // keeps session token on new profile update,
            // always.
            profile.setToken(getUserToken());
        }

        setProfileWithoutCheckingToken(profile);
    }

    @Override
    public void saveBundle(Bundle bundle) {
        // A null bundle is ignored and leaves any earlier saved bundle in place.
        if (bundle != null) {
            // Gson is built with the Bundle adapter factory here and in retrieveBundle, so saving
            // and reading use the same format.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new BundleTypeAdapterFactory())
                    .create();

            String jsonBundle = gson.toJson(bundle);
            preferences.edit().putString("flutter.Services.Bundle", jsonBundle).apply();
        }
    }

    @Override
    public Bundle retrieveBundle() {
        String jsonBundle = preferences.getString("flutter.Services.Bundle", "");
        if(!jsonBundle.isEmpty()) {
            // We remove it cause it is not supposed to save it
            // again, since we must save only the bundle at
            // the very first time when it opens up.
            preferences.edit().remove("flutter.Services.Bundle").apply();

            // The key was removed before parsing, so JSON that fails to parse is lost and the
            // method returns null, the same result as when nothing was saved.
            try{
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new BundleTypeAdapterFactory())
                        .create();

                return gson.fromJson(jsonBundle, Bundle.class);
            }
            catch (Exception ignored){
            }
        }

        return null;
    }

    @Override
    public String getUserToken() {
        // The token is read from the profile JSON, not from the separate token key;
        // invalidateToken empties both.
        return getProfile().getToken();
    }

    @Override
    public String getFacebookId() {
        return getProfile().getFacebookId();
    }

    @Override
    public void setFacebookId(String facebookId) {
        Profile profile = getProfile();
        profile.setFacebookId(facebookId);
        setProfile(profile);
    }

    @Override
    public String getDeviceId() {
        Profile profile = this.getProfile();
        return profile == null ? null : profile.getDeviceId();
    }

    @Override
    public String getDeviceOS() {
        return AccountSDKUtils.getSystemVersion();
    }

    @Override
    public void setDeviceId(String deviceId) {
        Profile profile = getProfile();
        if(profile != null) {
            profile.setDeviceId(deviceId);
            setProfile(profile);
        }
    }

    @Override
    public void setAppUserId(long userId) {
        Profile profile = getProfile();
        profile.setId(userId);
        setProfile(profile);
    }

    @Override
    public int getGeoDistance() {
        return preferences.getInt(FlutterSharedPreferences.SETTINGS_DISCOVERY_DISTANCE, 10);
    }

    @Override
    public boolean isSoundEnabled() {
        return preferences.getBoolean("flutter.Settings.SoundEnabled", true);
    }

    @Override
    public boolean isPushEnabled() {
        return preferences.getBoolean("flutter.Settings.PushEnabled", true);
    }

    @Override
    public boolean isWifiOnlyVideoUploadEnabled(){
        return preferences.getBoolean("flutter.Settings.WifiVideoUploadOnlyEnabled", false);
    }

    @Override
    public String getUsedInvitationCode(){
        return getProfile().getInvitationCode();
    }

    @Override
    public int getApiVersion() {
        // Constant stamped onto each profile that getProfile reads or migrates.
        return 134;
    }


    @Override
    public long getUserPoints() {
        return getProfile().getPoints();
    }

    @Override
    public void setUserPoints(long totalPoints) {
        // Rewriting the profile fires onSharedPreferenceChanged, which hands these points to the
        // listener if one is set.
        Profile profile = getProfile();
        profile.setPoints(totalPoints);
        setProfile(profile);
    }

    void setOnUserPointsUpdatedListener(OnUserPointsUpdatedListener l) {
        onUserPointsUpdatedListener = l;
    }

    @Override
    public String getNextFeedbackTime() {
        // Read from the profile, where sign-in, migration and SendFeedbackUseCase keep it.
        return getProfile().getNextFeedbackTime();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // key may be null when the preferences are cleared
        if("flutter.Account.AppProfile".equals(key)){
            // Only writes of the profile key get here; the listener receives the points from a
            // fresh read, whether or not they changed.
            if(onUserPointsUpdatedListener != null) {
                Profile profile = getProfile();
                if (profile != null) {
                    onUserPointsUpdatedListener.userPointsUpdated(profile.getPoints());
                }
            }
        }
    }

    public String getUserFirstName(){
        return getProfile().getFirstName();
    }

    public boolean hasToPromptToEvaluate() {
        // Example: prompt true and evaluated false gives true; once setUserHasAlreadyEvaluated
        // runs, this stays false whatever promptUser sets.
        return preferences.getBoolean(PROMPT_USER, false) && !preferences.getBoolean(HAS_ALREADY_EVALUATED, false);
    }

    public void promptUser(boolean prompt) {
        preferences.edit().putBoolean(PROMPT_USER, prompt).apply();
    }

    public void setUserHasAlreadyEvaluated() {
        preferences.edit().putBoolean(HAS_ALREADY_EVALUATED, true).apply();
    }

    @Override
    public void invalidateToken() {
        // The token is cleared in both places, this key directly and the profile's own token
        // below.
        preferences.edit().putString("flutter.Account.UserToken", "").apply();
        Profile profile = getProfile();
        profile.setToken("");
        // setProfile would see the empty token and copy the stored one back, so the unchecked
        // write is needed to keep it empty.
        setProfileWithoutCheckingToken(profile);
    }
}
