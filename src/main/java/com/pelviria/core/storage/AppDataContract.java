/*
 * Gathers, as string constants, the database name and version and the table and column names for
 * six tables: notifications, trophies, surveys, questions, options and answers. Each nested holder
 * implements BaseColumns, so besides its own names it also inherits the _ID and _COUNT constants.
 */
package com.pelviria.core.storage;

import android.provider.BaseColumns;

public class AppDataContract
{
    /**
     * These are compile-time constants, so Java copies their values into each class that uses
     * them; a class compiled against an old value keeps it until it is rebuilt.
     */
    public static final String DATABASE_NAME = "pelviria_app";
    public static final int DATABASE_VERSION = 6;

    /**
     * Being abstract only blocks direct instances, so the class acts as a namespace; its rows can
     * have both the inherited _ID and a separate NotificationId column.
     */
    public static abstract class AppNotificationEntry implements BaseColumns
    {
        public static final String TABLE_NAME = "Notifications";

        public static final String COLUMN_ID = "NotificationId";
        public static final String COLUMN_TITLE = "Title";
        public static final String COLUMN_MESSAGE = "Message";
        public static final String COLUMN_CREATION_DATE = "CreationDate";
        public static final String COLUMN_READ = "Read";

    }

    /**
     * Trophy names likewise include their own TrophyId next to the inherited _ID, and every column
     * name here carries the Trophy prefix.
     */
    public static abstract class AppTrophyEntry implements BaseColumns
    {
        public static final String TABLE_NAME = "Trophies";

        public static final String COLUMN_ID = "TrophyId";
        public static final String COLUMN_NAME = "TrophyName";
        public static final String COLUMN_DESCRIPTION = "TrophyDescription";
        public static final String COLUMN_ICON_URL = "TrophyIconUrl";
        public static final String COLUMN_AWARDED = "TrophyAwarded";
        public static final String COLUMN_IS_NEW = "TrophyIsNew";
        public static final String COLUMN_DATA_AWARDED = "TrophyDataAwarded";

    }

    /**
     * Surveys declares no COLUMN_ID; its identifying names are ScheduleId and the inherited _ID.
     */
    public static abstract class AppSurveyEntry implements BaseColumns
    {
        public static final String TABLE_NAME = "Surveys";

        public static final String COLUMN_SCHEDULE_ID = "ScheduleId";
        public static final String COLUMN_TITLE = "Title";
        public static final String COLUMN_TYPE = "Type";
        public static final String COLUMN_POINTS = "Points";
        public static final String COLUMN_START_DATE = "StartDate";
        public static final String COLUMN_END_DATE = "EndDate";
        public static final String COLUMN_STATUS = "Status";

    }

    public static abstract class AppQuestionEntry implements BaseColumns
    {
        public static final String TABLE_NAME = "Questions";

        public static final String COLUMN_ID = "Id";
        public static final String COLUMN_SURVEY_ID = "SurveyId";
        public static final String COLUMN_TYPE = "Type";
        public static final String COLUMN_INDEX = "QuestionIndex";
        public static final String COLUMN_TEXT = "Text";
        /**
         * Column names mix lowercase and capitalised forms; SQLite matches identifiers without
         * regard to case, so each name only has to be unique ignoring case.
         */
        public static final String COLUMN_ALLOW_ANSWER_SUGGESTION = "allowSuggestion";
        public static final String COLUMN_ALLOW_MULTIPLE_SELECTION = "allowMultipleSelection";
        public static final String COLUMN_MAX_WORDS = "maxWordsInAnswer";
        public static final String COLUMN_ANSWER_SUGGESTION_LABEL = "SuggestionLabel";
        public static final String COLUMN_SUGGESTION_INDEX = "SuggestionIndex";

    }

    /**
     * Options and Questions both use the column names Id and Text, so a query joining the two
     * tables must qualify them with the table name.
     */
    public static abstract class AppOptionEntry implements BaseColumns
    {
        public static final String TABLE_NAME = "Options";

        public static final String COLUMN_ID = "Id";
        public static final String COLUMN_INDEX = "OptionIndex";
        public static final String COLUMN_QUESTIONS_ID = "QuestionId";
        public static final String COLUMN_TEXT = "Text";
    }

    /**
     * Answers declares no Id column of its own and refers to a survey by ScheduleId and to a
     * question by QuestionId.
     */
    public static abstract class AppAnswerEntry implements BaseColumns
    {
        public static final String TABLE_NAME = "Answers";

        public static final String COLUMN_SCHEDULE_ID = "ScheduleId";
        public static final String COLUMN_QUESTION_ID = "QuestionId";
        public static final String COLUMN_READY = "Ready";
        public static final String COLUMN_ANSWERING_TIME = "AnsweringTime";
        public static final String COLUMN_OPTION_IDS = "OptionIds";
        public static final String COLUMN_TEXT = "Text";

    }
}
