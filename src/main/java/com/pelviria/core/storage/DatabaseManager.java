/*
 * Stores surveys, questions, options, answers, notifications and trophies in one SQLite database,
 * and rebuilds the data-model objects from its rows. A process-wide singleton is created once by
 * initializeInstance and then fetched with getInstance. Each data method wraps its work in
 * openDatabase and closeDatabase, which count nested opens so that all of them share one writable
 * connection. Reads nest: getSurvey pulls its questions, and each question pulls its options and
 * saved answer, all on that one connection. Every instance method except clearTrophies is
 * synchronized on the singleton, so calls from different threads run one at a time.
 */
package com.pelviria.core.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.core.datamodel.AppOption;
import com.pelviria.core.datamodel.AppQuestion;
import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.core.datamodel.AppTrophy;
import com.pelviria.core.datamodel.AppUserNotification;
import com.pelviria.core.web.JsonReader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The class declares no constructor of its own, so the shared instance and its helper come from
 * initializeInstance.
 */
public class DatabaseManager {

    private static final String TAG = "DATABASE_MANAGER";

    /**
     * Null until initializeInstance runs; getInstance throws while it is null.
     */
    private static DatabaseManager instance;
    /**
     * Built from the Context given to the first initializeInstance call; later calls, whatever
     * context they pass, leave it unchanged.
     */
    private static DatabaseOpenHelper mDatabaseHelper;
    /**
     * The handle given out by openDatabase. It is fetched again from the helper each time the
     * counter climbs from 0 back to 1.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Counts openDatabase calls not yet matched by closeDatabase. Methods call each other while
     * holding the connection, so getSurvey → getQuestions → getOptions reaches 3, and only the
     * fall back to 0 closes it. For this to work, every open must be paired with exactly one
     * close.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    /**
     * Only the first call creates the instance and the helper, and it must run before any
     * getInstance call.
     */
    public static synchronized void initializeInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager();
            mDatabaseHelper = new DatabaseOpenHelper(context);
        }
    }

    /**
     * Throws IllegalStateException instead of returning null when initializeInstance has not yet
     * been called.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }

    /**
     * Only the open that moves the counter from 0 to 1 asks the helper for a writable database.
     * Nested opens get the same handle back: counter 0 → 1 opens it, and a call made inside goes 1
     * → 2 and reuses mDatabase.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * Only the close that brings the counter to 0 releases the handle; earlier closes just
     * decrement it. Each call must follow a matching openDatabase.
     */
    public synchronized void closeDatabase() {
        if (mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            mDatabase.close();

        }
    }

    /**
     * Opens the connection once so that dropping every table and running the helper's onCreate
     * both happen on the same handle.
     */
    public synchronized void reset() {
        SQLiteDatabase db = openDatabase();
        mDatabaseHelper.dropAllTables(db);
        mDatabaseHelper.onCreate(db);

        closeDatabase();
    }

    //******************************Surveys******************************************

    public synchronized void addSurveys(AppSurvey[] surveys) {
        // Writes each survey, then its questions keyed by the survey's schedule id, then each
        // question's options keyed by question id. addSurvey returns true in every case, so the
        // children are always written. Each insert opens and closes its own nested connection.
        for (AppSurvey survey : surveys) {
            if(addSurvey(survey)) {
                for (AppQuestion question : survey.getQuestions()) {
                    // Questions are linked by the schedule id, which is the key that getSurvey,
                    // getQuestions and deleteSurvey later use to find them.
                    addQuestion(question, survey.getSurveyScheduleId());

                    for (AppOption option : question.getOptions()) {
                        addOption(option, question.getQuestionId());
                    }
                }
            }
        }
    }


    /**
     * With CONFLICT_REPLACE, an option whose row clashes with a unique or primary key deletes the
     * stored row and inserts this one, so sending the same option again overwrites it instead of
     * failing.
     */
    public synchronized void addOption(AppOption option, int questionId) {

        SQLiteDatabase db = openDatabase();

        ContentValues values = new ContentValues();

        values.put("Id", option.getOptionId());
        values.put("QuestionId", questionId);

        values.put("Text", option.getText());
        values.put("OptionIndex", option.getIndex());

        // Inserting Row
        db.insertWithOnConflict("Options", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        closeDatabase();
    }

    /**
     * Returns one question's options sorted by OptionIndex. The array is sized from the cursor's
     * row count, so an unknown questionId gives an empty array, not null.
     */
    public synchronized AppOption[] getOptions(int questionId) {

        SQLiteDatabase db = openDatabase();

        String[] optionColumns = new String[]{
                "Id",
                "Text",
                "OptionIndex"
        };
        // Cursor columns 0..2 follow the order of optionColumns: Id, Text, OptionIndex.
        Cursor cursor = db.query("Options", optionColumns,
                "QuestionId=?",
                new String[]{String.valueOf(questionId)}, null, null,
                "OptionIndex ASC", null
        );

        AppOption[] options = new AppOption[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                // The question id comes from the argument rather than the row, because the WHERE
                // clause already fixes it.
                AppOption option = new AppOption(cursor.getInt(0), questionId, cursor.getString(1), cursor.getInt(2));

                options[i++] = option;
            } while (cursor.moveToNext());
        }
        cursor.close();

        closeDatabase();

        return options;
    }

    /**
     * Counts by loading every row and asking the cursor for its size.
     */
    public synchronized int getOptionsCount() {
        String countQuery = "SELECT  * FROM Options";
        SQLiteDatabase db = openDatabase();

        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        closeDatabase();

        return count;
    }

    /**
     * Writes only Id and Text, so QuestionId and OptionIndex keep their stored values. Returns the
     * number of rows changed, which is 0 when no option has that id.
     */
    public synchronized int updateOption(AppOption option) {
        SQLiteDatabase db = openDatabase();

        ContentValues values = new ContentValues();

        values.put("Id", option.getOptionId());
        values.put("Text", option.getText());

        // updating row
        int ret = db.update("Options", values, "Id = ?",
                new String[]{String.valueOf(option.getOptionId())});
        closeDatabase();

        return ret;
    }

    /**
     * Removes every option row that belongs to the question with this id.
     */
    public synchronized void deleteOption(int questionId) {
        SQLiteDatabase db = openDatabase();

        db.delete("Options", "QuestionId = ?",
                new String[]{String.valueOf(questionId)});
        closeDatabase();
    }


    //******************************Questions******************************************

    public synchronized void addQuestion(AppQuestion question, int surveyId) {

        // surveyId is the survey's schedule id, as addSurveys passes it.
        SQLiteDatabase db = openDatabase();

        ContentValues values = new ContentValues();

        values.put("Id", question.getQuestionId());
        values.put("SurveyId", surveyId);
        values.put("Text", question.getText());
        values.put("allowMultipleSelection", question.getAllowMultipleSelection());
        values.put("maxWordsInAnswer", question.getMaxWordsInAnswer());
        values.put("Type", question.getType());
        // ContentValues stores a Boolean as 1 or 0, and getQuestions turns allowSuggestion back
        // into a boolean by comparing it with 1.
        values.put("allowSuggestion", question.isAllowAnswerSuggestion());
        values.put("SuggestionLabel", question.getAnswerSuggestionLabel());
        values.put("SuggestionIndex", question.getAnswerSuggestionIndex());
        values.put("QuestionIndex", question.getIndex());

        // Inserting Row
        db.insertWithOnConflict("Questions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        closeDatabase();
    }

    /**
     * Builds each question of one survey, ordered by QuestionIndex, together with its options and
     * saved answer. These nested reads reuse the open connection through the counter while this
     * cursor stays open.
     */
    public synchronized AppQuestion[] getQuestions(int surveyId) {

        SQLiteDatabase db = openDatabase();

        // The projection order differs from the insert order: index 3 is Type and index 4 is
        // maxWordsInAnswer, which is how the reads below index them.
        String[] questionColumns = new String[]{
                "Id",
                "Text",
                "allowMultipleSelection",
                "Type",
                "maxWordsInAnswer",
                "allowSuggestion",
                "SuggestionLabel",
                "SuggestionIndex",
                "QuestionIndex"
        };
        Cursor cursor = db.query("Questions", questionColumns,
                "SurveyId=?", new String[]{String.valueOf(surveyId)},
                null, null, "QuestionIndex ASC", null
        );

        int QuestionId;
        String QuestionText;
        int AllowMultipleSelection;
        int Type, QuestionIndex;
        int MaxWordsInAnswer;
        boolean AllowAnswerSuggestion;
        String AnswerSuggestionLabel;
        int AnswerSuggestionIndex;


        // The array length is fixed from the row count before the loop, so it matches the number
        // of questions filled in.
        AppQuestion[] questions = new AppQuestion[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                QuestionId = cursor.getInt(0);
                QuestionText = cursor.getString(1);
                AllowMultipleSelection = cursor.getInt(2);
                Type = cursor.getInt(3);
                MaxWordsInAnswer = cursor.getInt(4);
                // Any stored value other than 1 reads as false.
                AllowAnswerSuggestion = (cursor.getInt(5) == 1 ? true : false);
                AnswerSuggestionLabel = cursor.getString(6);
                AnswerSuggestionIndex = cursor.getInt(7);
                QuestionIndex = cursor.getInt(8);

                AppOption[] options = getOptions(QuestionId);

                // When nothing is saved, a fresh AppAnswer for this survey and question takes its
                // place, so every returned question carries a non-null answer.
                AppAnswer answer = getAnswer(surveyId, QuestionId);
                if(answer == null)
                    answer = new AppAnswer(surveyId,QuestionId);

                AppQuestion question = new AppQuestion(QuestionId, surveyId, QuestionText,
                        AllowMultipleSelection, Type, MaxWordsInAnswer, AllowAnswerSuggestion,
                        AnswerSuggestionLabel, AnswerSuggestionIndex, QuestionIndex,
                        options, answer);

                questions[i++] = question;
            } while (cursor.moveToNext());
        }

        cursor.close();
        closeDatabase();

        // return questions
        return questions;
    }

    public synchronized int getQuestionCount() {
        String countQuery = "SELECT  * FROM Questions";
        SQLiteDatabase db = openDatabase();

        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        closeDatabase();

        return count;
    }

    public synchronized void deleteQuestions(int surveyId) {
        SQLiteDatabase db = openDatabase();

        db.delete("Questions", "SurveyId = ?",
                new String[]{String.valueOf(surveyId)});
        closeDatabase();
    }


    //******************************Surveys******************************************

    public synchronized boolean addSurvey(AppSurvey survey) {

        // Status is set to 0 on every insert. A survey re-added under CONFLICT_REPLACE therefore
        // replaces its row and loses any status that updateSurvey wrote.
        SQLiteDatabase db = openDatabase();

        ContentValues values = new ContentValues();

        values.put("ScheduleId", survey.getSurveyScheduleId());

        values.put("StartDate", survey.getStartDate());
        values.put("EndDate", survey.getEndDate());
        values.put("Type", survey.getSurveyType());
        values.put("Title", survey.getSurveyTitle());
        values.put("Points", survey.getPoints());
        values.put("Status", 0);

        // Inserting Row
        db.insertWithOnConflict("Surveys", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        closeDatabase();
        return true;
    }

    /**
     * Lists the surveys whose Status equals the ordinal of AppSurvey.STATUS.AVAILABLE, ordered by
     * the stored EndDate value descending, without loading their questions. Expired surveys met
     * along the way are also deleted from the database.
     */
    public synchronized AppSurvey[] getSurveys() {

        SQLiteDatabase db = openDatabase();

        String[] surveyColumns = new String[]{
                "ScheduleId",
                "StartDate",
                "EndDate",
                "Title",
                "Type",
                "Points"
        };
        Cursor cursor = db.query("Surveys", surveyColumns,
                "Status=?",
                new String[]{String.valueOf(AppSurvey.STATUS.AVAILABLE.ordinal())}, null, null,
                "EndDate DESC", null
        );

        int surveyScheduleId, points, surveyType;
        String surveyTitle;
        Date startDate, endDate, currentDate;
        AppSurvey[] surveys = new AppSurvey[cursor.getCount()];
        int i = 0;
        // Epoch milliseconds are the same in every time zone, so currentDate is simply the current
        // instant; the UTC calendar does not shift it.
        currentDate = new Date(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
        if (cursor.moveToFirst()) {
            do {
                surveyScheduleId = cursor.getInt(0);
                startDate = JsonReader.parseStringAsDate(cursor.getString(1));
                endDate = JsonReader.parseStringAsDate(cursor.getString(2));
                surveyTitle = cursor.getString(3);
                surveyType = cursor.getInt(4);
                points = cursor.getInt(5);
                // A survey that ended before now is removed together with its questions, options
                // and answers through deleteSurvey, which nests another open on this connection.
                if(endDate.before(currentDate)) {
                    // delete expired surveys (avoids old surveys to queue-up in db)
                    deleteSurvey(surveyScheduleId);
                }
                // The survey is still placed in the array even if it was just deleted, because the
                // array length was fixed from the cursor count. Status is passed as 0 and no
                // questions are attached here.
                AppSurvey survey = new AppSurvey(surveyScheduleId, startDate, endDate, surveyTitle, points, surveyType, 0);

                surveys[i++] = survey;
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDatabase();

        // return surveys
        return surveys;
    }

    /**
     * Returns null when no survey has this schedule id. Otherwise it returns the survey with its
     * full tree: each question with its options and its answer.
     */
    public synchronized AppSurvey getSurvey(int id) {

        SQLiteDatabase db = openDatabase();

        String[] surveyColumns = new String[]{
                "ScheduleId",
                "StartDate",
                "EndDate",
                "Title",
                "Type",
                "Points"
        };
        Cursor cursor = db.query("Surveys", surveyColumns,
                "ScheduleId=?",
                new String[]{String.valueOf(id)}, null, null, null, null
        );
        AppSurvey survey = null;
        if (cursor.moveToFirst()) {
            int surveyScheduleId = cursor.getInt(0);
            Date startDate = JsonReader.parseStringAsDate(cursor.getString(1));
            Date endDate = JsonReader.parseStringAsDate(cursor.getString(2));
            String surveyTitle = cursor.getString(3);
            int surveyType = cursor.getInt(4);
            int points = cursor.getInt(5);

            AppQuestion[] questions = getQuestions(surveyScheduleId);

            survey = new AppSurvey(surveyScheduleId, startDate, endDate, surveyTitle, points, surveyType, 0);
            survey.setQuestions(questions);

        }
        cursor.close();
        closeDatabase();

        // return survey
        return survey;
    }

    public synchronized int getSurveyCount() {
        String countQuery = "SELECT  * FROM Surveys";
        SQLiteDatabase db = openDatabase();

        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        closeDatabase();

        return count;
    }

    /**
     * Changes only the Status column, taking it from the public Status field. Returns the number
     * of rows updated, which is 0 for an unknown schedule id.
     */
    public synchronized int updateSurvey(AppSurvey survey) {
        SQLiteDatabase db = openDatabase();

        ContentValues values = new ContentValues();

        values.put("Status", survey.Status);

        // updating row
        int ret = db.update("Surveys", values, "ScheduleId = ?",
                new String[]{String.valueOf(survey.getSurveyScheduleId())});
        closeDatabase();

        return ret;
    }

    /**
     * Child rows are found through the questions, so getQuestions must run before deleteQuestions;
     * in the other order the list would be empty and the options and answers would stay behind.
     * Deleting the survey row first does not change that list, because questions live in their own
     * table.
     */
    public synchronized void deleteSurvey(int surveyScheduleId) {
        SQLiteDatabase db = openDatabase();

        db.delete("Surveys", "ScheduleId = ?",
                new String[]{"" + surveyScheduleId});

        AppQuestion[] questions = getQuestions(surveyScheduleId);

        for(AppQuestion q : questions)
        {
            deleteOption(q.getQuestionId());
            // Answers are deleted by question id alone, for every schedule id that stored an
            // answer to this question.
            deleteAnswer(q.getQuestionId());
        }

        deleteQuestions(surveyScheduleId);
        closeDatabase();
    }

    //******************************Answers*******************************

    public synchronized void addAnswer(AppAnswer answer) {

        // Joins the option ids with a trailing comma: [3, 7] becomes "3,7," and an empty array
        // adds no characters.
        SQLiteDatabase db = openDatabase();
        String optionIds = "";
        for (int optionId : answer.OptionIds)
            optionIds += (optionId + ",");

        ContentValues values = new ContentValues();

        values.put("ScheduleId", answer.SurveyContextId);
        values.put("QuestionId", answer.QuestionId);
        values.put("OptionIds", optionIds);
        values.put("Text", answer.getText());
        values.put("AnsweringTime", answer.AnsweringTime);
        // isReady is stored as 1 or 0, and getAnswers returns only the rows stored as 1.
        values.put("Ready", answer.isReady);

        // Inserting Row
        db.insertWithOnConflict("Answers", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        closeDatabase();
    }

    /**
     * Matches on the pair of schedule id and question id and changes only the answer content. When
     * that pair has no row it inserts nothing and returns 0.
     */
    public synchronized int updateAnswer(AppAnswer answer) {

        SQLiteDatabase db = openDatabase();
        String optionIds = "";
        for (int optionId : answer.OptionIds)
            optionIds += (optionId + ",");

        ContentValues values = new ContentValues();
        values.put("OptionIds", optionIds);
        values.put("Text", answer.getText());
        values.put("AnsweringTime", answer.AnsweringTime);
        values.put("Ready", answer.isReady);
        // updating row
        int ret = db.update("Answers", values, "ScheduleId=? AND " +
                        "QuestionId=?", new String[]{String.valueOf(answer.SurveyContextId),
                String.valueOf(answer.QuestionId)}
        );
        closeDatabase();
        return ret;
    }

    /**
     * deleteSurvey calls this once for each of its questions.
     */
    public synchronized void deleteAnswer(int questionId) {
        SQLiteDatabase db = openDatabase();

        db.delete("Answers", "QuestionId = ?",
                new String[]{String.valueOf(questionId)});
        closeDatabase();
    }

    /**
     * Collects the answers marked ready from all surveys, in no set order. The list is empty when
     * none are ready.
     */
    public synchronized List<AppAnswer> getAnswers() {

        SQLiteDatabase db = openDatabase();

        String[] answerColumns = new String[]{
                "ScheduleId",
                "QuestionId",
                "OptionIds",
                "Text",
                "AnsweringTime",
        };
        // The Ready flag is not in the projection because the filter already fixes it at 1.
        Cursor cursor = db.query("Answers", answerColumns,
                "Ready=?",
                new String[]{String.valueOf(1)}, null, null, null, null
        );

        int surveyContextId, questionId;
        String text;
        String optionIdsString;
        int[] optionIds;
        int answeringTime;
        List<AppAnswer> answers = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                surveyContextId = cursor.getInt(0);
                questionId = cursor.getInt(1);
                optionIdsString = cursor.getString(2);
                text = cursor.getString(3);
                answeringTime = cursor.getInt(4);
                // String.split drops trailing empty pieces, so "3,7," gives ["3", "7"]. A column
                // with no characters gives a single empty piece, which the check below turns into
                // an empty option array.
                String[] optionIdsStringArray = optionIdsString.split(",");
                optionIds = new int[optionIdsStringArray.length];
                int k = 0;
                if (optionIdsStringArray.length == 1 && optionIdsStringArray[0].equals(""))
                    optionIds = new int[0];
                else for (String op : optionIdsStringArray) {
                    if (op != "")
                        optionIds[k++] = Integer.valueOf(op);
                }

                AppAnswer answer = new AppAnswer(surveyContextId, questionId, optionIds, text, answeringTime);

                answers.add(answer);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDatabase();

        // return answers
        return answers;
    }

    /**
     * Returns null when this survey and question have no stored row; getQuestions relies on that
     * null to build a blank answer.
     */
    public synchronized AppAnswer getAnswer(int surveyContextId, int questionId) {

        SQLiteDatabase db = openDatabase();

        String[] answerColumns = new String[]{
                "ScheduleId",
                "QuestionId",
                "OptionIds",
                "Text",
                "AnsweringTime",
        };

        // The stored option-id list is decoded below the same way getAnswers decodes it.
        Cursor cursor = db.query("Answers", answerColumns,
                "ScheduleId=? AND " +
                        "QuestionId=?",
                new String[]{String.valueOf(surveyContextId), String.valueOf(questionId)},
                null, null, null, null);

        int scId, qId;
        String text;
        String optionIdsString;
        int[] optionIds;
        int answeringTime;
        AppAnswer answer = null;
        if (cursor.moveToFirst()) {
            scId = cursor.getInt(0);
            qId = cursor.getInt(1);
            optionIdsString = cursor.getString(2);
            text = cursor.getString(3);
            answeringTime = cursor.getInt(4);
            String[] optionIdsStringArray = optionIdsString.split(",");
            optionIds = new int[optionIdsStringArray.length];
            int k = 0;
            // Logs the raw stored option-id string at debug level.
            Log.d(TAG, "OptionIds: " + cursor.getString(2));
            if (optionIdsStringArray.length == 1 && optionIdsStringArray[0].equals(""))
                optionIds = new int[0];
            else for (String op : optionIdsStringArray) {
                if (op != "")
                    optionIds[k++] = Integer.valueOf(op);
            }
            answer = new AppAnswer(scId, qId, optionIds, text, answeringTime);
        }
        cursor.close();
        closeDatabase();

        // return answer
        return answer;
    }

    //******************************Notifications*******************************

    public synchronized void addNotification(AppUserNotification appUserNotification) {
        // CreationDate is written through JsonReader.parseDate and read back through
        // JsonReader.parseStringAsDate, so the two must agree on the format.
        SQLiteDatabase db = openDatabase();

        ContentValues values = new ContentValues();

        values.put("NotificationId", appUserNotification.NotificationId);
        values.put("CreationDate", JsonReader.parseDate(appUserNotification.CreationDate));
        values.put("Title", appUserNotification.Title);
        values.put("Message", appUserNotification.Message);
        // Read is stored as 1 or 0; the readers map 0 to false and any other value to true.
        values.put("Read", appUserNotification.Read);

        // Inserting Row
        db.insertWithOnConflict("Notifications", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        closeDatabase();
    }

    /**
     * Returns every notification, ordered by the stored CreationDate value descending. The list is
     * empty when the table has no rows.
     */
    public synchronized List<AppUserNotification> getNotifications() {

        SQLiteDatabase db = openDatabase();

        String[] notificationColumns = new String[]{
                "NotificationId",
                "CreationDate",
                "Title",
                "Message",
                "Read"
        };
        Cursor cursor = db.query("Notifications", notificationColumns, null,
                null, null, null, "CreationDate DESC", null
        );

        List<AppUserNotification> notifications = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                AppUserNotification notification = new AppUserNotification();
                notification.NotificationId = cursor.getInt(0);
                notification.CreationDate = JsonReader.parseStringAsDate(cursor.getString(1));
                notification.Title = cursor.getString(2);
                notification.Message = cursor.getString(3);
                int read = cursor.getInt(4);
                if (read == 0)
                    notification.Read = false;
                else
                    notification.Read = true;

                notifications.add(notification);
            } while (cursor.moveToNext());
        }


        cursor.close();
        closeDatabase();

        // return notifications
        return notifications;
    }

    /**
     * The Read column is left out of the projection because the filter Read=1 fixes it, and each
     * result is marked read directly.
     */
    public synchronized List<AppUserNotification> getReadNotifications() {

        SQLiteDatabase db = openDatabase();

        String[] notificationColumns = new String[]{
                "NotificationId",
                "CreationDate",
                "Title",
                "Message"
        };
        Cursor cursor = db.query("Notifications", notificationColumns,
                "Read=?", new String[]{String.valueOf(1)}, null, null, null, null
        );

        List<AppUserNotification> notifications = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                AppUserNotification notification = new AppUserNotification();
                notification.NotificationId = cursor.getInt(0);
                notification.CreationDate = JsonReader.parseStringAsDate(cursor.getString(1));
                notification.Title = cursor.getString(2);
                notification.Message = cursor.getString(3);
                notification.Read = true;

                notifications.add(notification);
            } while (cursor.moveToNext());
        }


        cursor.close();
        closeDatabase();

        // return notifications
        return notifications;
    }

    /**
     * Never returns null. When no row matches, the result is a newly constructed
     * AppUserNotification with no field set from the database, so callers must inspect its
     * contents instead of testing for null.
     */
    public synchronized AppUserNotification getNotification(int notificationId) {

        SQLiteDatabase db = openDatabase();

        String[] notificationColumns = new String[]{
                "NotificationId",
                "CreationDate",
                "Title",
                "Message",
                "Read"
        };
        Cursor cursor = db.query("Notifications", notificationColumns,
                "NotificationId=?",
                new String[]{String.valueOf(notificationId)}, null, null, null, null
        );

        AppUserNotification notification = new AppUserNotification();
        if (cursor.moveToFirst()) {
            notification.NotificationId = cursor.getInt(0);
            notification.CreationDate = JsonReader.parseStringAsDate(cursor.getString(1));
            notification.Title = cursor.getString(2);
            notification.Message = cursor.getString(3);
            int read = cursor.getInt(4);
            if (read == 0)
                notification.Read = false;
            else
                notification.Read = true;
        }

        cursor.close();
        closeDatabase();

        // return notification
        return notification;
    }

    public synchronized int getNotificationCount() {
        String countQuery = "SELECT  * FROM Notifications";
        SQLiteDatabase db = openDatabase();

        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        closeDatabase();

        return count;
    }

    /**
     * Counts the unread notifications, those stored with Read 0.
     */
    public synchronized int getNewNotificationCount() {
        String countQuery = "SELECT  * FROM Notifications WHERE "
                + "Read=0";
        SQLiteDatabase db = openDatabase();

        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        closeDatabase();

        return count;
    }

    /**
     * Rewrites every column of the row with this NotificationId from the object's fields. Returns
     * the number of rows changed, which is 0 if the id is unknown.
     */
    public synchronized int updateNotification(AppUserNotification notification) {
        SQLiteDatabase db = openDatabase();

        ContentValues values = new ContentValues();

        values.put("NotificationId", notification.NotificationId);
        values.put("CreationDate", JsonReader.parseDate(notification.CreationDate));
        values.put("Title", notification.Title);
        values.put("Message", notification.Message);
        values.put("Read", notification.Read);

        // updating row
        int ret = db.update("Notifications", values, "NotificationId = ?",
                new String[]{String.valueOf(notification.NotificationId)});
        closeDatabase();

        return ret;
    }

    //******************************Trophies******************************

    public synchronized long addTrophy(AppTrophy trophy) {

        // Returns the row id from insertWithOnConflict, which is -1 if the insert fails. A
        // conflicting row is replaced as a whole.
        SQLiteDatabase db = openDatabase();

        ContentValues values = new ContentValues();

        values.put("TrophyId", trophy.getTrophyId());
        values.put("TrophyName", trophy.getName());
        values.put("TrophyDescription", trophy.getDescription());
        values.put("TrophyIconUrl", trophy.getIconUrl());
        // The awarded date is written through JsonReader.parseDate and read back through
        // parseStringAsDate in the two readers below.
        values.put("TrophyDataAwarded", JsonReader.parseDate(trophy.getDateAwarded()));
        values.put("TrophyAwarded", trophy.isAwarded());
        values.put("TrophyIsNew", trophy.isIsNew());

        // Inserting Row
        long ret = db.insertWithOnConflict("Trophies", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        closeDatabase();

        return ret;
    }

    /**
     * Lists every trophy, awarded or not, by TrophyId ascending. An empty table gives an empty
     * array.
     */
    public synchronized AppTrophy[] getTrophies() {

        SQLiteDatabase db = openDatabase();

        String[] trophyColumns = new String[]{
                "TrophyId",
                "TrophyName",
                "TrophyDescription",
                "TrophyIconUrl",
                "TrophyDataAwarded",
                "TrophyAwarded",
                "TrophyIsNew"
        };
        Cursor cursor = db.query("Trophies", trophyColumns, null,
                null, null, null, "TrophyId ASC", null
        );

        AppTrophy[] trophies = new AppTrophy[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                AppTrophy trophy = new AppTrophy();
                trophy.setTrophyId(cursor.getInt(0));
                trophy.setName(cursor.getString(1));
                trophy.setDescription(cursor.getString(2));
                trophy.setIconUrl(cursor.getString(3));
                trophy.setDateAwarded(JsonReader.parseStringAsDate(cursor.getString(4)));
                // Both flags were stored as 1 or 0, and any other value reads as false.
                trophy.setAwarded(cursor.getInt(5) == 1);
                trophy.setIsNew(cursor.getInt(6) == 1);

                trophies[i++] = trophy;
            } while (cursor.moveToNext());
        }


        cursor.close();
        closeDatabase();

        // return trophies
        return trophies;
    }

    /**
     * Same row mapping as getTrophies, limited to rows whose TrophyAwarded column equals 1.
     */
    public synchronized AppTrophy[] getTrophiesAwarded() {

        SQLiteDatabase db = openDatabase();

        String[] trophyColumns = new String[]{
                "TrophyId",
                "TrophyName",
                "TrophyDescription",
                "TrophyIconUrl",
                "TrophyDataAwarded",
                "TrophyAwarded",
                "TrophyIsNew"
        };
        Cursor cursor = db.query("Trophies", trophyColumns,
                "TrophyAwarded=?",
                new String[]{"1"}, null, null, "TrophyId ASC", null
        );

        AppTrophy[] trophies = new AppTrophy[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                AppTrophy trophy = new AppTrophy();
                trophy.setTrophyId(cursor.getInt(0));
                trophy.setName(cursor.getString(1));
                trophy.setDescription(cursor.getString(2));
                trophy.setIconUrl(cursor.getString(3));
                trophy.setDateAwarded(JsonReader.parseStringAsDate(cursor.getString(4)));
                trophy.setAwarded(cursor.getInt(5) == 1);
                trophy.setIsNew(cursor.getInt(6) == 1);

                trophies[i++] = trophy;
            } while (cursor.moveToNext());
        }


        cursor.close();
        closeDatabase();

        // return trophies
        return trophies;
    }

    /**
     * Empties the trophies by dropping their table and recreating it empty, in one transaction
     * so that a reader on another thread never finds the table missing.
     */
    public void clearTrophies() {
        // Counted like every other open, so if an outer open is still held, the connection stays
        // alive after this method returns.
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            mDatabaseHelper.dropTrophyTable(db);
            mDatabaseHelper.createTrophyTable(db);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
            // drop is rolled back. closeDatabase sits in the same finally block, so the counter is
            // decremented even when the helper throws.
            db.endTransaction();
            closeDatabase();
        }
    }


}
