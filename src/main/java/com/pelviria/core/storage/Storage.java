/*
 * Provides one facade over two stores: a DatabaseManager holding surveys, answers, notifications
 * and trophies, and a LocalStorage holding profile, ranking, feedback and timestamps in
 * preferences. It also handles image files in app-private storage. getInstance() keeps one shared
 * object; its constructor initializes the DatabaseManager singleton and clears the preferences
 * when their stored version differs from STORAGE_VERSION. Most writes end with
 * notifyDataChanged(), which calls every registered ContentObserver on the calling thread, while
 * reads go straight to the underlying store.
 */
package com.pelviria.core.storage;

import android.content.Context;
import android.database.ContentObserver;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.core.datamodel.AppOption;
import com.pelviria.core.datamodel.AppQuestion;
import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.core.datamodel.AppSurvey.STATUS;
import com.pelviria.core.datamodel.AppTrophy;
import com.pelviria.core.datamodel.AppUserNotification;
import com.pelviria.core.datamodel.AppUserProfile;
import com.pelviria.feedback.Feedback;
import com.pelviria.profile.UserProfile;
import com.pelviria.profile.UserRanking;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Storage {

    /**
     * Compared against the version saved in preferences on construction; changing it makes the
     * next construction clear every preference key.
     */
    private static final int STORAGE_VERSION = 6;
    private static final String TAG = "STORAGE";

    /**
     * Set on the first getInstance() call and returned from then on; the context passed on later
     * calls is ignored.
     */
    private static Storage instance;

    private LocalStorage localStorage;
    private DatabaseManager sqlStorage;

    /**
     * Listeners told of changes by notifyDataChanged(), in the order they were added.
     */
    private List<ContentObserver> observers;

    public static final String TAG_RANKING = "RANKING";
    public static final String TAG_TROPHY = "TROPHY";
    public static final String TAG_PRIZE = "PRIZE";

    /**
     * On a fresh install getCurrentVersion() returns 0, which differs from 6, so updateVersion(6)
     * clears the preferences and stores 6. On later starts both values are 6 and nothing is
     * cleared.
     */
    public Storage(Context context) {
        DatabaseManager.initializeInstance(context);

        this.sqlStorage = DatabaseManager.getInstance();
        this.localStorage = new LocalStorage(context);

        if (this.localStorage.getCurrentVersion() != STORAGE_VERSION) {
            this.localStorage.updateVersion(STORAGE_VERSION);
        }

        observers = new ArrayList<ContentObserver>();
    }

    public static Storage getInstance(Context context) {
        if(instance == null) {
            instance = new Storage(context);
        }
        return instance;
    }

    public AppSurvey getSurvey(int identifier) {
        return this.sqlStorage.getSurvey(identifier);
    }

    /**
     * Same lookup as getSurvey(int); both pass the number straight to the database.
     */
    public AppSurvey getSurveyById(int id) {
        return this.sqlStorage.getSurvey(id);
    }

    public AppSurvey[] getSurveys() {
        return this.sqlStorage.getSurveys();
    }

    /**
     * LocalStorage.setUserProfile() already saves both next-action times. The two calls after it
     * write the same values again, each in its own commit, before observers are told.
     */
    public void setUserProfile(AppUserProfile userProfile) {
        this.localStorage.setUserProfile(userProfile);
        this.localStorage.setNextFeedbackTime(userProfile.NextFeedbackTime);
        this.localStorage.setNextFacebookShareTime(userProfile.NextFacebookShareTime);

        notifyDataChanged();
    }

    public UserProfile getUserProfile() {
        return this.localStorage.getUserProfile();
    }

    public String getSurveyLastUpdate() {
        return this.localStorage.getSurveyLastUpdate();
    }

    public void setSurveyLastUpdate(String surveyLastUpdate) {
        this.localStorage.setSurveyLastUpdate(surveyLastUpdate);
    }

    public String getNotificationLastUpdate() {
        return this.localStorage.getNotificationLastUpdate();
    }

    public void setNotificationLastUpdate(String notificationLastUpdate) {
        this.localStorage.setNotificationLastUpdate(notificationLastUpdate);
    }

    public void addSurveys(AppSurvey[] surveys) {
        this.sqlStorage.addSurveys(surveys);

        notifyDataChanged();
    }

    /**
     * Saves the survey row and then every option of every question, one by one, without notifying
     * observers.
     */
    public void updateSurvey(AppSurvey survey) {
        this.sqlStorage.updateSurvey(survey);
        for (AppQuestion question : survey.getQuestions()) {
            for (AppOption option : question.getOptions()) {
                this.sqlStorage.updateOption(option);
                Log.d("UPDATE",option.getText());
            }
        }
    }

    public int getSurveyCount() {
        return this.sqlStorage.getSurveyCount();
    }

    public void removeSurveyCompletely(int surveyId) {
        this.sqlStorage.deleteSurvey(surveyId);
    }

    /**
     * Works as an insert-or-update: when the insert throws SQLException, the same answer is
     * written as an update instead, and any other exception propagates.
     */
    public void addAnswer(AppAnswer answer) {
        try {
            this.sqlStorage.addAnswer(answer);
        } catch (SQLException e) {
            this.sqlStorage.updateAnswer(answer);
        }

        notifyDataChanged();
    }

    /**
     * Marks the answer ready before saving it, so the saved row carries that state. Observers are
     * notified inside addAnswer() and again here.
     */
    public void scheduleAnswer(AppAnswer answer) {
        answer.setReady();

        addAnswer(answer);

        notifyDataChanged();
    }

    /**
     * Changes the status on the passed object itself before saving it, so the caller's survey also
     * shows PENDING afterwards.
     */
    public void setSurveyAsPending(AppSurvey survey) {
        survey.setStatus(STATUS.PENDING);

        this.sqlStorage.updateSurvey(survey);

        notifyDataChanged();
    }

    public List<AppAnswer> getScheduledAnswersQueue() {
        return this.sqlStorage.getAnswers();
    }

    public List<AppUserNotification> getNotifications() {
        return this.sqlStorage.getNotifications();
    }

    public List<AppUserNotification> getReadNotifications() {
       return this.sqlStorage.getReadNotifications();
    }

    public AppUserNotification getNotification(int identifier) {
        return this.sqlStorage.getNotification(identifier);
    }

    public int getNotificationCount() {
        return this.sqlStorage.getNotificationCount();
    }

    public int getNewNotificationCount() {
        return this.sqlStorage.getNewNotificationCount();
    }

    /**
     * Inserts one notification at a time and notifies observers once after the whole batch.
     */
    public void addNotifications(AppUserNotification[] notifications) {
        for (final AppUserNotification notification : notifications) {
            this.sqlStorage.addNotification(notification);
        }

        notifyDataChanged();
    }

    /**
     * Does nothing for a notification already read, so repeated calls cause no write and no change
     * notification.
     */
    public void setNotificationAsRead(AppUserNotification notification) {
        if (!notification.Read) {
            notification.Read = true;
            this.sqlStorage.updateNotification(notification);

            notifyDataChanged();
        }
    }

    public void scheduleFeedback(Feedback feedback) {
        this.localStorage.setFeedback(feedback);

        notifyDataChanged();
    }

    public Feedback getFeedback() {
        return this.localStorage.getFeedback();
    }

    public void updatePoints(long newPoints) {
        this.localStorage.updatePoints(newPoints);

        notifyDataChanged();
    }

    public void updateAnswer(AppAnswer answer) {
        this.sqlStorage.updateAnswer(answer);
    }

    public UserRanking getUserRanking() {
        return this.localStorage.getUserRanking();
    }

    public void setUserRanking(UserRanking ranking) {
        this.localStorage.setUserRanking(ranking);

        notifyDataChanged();
    }

    public void setNextFacebookShareTime(Date nextShare) {
        this.localStorage.setNextFacebookShareTime(nextShare);

        notifyDataChanged();
    }

    public void setNextFeedbackTime(Date nextFeedback) {
        this.localStorage.setNextFeedbackTime(nextFeedback);

        notifyDataChanged();
    }

    /**
     * Any trophy marked new sets the shared new-trophy flag. A batch with none leaves the flag as
     * it was instead of setting it false.
     */
    public void addTrophies(AppTrophy[] trophies) {
        for (final AppTrophy trophy : trophies) {
            this.sqlStorage.addTrophy(trophy);
            if (trophy.IsNew) {
                this.localStorage.setNewTrophyFlag(true);
            }
        }

        notifyDataChanged();
    }

    public AppTrophy[] getTrophies() {
        return this.sqlStorage.getTrophies();
    }

    public AppTrophy[] getTrophiesAwarded() {
        return this.sqlStorage.getTrophiesAwarded();
    }

    /**
     * Clears the stored trophies first, so the list is replaced rather than merged; addTrophies()
     * notifies observers once the new set is in.
     */
    public void renewTrophies(AppTrophy[] trophies) {
        this.sqlStorage.clearTrophies();
        this.addTrophies(trophies);
    }

    public void setLevelName(String levelName) {
        this.localStorage.setLevelName(levelName);
    }

    public String getLevelName() {
        return this.localStorage.getLevelName();
    }

    public void setNewTrophyFlag(boolean flag) {
        this.localStorage.setNewTrophyFlag(flag);

        notifyDataChanged();
    }

    public boolean getNewTrophyFlag() {
        return this.localStorage.getNewTrophyFlag();
    }

    public boolean isSoundEnabled(){
        return localStorage.isSoundEnabled();
    }

    /**
     * Reads the file named tag_filename from app-private storage; for example, tag RANKING and
     * filename 42.png open RANKING_42.png. Returns null when the file is missing, cannot be read,
     * or does not decode as an image.
     */
    public synchronized Bitmap getBitmapFromFile(Context context, String tag, String filename) {
        final String FILENAME = tag + "_" + filename;
        Bitmap bmp = null;
        try {
            final FileInputStream fin = context.openFileInput(FILENAME);
            try {
                bmp = BitmapFactory.decodeStream(fin);
            } finally {
                fin.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmp;
    }

    /**
     * Downloads the image, decodes it and saves it as PNG under tag_filename, the same name
     * getBitmapFromFile() reads. A null decode is turned into an IOException, so nothing is
     * written and null is returned. If decoding succeeds but writing fails, the decoded bitmap is
     * still returned, observers are not notified, and the file may be missing or partial.
     */
    public Bitmap saveBitmapFromUrl(Context context, String url, String tag, String filename) {
        final String FILENAME = tag + "_" + filename;
        Bitmap bitmap = null;
        try {
            URL imageurl = new URL(url);
            final InputStream in = imageurl.openConnection().getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                throw new IOException();
            }

            FileOutputStream fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                // PNG is lossless, so the quality value 100 does not change the stored image.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                fos.flush();
            } finally {
                fos.close();
            }

            notifyDataChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public void addObserver(ContentObserver observer) {
        this.observers.add(observer);
    }

    public void removeObserver(ContentObserver observer) {
        this.observers.remove(observer);
    }

    /**
     * Passes selfChange true to each observer, in registration order, on the calling thread.
     */
    private void notifyDataChanged() {
        for (final ContentObserver observer : this.observers) {
            observer.dispatchChange(true);
        }
    }

    /**
     * Clears the database and every preference key, the stored version included; a later
     * construction reads 0 and writes STORAGE_VERSION back.
     */
    public void reset() {
        this.sqlStorage.reset();
        this.localStorage.reset();

        notifyDataChanged();
    }

    /**
     * Schedules each question's answer before marking the survey pending, so every answer is
     * already saved as ready when the status changes. Observers receive two notifications per
     * question and one for the status change, so a three-question survey fires seven.
     */
    public void submitSurvey(AppSurvey survey) {
        for (final AppQuestion question : survey.getQuestions()) {
            this.scheduleAnswer(question.getAnswer());
        }

        this.setSurveyAsPending(survey);
    }
}
