package com.pelviria.core.datamodel;

import java.util.List;

/**
 * Answer to one Question.
 * This class does not handle the validation of the Answer, just stores the information provided by
 * the user.
 */
public class AppAnswer {

    /**
     * Ids of the selected options.
     */
    public int[] OptionIds;
    /**
     * Text answer.
     */
    public String Text;
    /**
     * Overall time the user needed to answer the question.
     * In seconds.
     */
    public long AnsweringTime;
    /**
     * OptionIds starts as an empty array, not null, so isEmpty is true and toString can iterate
     * it.
     */
    public int SurveyContextId;
    public int QuestionId;
    /* Marks the answer as ready; set by setReady(). */
    public boolean isReady = false;

    public AppAnswer(int SurveyId, int QuestionId) {
        this.SurveyContextId = SurveyId;
        this.QuestionId = QuestionId;
        OptionIds = new int[0];
        AnsweringTime = 0;
        isReady = false;
    }

    /**
     * OptionIds is stored as passed and may be null; Text is not trimmed here.
     */
    public AppAnswer(int SurveyId, int QuestionId, int[] OptionIds,
                     String Text, int AnsweringTime) {
        this.SurveyContextId = SurveyId;
        this.QuestionId = QuestionId;
        this.OptionIds = OptionIds;
        this.Text = Text;
        this.AnsweringTime = AnsweringTime;
        isReady = false;
    }

    /**
     * Every option id gets a trailing comma: ids {3,5} with Text "hi" give "... - 3,5,hi
     * AnsweringTime: 0".
     */
    @Override
    public String toString() {
        String ans = "";
        if (OptionIds != null) {
            for (int id : OptionIds) {
                ans += id + ",";
            }
        }
        return "SurveyId: " + SurveyContextId + " QuestionId: " + QuestionId + " - " + ans + Text
                + " AnsweringTime: " + AnsweringTime;
    }

    /**
     * Check if the answer contains it.
     *
     * @param index id of one possible option
     * @return true if the user selected it, false other ways
     */
    public boolean contains(int index) {
        if (OptionIds != null) {
            for (int k : OptionIds) {
                if (k == index) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return OptionIds == null || OptionIds.length == 0;
    }

    public void setOptionIds(int[] OptionIds) {
        this.OptionIds = OptionIds;
    }

    public void setOptionIds(List<AppOption> Options) {
        int[] OptionIds = new int[Options.size()];
        for (int i = 0; i < Options.size(); i++) {
            OptionIds[i] = Options.get(i).getOptionId();
        }
        this.OptionIds = OptionIds;
    }

    public void setReady() {
        this.isReady = true;
    }

    public void setText(String Text) {
        // Null keeps the previous text; otherwise surrounding whitespace is removed.
        if (Text != null) {
            this.Text = Text.trim();
        }
    }

    public String getText() {
        // A null Text is replaced by "" and stored in the field.
        if (Text == null) {
            Text = "";
        }
        return Text;
    }

    public void addAnsweringTime(long miliseconds) {
        // Each call truncates to whole seconds: 1500 ms adds 1, and two calls of 999 ms add 0.
        AnsweringTime = AnsweringTime + (miliseconds / 1000);
    }

    public int[] getOptionIds() {
        return OptionIds;
    }
}
