/*
 * Persists the signed-in user's profile, ranking, feedback draft, trophy flags, sync timestamps
 * and a storage version as key-value pairs in the app's default SharedPreferences. Each setter
 * opens an Editor, writes its keys and calls commit(), so the write is done before the method
 * returns. Each getter reads a key and supplies a fallback when the key is missing. Dates and
 * several numbers are kept as strings and converted back on read, so a setter and its getter must
 * use matching formats. reset() wipes every key in that file, not only the ones named here.
 */
package com.pelviria.core.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.util.Log;

import com.pelviria.core.datamodel.AppUserProfile;
import com.pelviria.core.web.JsonReader;
import com.pelviria.feedback.Feedback;
import com.pelviria.feedback.Feedback.STATUS;
import com.pelviria.profile.UserProfile;
import com.pelviria.profile.UserRanking;

import java.util.Date;

public class LocalStorage {

    /**
     * Default preference file of the application; every method below reads or writes through it,
     * and no other state is kept.
     */
    private SharedPreferences preferences;

    // Preference Keys
    public static final String USER_PROFILE_TOKEN = "userProfile_token";
    public static final String USER_PROFILE_FIRST_NAME = "userProfile_firstName";
    public static final String USER_PROFILE_LAST_NAME = "userProfile_lastName";
    public static final String USER_PROFILE_EMAIL = "userProfile_email";
    public static final String USER_PROFILE_BIRTH = "userProfile_birth";
    public static final String USER_PROFILE_POINTS = "userProfile_points";
    public static final String USER_PROFILE_GENDER = "userProfile_gender";
    public static final String USER_PROFILE_CITY = "userProfile_city";
    public static final String USER_PROFILE_STATE = "userProfile_state";
    public static final String USER_PROFILE_COUNTRY = "userProfile_country";
    public static final String USER_PROFILE_ZIPCODE = "userProfile_zipcode";
    public static final String USER_PROFILE_IS_COMPLETE = "userProfile_isComplete";
    public static final String USER_PROFILE_MEMBER_SINCE = "userProfile_memberSince";
    public static final String USER_PROFILE_NEXT_FEEDBACK_TIME = "userProfile_nextFeedbackTime";
    public static final String USER_PROFILE_NEXT_FACEBOOK_SHARE_TIME = "userProfile_nextFacebookShareTime";
    public static final String USER_PROFILE_CPF = "userProfile_CPF";
    public static final String USER_PROFILE_RG = "userProfile_RG";
    /**
     * Ten keys, one for each slot of the profile's criteria array: the value at index i is stored
     * under the key at index i, so reordering or removing an entry moves stored values into
     * different slots.
     */
    public static final String[] USER_PROFILE_CRITERIA_BRAZIL = { "pref_criterio_brasil_tv", "pref_criterio_brasil_radio", "pref_criterio_brasil_restroom", "pref_criterio_brasil_car", "pref_criterio_brasil_maid", "pref_criterio_brasil_washer", "pref_criterio_brasil_player", "pref_criterio_brasil_fridge", "pref_criterio_brasil_freezer", "pref_criterio_brasil_grau" };
    public static final String SESSION_LOGGED_FACEBOOK = "session_loggedFacebook";
    public static final String CURRENT_VERSION = "localStorage_currentVersion";
    public static final String NOTIFICATION_LAST_UPDATE = "notification_lastUpdate";
    public static final String SURVEY_LAST_UPDATE = "survey_lastUpdate";
    public static final String FEEDBACK_TITLE = "feedback_title";
    public static final String FEEDBACK_MESSAGE = "feedback_message";
    public static final String FEEDBACK_STATUS = "feedback_status";
    public static final String USER_RANKING_ALL_TIME_POINTS = "userRanking_allTimePoints";
    public static final String USER_RANKING_ALL_TIME_RANKING = "userRanking_allTimeRanking";
    public static final String USER_RANKING_ALL_TIME_PROGRESS = "userRanking_allTimeProgress";
    public static final String USER_RANKING_MONTHLY_POINTS = "userRanking_monthlyPoints";
    public static final String USER_RANKING_MONTHLY_RANKING = "userRanking_monthlyRanking";
    public static final String USER_RANKING_MONTHLY_PROGRESS = "userRanking_monthlyProgress";
    public static final String USER_RANKING_TRIMESTRAL_POINTS = "userRanking_trimestralPoints";
    public static final String USER_RANKING_TRIMESTRAL_RANKING = "userRanking_trimestralRanking";
    public static final String USER_RANKING_TRIMESTRAL_PROGRESS = "userRanking_trimestralProgress";
    public static final String USER_TROPHY_LEVEL_NAME = "userTrophy_levelName";
    public static final String USER_TROPHY_NEW_FLAG = "userTrophy_newFlag";
    /**
     * Read here but never written by this class; when absent, isSoundEnabled() treats sound as on.
     */
    public static final String USER_SOUND_ENABLE = "pref_key_notifications_sound";

    public LocalStorage(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Copies the profile fields into one Editor and commits them together. Gender and each
     * criterion are turned into strings because getUserProfile() parses them back with
     * Integer.valueOf. Dates go through JsonReader.parseDate here and come back through
     * parseStringAsDate.
     */
    public void setUserProfile(AppUserProfile userProfile)
    {
        Editor editor = this.preferences.edit();
        editor.putString(USER_PROFILE_TOKEN, userProfile.Token);
        editor.putString(USER_PROFILE_FIRST_NAME, userProfile.FirstName);
        editor.putString(USER_PROFILE_LAST_NAME, userProfile.LastName);
        editor.putString(USER_PROFILE_EMAIL, userProfile.Email);
        editor.putString(USER_PROFILE_BIRTH, JsonReader.parseDate(userProfile.Birth));
        Log.d("PROFILE",JsonReader.parseDate(userProfile.Birth));
        editor.putLong(USER_PROFILE_POINTS, userProfile.Points);
        editor.putString(USER_PROFILE_GENDER, String.valueOf(userProfile.Gender));
        editor.putString(USER_PROFILE_CITY, userProfile.City);
        editor.putString(USER_PROFILE_STATE, userProfile.State);
        editor.putString(USER_PROFILE_COUNTRY, userProfile.Country);
        editor.putString(USER_PROFILE_ZIPCODE, userProfile.ZipCode);
        editor.putBoolean(USER_PROFILE_IS_COMPLETE, userProfile.IsComplete);
        editor.putString(USER_PROFILE_MEMBER_SINCE, JsonReader.parseDate(userProfile.MemberSince));
        editor.putString(USER_PROFILE_NEXT_FEEDBACK_TIME, JsonReader.parseDate(userProfile.NextFeedbackTime));
        editor.putString(USER_PROFILE_NEXT_FACEBOOK_SHARE_TIME, JsonReader.parseDate(userProfile.NextFacebookShareTime));
        editor.putString(USER_PROFILE_CPF, userProfile.CPF);
        editor.putString(USER_PROFILE_RG, userProfile.RG);

        // Loops over the profile's own array length but indexes the ten-entry key array, so the
        // profile must carry at most ten criteria. With fewer, the remaining keys keep whatever an
        // earlier save wrote.
        for (int i = 0; i < userProfile.CriteriaBrazil.length; i++) {
            editor.putString(USER_PROFILE_CRITERIA_BRAZIL[i], String.valueOf(userProfile.getCriteriaBrazil()[i]));
        }

        // commit() writes synchronously and returns whether it succeeded; the result is ignored
        // here, as it is in every setter of this class.
        editor.commit();
    }

    /**
     * Rebuilds a UserProfile from the stored keys, so it reflects only what earlier saves wrote. A
     * missing token reads as null rather than empty, and missing text fields read as empty.
     * Country falls back to Brasil. The two next-action times fall back to the epoch, a moment
     * already past.
     */
    public UserProfile getUserProfile() {
        UserProfile userProfile = new UserProfile();
        userProfile.setToken(this.preferences.getString(USER_PROFILE_TOKEN, null));
        userProfile.setFirstName(this.preferences.getString(USER_PROFILE_FIRST_NAME, ""));
        userProfile.setLastName(this.preferences.getString(USER_PROFILE_LAST_NAME, ""));
        userProfile.setEmail(this.preferences.getString(USER_PROFILE_EMAIL, ""));
        userProfile.setBirth(JsonReader.parseStringAsDate(this.preferences.getString(USER_PROFILE_BIRTH, "0001-01-01T00:00:00")));
        userProfile.setPoints(this.preferences.getLong(USER_PROFILE_POINTS, 0));
        // Gender was saved as String.valueOf of a number, and the fallback 0 covers a profile
        // never saved. A non-numeric stored value would make Integer.valueOf throw.
        userProfile.setGender(Integer.valueOf(this.preferences.getString(USER_PROFILE_GENDER, "0")));
        userProfile.setCity(this.preferences.getString(USER_PROFILE_CITY, ""));
        userProfile.setState(this.preferences.getString(USER_PROFILE_STATE, ""));
        userProfile.setCountry(this.preferences.getString(USER_PROFILE_COUNTRY, "Brasil"));
        userProfile.setZipcode(this.preferences.getString(USER_PROFILE_ZIPCODE, ""));
        userProfile.setComplete(this.preferences.getBoolean(USER_PROFILE_IS_COMPLETE, false));
        userProfile.setMemberSince(JsonReader.parseStringAsDate(this.preferences.getString(USER_PROFILE_MEMBER_SINCE, "0001-01-01T00:00:00")));
        userProfile.setNextFeedbackTime(JsonReader.parseStringAsDate(this.preferences.getString(USER_PROFILE_NEXT_FEEDBACK_TIME, JsonReader.parseDate(new Date(0)))));
        userProfile.setNextFacebookShareTime(JsonReader.parseStringAsDate(this.preferences.getString(USER_PROFILE_NEXT_FACEBOOK_SHARE_TIME, JsonReader.parseDate(new Date(0)))));
        userProfile.setCPF(this.preferences.getString(USER_PROFILE_CPF, ""));
        userProfile.setRG(this.preferences.getString(USER_PROFILE_RG, ""));
        // Each criterion defaults to -1 when its key is absent. For example, if the only save had
        // 8 criteria, slots 8 and 9 read back as -1.
        int[] profileCriteria = new int[USER_PROFILE_CRITERIA_BRAZIL.length];
        for (int i = 0; i < profileCriteria.length; i++) {
            profileCriteria[i] = Integer.valueOf(this.preferences.getString(USER_PROFILE_CRITERIA_BRAZIL[i], "-1"));
        }
        userProfile.setCriteriaBrazil(profileCriteria);
        return userProfile;
    }

    /**
     * Overwrites only the next-share time and leaves the rest of the saved profile as it is. The
     * date is formatted the same way setUserProfile() formats it, so getUserProfile() can parse
     * it.
     */
    public void setNextFacebookShareTime(Date nextFacebookShareTime) {
        Editor editor = this.preferences.edit();
        editor.putString(USER_PROFILE_NEXT_FACEBOOK_SHARE_TIME, JsonReader.parseDate(nextFacebookShareTime));
        editor.commit();
    }

    /**
     * Same single-key update as above, for the next-feedback time.
     */
    public void setNextFeedbackTime(Date nextFeedbackTime) {
        Editor editor = this.preferences.edit();
        editor.putString(USER_PROFILE_NEXT_FEEDBACK_TIME, JsonReader.parseDate(nextFeedbackTime));
        editor.commit();
    }

    /**
     * Putting null for a key removes it, so a later getUserProfile() returns a null token while
     * every other profile field stays.
     */
    public void clearTokens() {
        Editor editor = this.preferences.edit();
        editor.putString(USER_PROFILE_TOKEN, null);
        editor.commit();
    }

    public boolean getLoggedFacebookFlag() {
        return this.preferences.getBoolean(SESSION_LOGGED_FACEBOOK, false);
    }

    /**
     * This class only ever sets the flag to true; here it goes back to false solely through
     * reset().
     */
    public void setLoggedFacebookFlag() {
        Editor editor = this.preferences.edit();
        editor.putBoolean(SESSION_LOGGED_FACEBOOK, true);
        editor.commit();
    }

    /**
     * Before any value is stored, the mark reads as the epoch in the JsonReader date format rather
     * than as null.
     */
    public String getSurveyLastUpdate() {
        return this.preferences.getString(SURVEY_LAST_UPDATE, JsonReader.parseDate(new Date(0)));
    }

    /**
     * The value is stored as given, with no parsing or format check.
     */
    public void setSurveyLastUpdate(String surveyLastUpdate) {
        Editor editor = this.preferences.edit();
        editor.putString(SURVEY_LAST_UPDATE, surveyLastUpdate);
        editor.commit();
    }

    /**
     * Same epoch fallback as the survey mark, kept under its own key.
     */
    public String getNotificationLastUpdate() {
        return this.preferences.getString(NOTIFICATION_LAST_UPDATE, JsonReader.parseDate(new Date(0)));
    }

    public void setNotificationLastUpdate(String notificationLastUpdate) {
        Editor editor = this.preferences.edit();
        editor.putString(NOTIFICATION_LAST_UPDATE, notificationLastUpdate);
        editor.commit();
    }

    /**
     * The status enum is saved by its toString() and getFeedback() parses it with valueOf, so the
     * two only round-trip while toString() yields the constant's name.
     */
    public void setFeedback(Feedback feedback) {
        Editor editor = this.preferences.edit();
        editor.putString(FEEDBACK_TITLE, feedback.getTitle());
        editor.putString(FEEDBACK_MESSAGE, feedback.getMessage());
        Log.d("FEEDBACK", "Setting to " + feedback.getStatus().toString());
        editor.putString(FEEDBACK_STATUS, feedback.getStatus().toString());
        editor.commit();
    }

    /**
     * A missing title or message reads as N/A and a missing status as UNAVAILABLE.
     */
    public Feedback getFeedback() {
        final String title = this.preferences.getString(FEEDBACK_TITLE, "N/A");
        final String message = this.preferences.getString(FEEDBACK_MESSAGE, "N/A");
        final String status = this.preferences.getString(FEEDBACK_STATUS, STATUS.UNAVAILABLE.toString());
        return new Feedback(title, message, STATUS.valueOf(status));
    }

    /**
     * Rewrites only the points key, so the next getUserProfile() shows the new total while the
     * other profile fields keep their saved values.
     */
    public void updatePoints(long points) {
        Editor editor = this.preferences.edit();
        editor.putLong(USER_PROFILE_POINTS, points);
        editor.commit();
    }

    /**
     * Each of the three periods stores points and rank as longs and progress as a float; any key
     * never written reads as zero.
     */
    public UserRanking getUserRanking() {
        UserRanking ranking = new UserRanking();
        ranking.setAllTimePoints(this.preferences.getLong(USER_RANKING_ALL_TIME_POINTS, 0));
        ranking.setAllTimeRank(this.preferences.getLong(USER_RANKING_ALL_TIME_RANKING, 0));
        ranking.setAllTimeProgress(this.preferences.getFloat(USER_RANKING_ALL_TIME_PROGRESS, 0f));
        ranking.setMonthlyPoints(this.preferences.getLong(USER_RANKING_MONTHLY_POINTS, 0));
        ranking.setMonthlyRank(this.preferences.getLong(USER_RANKING_MONTHLY_RANKING, 0));
        ranking.setMonthlyProgress(this.preferences.getFloat(USER_RANKING_MONTHLY_PROGRESS, 0f));
        ranking.setTrimestralPoints(this.preferences.getLong(USER_RANKING_TRIMESTRAL_POINTS, 0));
        ranking.setTrimestralRank(this.preferences.getLong(USER_RANKING_TRIMESTRAL_RANKING, 0));
        ranking.setTrimestralProgress(this.preferences.getFloat(USER_RANKING_TRIMESTRAL_PROGRESS, 0f));
        return ranking;
    }

    /**
     * Writes all nine values in one commit, replacing any earlier ranking as a whole.
     */
    public void setUserRanking(UserRanking ranking) {
        Editor editor = this.preferences.edit();
        editor.putLong(USER_RANKING_ALL_TIME_POINTS, ranking.getAllTimePoints());
        editor.putLong(USER_RANKING_ALL_TIME_RANKING, ranking.getAllTimeRank());
        editor.putFloat(USER_RANKING_ALL_TIME_PROGRESS, ranking.getAllTimeProgress());
        editor.putLong(USER_RANKING_MONTHLY_POINTS, ranking.getMonthlyPoints());
        editor.putLong(USER_RANKING_MONTHLY_RANKING, ranking.getMonthlyRank());
        editor.putFloat(USER_RANKING_MONTHLY_PROGRESS, ranking.getMonthlyProgress());
        editor.putLong(USER_RANKING_TRIMESTRAL_POINTS, ranking.getTrimestralPoints());
        editor.putLong(USER_RANKING_TRIMESTRAL_RANKING, ranking.getTrimestralRank());
        editor.putFloat(USER_RANKING_TRIMESTRAL_PROGRESS, ranking.getTrimestralProgress());
        editor.commit();
    }

    public void setLevelName(String levelName) {
        Editor editor = this.preferences.edit();
        editor.putString(USER_TROPHY_LEVEL_NAME, levelName);
        editor.commit();
    }

    public String getLevelName() {
        return this.preferences.getString(USER_TROPHY_LEVEL_NAME, "");
    }

    public void setNewTrophyFlag(boolean flag) {
        Editor editor = this.preferences.edit();
        editor.putBoolean(USER_TROPHY_NEW_FLAG, flag);
        editor.commit();
    }

    public boolean getNewTrophyFlag(){
        return this.preferences.getBoolean(USER_TROPHY_NEW_FLAG, false);
    }

    /**
     * Defaults to true, so sound counts as on until a false is stored under this key.
     */
    public boolean isSoundEnabled(){
        return this.preferences.getBoolean(USER_SOUND_ENABLE, true);
    }

    /**
     * Zero when nothing has been stored, as on a fresh install and right after reset().
     */
    public int getCurrentVersion() {
        return this.preferences.getInt(CURRENT_VERSION, 0);
    }

    /**
     * Clears every stored key before recording the version, so a version change discards profile,
     * token, ranking and timestamps alike. The clear and the version write are two separate
     * commits.
     */
    public void updateVersion(int currentVersion) {
        reset();
        Editor editor = this.preferences.edit();
        editor.putInt(CURRENT_VERSION, currentVersion);
        editor.commit();
    }

    /**
     * clear() on the editor removes every key in the preference file, including any key this class
     * does not define.
     */
    public void reset() {
        Editor editor = this.preferences.edit();
        editor.clear();
        editor.commit();
    }
}
