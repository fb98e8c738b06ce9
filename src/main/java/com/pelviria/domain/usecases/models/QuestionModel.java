/*
 * Turns a survey Question entity into a model for display. Builder.buildWithQuestion copies the
 * scalar fields and then builds three derived parts: the visible options, sorted by index, with an
 * extra suggestion option when suggestions are on; the media, split into question-level media and
 * a per-option map; and the visible rows, each holding only its visible columns. The builder fills
 * one instance in place, and build returns that same object on every call. getQuestionMedia,
 * getOptionMedia and getRowById depend on the builder, or setMedia, having filled their fields
 * first, because these fields start as null.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class QuestionModel {

    private long questionId;

    private long surveyId;

    private long nextDefaultQuestionId;

    /**
     * Filled only by Builder.buildRow and kept in source order, not sorted by row index.
     */
    private List<RowModel> rows;

    private String text;

    private Boolean allowMultipleSelection;

    private int maxWordsInAnswer;

    private int type;

    private int selectionLimit;

    private List<OptionModel> options;

    private boolean allowAnswerSuggestion;

    private boolean allowEmptyAnswer;

    private String answerSuggestionLabel;

    private int answerSuggestionIndex;

    private int index;

    private List<MediaModel> media;

    /**
     * Media whose option id is null, meaning it belongs to the question itself rather than to one
     * option.
     */
    private List<MediaModel> questionMedia;

    /**
     * Maps an option id, narrowed to Integer, to that option's media; a later item with the same
     * option id replaces an earlier one.
     */
    private HashMap<Integer, MediaModel> optionMedia;

    public long getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(long surveyId) {
        this.surveyId = surveyId;
    }

    public List<MediaModel> getMedia() {
        return media;
    }

    public void setMedia(List<MediaModel> media) {
        // Both derived collections are rebuilt from scratch on each call so they always match the
        // list stored in media; passing null makes the for-each loop throw NullPointerException.
        this.questionMedia = new ArrayList<>();
        this.optionMedia = new HashMap<>();
        for (MediaModel model : media) {
            if(model.getOptionId() == null) {
                questionMedia.add(model);
            } else {
                // The Long option id is turned into text and parsed back as an Integer, so id 42
                // becomes key 42; an id outside the int range makes Integer.valueOf throw
                // NumberFormatException.
                optionMedia.put(Integer.valueOf(String.valueOf(model.getOptionId())), model);
            }
        }
        this.media = media;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getText() {
        return text;
    }

    public Boolean getAllowMultipleSelection() {
        return allowMultipleSelection;
    }

    public int getMaxWordsInAnswer() {
        return maxWordsInAnswer;
    }

    public int getType() {
        return type;
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    public List<OptionModel> getOptions() {
        return options;
    }

    public boolean isAllowAnswerSuggestion() {
        return allowAnswerSuggestion;
    }

    public boolean isAllowEmptyAnswer() {
        return allowEmptyAnswer;
    }

    public String getAnswerSuggestionLabel() {
        return answerSuggestionLabel;
    }

    public int getAnswerSuggestionIndex() {
        return answerSuggestionIndex;
    }

    public int getIndex() {
        return index;
    }

    public long getNextDefaultQuestionId() {
        return nextDefaultQuestionId;
    }

    public List<RowModel> getRows() {
        return rows;
    }

    public Question.QuestionType getTypeEnum() {
        return Question.QuestionType.getType(type);
    }


    public List<MediaModel> getQuestionMedia() {
        return questionMedia;
    }

    /**
     * True only for a non-null, non-empty list; questionMedia can still be empty when every item
     * is tied to an option.
     */
    public boolean hasMedia() {
        return media != null && !media.isEmpty();
    }

    public HashMap<Integer, MediaModel> getOptionMedia() {
        return optionMedia;
    }

    /**
     * Linear scan that returns the first row with a matching id, or null when none matches;
     * getRows() must already be set by the builder, otherwise the loop throws.
     */
    public RowModel getRowById(long rowId) {
        for (RowModel row : getRows()) {
            if (row.getRowId() == rowId) {
                return row;
            }
        }
        return null;
    }

    public static class Builder {

        private QuestionModel questionModel;

        public Builder() {
            questionModel = new QuestionModel();
        }

        /**
         * buildOptions reads the suggestion settings straight from the question, not from the
         * model, so it gives the same result wherever it sits among the assignments.
         */
        public Builder buildWithQuestion(Question question) {
            questionModel.questionId = question.getId();
            questionModel.text = question.getText();
            questionModel.allowMultipleSelection = question.getAllowMultipleSelection();
            questionModel.maxWordsInAnswer = question.getMaxWordsInAnswer();
            questionModel.type = question.getType();
            questionModel.selectionLimit = question.getSelectionLimit();
            this.buildOptions(question);
            questionModel.allowAnswerSuggestion = question.isAllowAnswerSuggestion();
            questionModel.allowEmptyAnswer = question.isAllowEmptyAnswer();
            questionModel.answerSuggestionLabel = question.getAnswerSuggestionLabel();
            questionModel.answerSuggestionIndex = question.getAnswerSuggestionIndex();
            questionModel.index = question.getIndex();
            this.buildMedia(question);
            questionModel.nextDefaultQuestionId = question.getNextDefaultQuestionId();
            this.buildRow(question);
            return this;
        }

        private Builder buildOptions(Question question) {
            questionModel.options = new ArrayList<>();
            for (Option option : question.getOptions()) {
                // Hidden options are dropped here and never reach the model.
                if (!option.isHidden()) {
                    questionModel.options.add(new OptionModel.Builder().buildWithOption(option).build());
                }
            }
            // The suggestion entry is added before sorting, so it takes its place among the real
            // options by the index its OptionModel reports rather than always going last.
            if (question.isAllowAnswerSuggestion()) {
                Option answerSuggestion = new Option(0L, question.getAnswerSuggestionLabel(), question.getAnswerSuggestionIndex(), question.getId(), 0, 0L);
                questionModel.options.add(new OptionModel.Builder().buildWithOption(answerSuggestion).build());
            }

            //Order options
            Collections.sort(questionModel.options, new Comparator<OptionModel>() {
                @Override
                public int compare(OptionModel op1, OptionModel op2) {
                    // Ascending by index; Collections.sort is stable, so options with equal
                    // indexes keep their insertion order, and indexes 2, 0, 1 end up as 0, 1, 2.
                    if (op1.getIndex() > op2.getIndex()) {
                        return 1;
                    } else if (op1.getIndex() < op2.getIndex()) {
                        return -1;
                    }
                    return 0;
                }
            });
            return this;
        }

        private Builder buildMedia(Question question) {
            List<MediaModel> mediaModels = new ArrayList<>();
            // Every media item is converted, with no hidden filter, and setMedia then splits them.
            for (Media media : question.getMedia()) {
                mediaModels.add(new MediaModel.Builder().buildWithMedia(media).build());
            }
            questionModel.setMedia(mediaModels);
            return this;
        }

        private Builder buildRow(Question question) {
            questionModel.rows = new ArrayList<>();

            for (Row row : question.getRows()) {
                // A hidden row is skipped with all of its columns, while a visible row whose
                // columns are all hidden is still added with an empty column list.
                if (!row.isHidden()) {
                    List<OptionModel> columnModels = new ArrayList<>();
                    for (Option option : row.getColumns()) {
                        if (!option.isHidden()) {
                            OptionModel column = new OptionModel.Builder().buildWithOption(option).build();
                            columnModels.add(column);
                        }
                    }
                    RowModel rowModel = new RowModel.Builder().buildWith(row, columnModels).build();
                    questionModel.rows.add(rowModel);
                }
            }

            return this;
        }

        /**
         * Returns the same mutable instance the builder has been writing to, so later builder
         * calls still change it.
         */
        public QuestionModel build() {
            return questionModel;
        }

    }

}
