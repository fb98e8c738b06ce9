/*
 * Builds the SQLite schema for the local data: surveys, questions, options, answers, notifications
 * and trophies. SQLiteOpenHelper calls onCreate once for a new database file. It calls onUpgrade
 * when the file's version is older than DATABASE_VERSION, and onUpgrade runs dropAllTables and
 * then onCreate, so every stored row, answers included, is lost on an upgrade. The trophy table
 * has its own public create and drop methods, which dropAllTables and onCreate also use.
 */
package com.pelviria.core.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelviria.core.storage.AppDataContract.AppAnswerEntry;
import com.pelviria.core.storage.AppDataContract.AppNotificationEntry;
import com.pelviria.core.storage.AppDataContract.AppOptionEntry;
import com.pelviria.core.storage.AppDataContract.AppQuestionEntry;
import com.pelviria.core.storage.AppDataContract.AppSurveyEntry;
import com.pelviria.core.storage.AppDataContract.AppTrophyEntry;

/**
 * Creates the tables of AppDataContract. Each row is keyed by the server's id, so the
 * insert-or-replace writes of DatabaseManager replace a row that is sent again; an answer is keyed
 * by its survey and question. A new database version drops every table and creates them again.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    public DatabaseOpenHelper(Context context) {
        // The name and version come from AppDataContract; raising DATABASE_VERSION is what makes
        // existing installs run onUpgrade. A null factory means the default cursors are used.
        super(context, AppDataContract.DATABASE_NAME, null, AppDataContract.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Surveys are keyed by schedule id. The tables refer to each other only through plain
        // INTEGER columns with no declared foreign keys, so SQLite itself never deletes questions
        // or options with their survey. Dates are stored as TEXT.
        db.execSQL("CREATE TABLE " + AppSurveyEntry.TABLE_NAME + " ("
                + AppSurveyEntry.COLUMN_SCHEDULE_ID + " INTEGER PRIMARY KEY, "
                + AppSurveyEntry.COLUMN_TITLE + " TEXT, "
                + AppSurveyEntry.COLUMN_TYPE + " INTEGER, "
                + AppSurveyEntry.COLUMN_POINTS + " INTEGER, "
                + AppSurveyEntry.COLUMN_START_DATE + " TEXT, "
                + AppSurveyEntry.COLUMN_END_DATE + " TEXT, "
                + AppSurveyEntry.COLUMN_STATUS + " INTEGER)");
        // Flags such as suggestion and multiple selection are INTEGER columns, since SQLite has no
        // boolean type.
        db.execSQL("CREATE TABLE " + AppQuestionEntry.TABLE_NAME + " ("
                + AppQuestionEntry.COLUMN_ID + " INTEGER PRIMARY KEY, "
                + AppQuestionEntry.COLUMN_SURVEY_ID + " INTEGER, "
                + AppQuestionEntry.COLUMN_TYPE + " INTEGER, "
                + AppQuestionEntry.COLUMN_INDEX + " INTEGER, "
                + AppQuestionEntry.COLUMN_TEXT + " TEXT, "
                + AppQuestionEntry.COLUMN_ALLOW_ANSWER_SUGGESTION + " INTEGER, "
                + AppQuestionEntry.COLUMN_ALLOW_MULTIPLE_SELECTION + " INTEGER, "
                + AppQuestionEntry.COLUMN_MAX_WORDS + " INTEGER, "
                + AppQuestionEntry.COLUMN_ANSWER_SUGGESTION_LABEL + " TEXT, "
                + AppQuestionEntry.COLUMN_SUGGESTION_INDEX + " INTEGER)");
        db.execSQL("CREATE TABLE " + AppOptionEntry.TABLE_NAME + " ("
                + AppOptionEntry.COLUMN_ID + " INTEGER PRIMARY KEY, "
                + AppOptionEntry.COLUMN_QUESTIONS_ID + " INTEGER, "
                + AppOptionEntry.COLUMN_TEXT + " TEXT, "
                + AppOptionEntry.COLUMN_INDEX + " INTEGER)");
        // The key pair is one row per schedule and question; the chosen option ids all share one
        // TEXT column rather than a row each.
        db.execSQL("CREATE TABLE " + AppAnswerEntry.TABLE_NAME + " ("
                + AppAnswerEntry.COLUMN_SCHEDULE_ID + " INTEGER, "
                + AppAnswerEntry.COLUMN_QUESTION_ID + " INTEGER, "
                + AppAnswerEntry.COLUMN_READY + " INTEGER, "
                + AppAnswerEntry.COLUMN_ANSWERING_TIME + " INTEGER, "
                + AppAnswerEntry.COLUMN_OPTION_IDS + " TEXT, "
                + AppAnswerEntry.COLUMN_TEXT + " TEXT, "
                + "PRIMARY KEY (" + AppAnswerEntry.COLUMN_SCHEDULE_ID + ", " + AppAnswerEntry.COLUMN_QUESTION_ID + "))");
        db.execSQL("CREATE TABLE " + AppNotificationEntry.TABLE_NAME + " ("
                + AppNotificationEntry.COLUMN_ID + " INTEGER PRIMARY KEY, "
                + AppNotificationEntry.COLUMN_TITLE + " TEXT, "
                + AppNotificationEntry.COLUMN_MESSAGE + " TEXT, "
                + AppNotificationEntry.COLUMN_CREATION_DATE + " TEXT, "
                + AppNotificationEntry.COLUMN_READ + " INTEGER)");
        // Trophies go through createTrophyTable, so their schema is written in one place for both
        // creation and upgrade.
        createTrophyTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop must come first: onCreate uses CREATE TABLE without IF NOT EXISTS, so running
        // it over existing tables would throw.
        dropAllTables(db);
        onCreate(db);
    }

    public void dropAllTables(SQLiteDatabase db) {
        // Five tables are dropped here and trophies below. IF EXISTS keeps a table that is already
        // missing from failing the whole reset.
        for (String table : new String[]{AppSurveyEntry.TABLE_NAME, AppQuestionEntry.TABLE_NAME,
                AppOptionEntry.TABLE_NAME, AppAnswerEntry.TABLE_NAME, AppNotificationEntry.TABLE_NAME}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        dropTrophyTable(db);
    }

    /**
     * Throws if the table already exists, so on an existing database call dropTrophyTable first.
     */
    public void createTrophyTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + AppTrophyEntry.TABLE_NAME + " ("
                + AppTrophyEntry.COLUMN_ID + " INTEGER PRIMARY KEY, "
                + AppTrophyEntry.COLUMN_NAME + " TEXT, "
                + AppTrophyEntry.COLUMN_DESCRIPTION + " TEXT, "
                + AppTrophyEntry.COLUMN_ICON_URL + " TEXT, "
                + AppTrophyEntry.COLUMN_AWARDED + " INTEGER, "
                + AppTrophyEntry.COLUMN_IS_NEW + " INTEGER, "
                + AppTrophyEntry.COLUMN_DATA_AWARDED + " TEXT)");
    }

    public void dropTrophyTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + AppTrophyEntry.TABLE_NAME);
    }
}
