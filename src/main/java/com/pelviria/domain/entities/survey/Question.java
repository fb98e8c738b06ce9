/*
 * Represents a survey question built through the nested Builder, holding its options, matrix or
 * ranking rows, branches to following questions and display rules. Before a question is shown,
 * applyDisplayRules prunes options, rows and row columns against the answers given so far and may
 * switch off the answer suggestion. shouldSkipCurrentQuestion then reads that pruned state, so the
 * two are called in that order. questionForRow turns one row into a standalone question, and for
 * ranking it drops choices already picked in other rows. findActiveBranch picks the branch that
 * decides what follows an answer.
 */
package com.pelviria.domain.entities.survey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import core.model.IdentifiedItem;

import com.pelviria.domain.utils.StringUtils;

public class Question extends IdentifiedItem {

    /**
     * Set to true only by questionForRow, marking a question derived from a single row.
     */
    private boolean isRow = false;
    public static final long QUESTION_COVER_ID = -2;

    /**
     * Maps stored integer codes to types. Codes 0 to 7 follow declaration order, but VideoUpload
     * is 8, Rating 9 and Informative 110, so comparing a code against ordinal() is only sound for
     * the first eight types.
     */
    public enum QuestionType {
        MultipleChoice, Binary, Open, Quiz, ImageUpload, Matrix, Ranking, PhotoUpload, Informative, VideoUpload, Rating;
        public static QuestionType getType(int type) {
            switch (type) {
                case 0:
                    return MultipleChoice;
                case 1:
                    return Binary;
                case 2:
                    return Open;
                case 3:
                    return Quiz;
                case 4:
                    return ImageUpload;
                case 5:
                    return Matrix;
                case 6:
                    return Ranking;
                case 7:
                    return PhotoUpload;
                case 8:
                    return VideoUpload;
                case 9:
                    return Rating;
                case 110:
                    return Informative;
            }
            // Any code not listed, for example 10, yields null, so getTypeEnum can return null.
            return null;
        }
    }

    private long surveyContextId;

    private long id;

    private Boolean allowMultipleSelection;
    private Boolean showCaptions;
    private String buttonLabel;
    private boolean enableBackButton;
    private boolean allowEmptyAnswer;
    private boolean allowAnswerSuggestion;
    private String answerSuggestionLabel;
    private int answerSuggestionIndex;
    private List<Media> media;
    /**
     * Kept sorted by setBranches; while it is null, getBranches hands out an empty list.
     */
    private List<Branch> branches;

    private int maxWordsInAnswer;

    private int selectionLimit;
    private int index;
    private int type;

    private boolean hasStandardizedRankingRows;

    private int mediaPosition;
    private QuestionSubType subType;
    private String color;

    private String text;
    private String subText;
    /**
     * Created lazily by getRows; applyDisplayRules, shouldSkipCurrentQuestion and the ranking step
     * of questionForRow read the field directly.
     */
    private List<Row> rows;
    private List<Option> options;

    private int keyboardType;
    private String inputMask;
    private String validationFunction;

    private long nextDefaultQuestionId;
    private List<DisplayRule> rules;

    public enum QuestionMediaPosition{
        Above,
    }
    /**
     * Writes straight into one Question created up front, and build returns that same instance
     * without checks, so further with-calls after build still change the built question. Unset
     * fields keep Java defaults: null references, zero numbers, false flags.
     */
    public static class Builder {
        private final Question question;

        private Builder() {
            question = new Question();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Question build() {
            return question;
        }

        public Builder withAllowAnswerSuggestion(boolean allowAnswerSuggestion) {
            this.question.allowAnswerSuggestion = allowAnswerSuggestion;
            return this;
        }

        public Builder withAllowEmptyAnswer(boolean allowEmptyAnswer){
            this.question.allowEmptyAnswer = allowEmptyAnswer;
            return this;
        }

        public Builder withAllowMultipleSelection(Boolean allowMultipleSelection) {
            this.question.allowMultipleSelection = allowMultipleSelection;
            return this;
        }

        public Builder withAnswerSuggestionIndex(int answerSuggestionIndex) {
            this.question.answerSuggestionIndex = answerSuggestionIndex;
            return this;
        }

        public Builder withAnswerSuggestionLabel(String answerSuggestionLabel) {
            this.question.answerSuggestionLabel = answerSuggestionLabel;
            return this;
        }

        public Builder withBranches(List<Branch> branches) {
            // Goes through setBranches, so the passed list is sorted in place.
            this.question.setBranches(branches);
            return this;
        }

        public Builder withButtonLabel(String buttonLabel) {
            this.question.buttonLabel = buttonLabel;
            return this;
        }

        public Builder withColor(String color) {
            this.question.color = color;
            return this;
        }

        public Builder withEnableBackButton(boolean enableBackButton) {
            this.question.enableBackButton = enableBackButton;
            return this;
        }

        public Builder withHasStandardizedRankingRows(boolean hasStandardizedRankingRows) {
            this.question.hasStandardizedRankingRows = hasStandardizedRankingRows;
            return this;
        }

        public Builder withId(long questionId) {
            this.question.id = questionId;
            return this;
        }

        public Builder withIndex(int index) {
            this.question.index = index;
            return this;
        }

        public Builder withInputMask(String inputMask) {
            this.question.inputMask = inputMask;
            return this;
        }

        public Builder withKeyboardType(int keyboardType) {
            this.question.keyboardType = keyboardType;
            return this;
        }

        public Builder withMaxWordsInAnswer(int maxWordsInAnswer){
            this.question.maxWordsInAnswer = maxWordsInAnswer;
            return this;
        }

        public Builder withMediaPosition(int mediaPosition) {
            this.question.mediaPosition = mediaPosition;
            return this;
        }

        public Builder withMedias(List<Media> media) {
            this.question.media = media;
            return this;
        }

        public Builder withNextDefaultQuestionId(long nextDefaultQuestionId) {
            this.question.nextDefaultQuestionId = nextDefaultQuestionId;
            return this;
        }

        public Builder withOptions(List<Option> options) {
            this.question.options = options;
            return this;
        }

        public Builder withRows(List<Row> rows) {
            this.question.rows = rows;
            return this;
        }

        public Builder withRules(List<DisplayRule> rules) {
            this.question.rules = rules;
            return this;
        }

        public Builder withSelectionLimit(int selectionLimit) {
            this.question.selectionLimit = selectionLimit;
            return this;
        }

        public Builder withShowCaptions(Boolean showCaptions) {
            this.question.showCaptions = showCaptions;
            return this;
        }

        public Builder withSubText(String subText){
            this.question.subText = subText;
            return this;
        }

        public Builder withSubType(QuestionSubType subType) {
            this.question.subType = subType;
            return this;
        }

        public Builder withText(String text) {
            this.question.text = text;
            return this;
        }

        public Builder withType(int type) {
            this.question.type = type;
            return this;
        }

        public Builder withValidationFunction(String validationFunction){
            this.question.validationFunction = validationFunction;
            return this;
        }
    }

    /**
     * True only for the PhotoUpload and VideoUpload types; any other or unknown type gives false.
     */
    public boolean disablePickingImageFromGallery(){
        return (QuestionType.PhotoUpload == getTypeEnum()|| QuestionType.VideoUpload == getTypeEnum());
    }

    /**
     * A question with rows ignores the answer and gets only its question-level branch; otherwise
     * the answer, if any, is matched against option branches first.
     */
    public Branch findActiveBranch(Answer answer) {
        Branch activeBranch;
        if(getRows().size() > 0) {
            activeBranch = branchForAnswer(null);
        } else {
            activeBranch = answer != null ? branchForAnswer(answer) : branchForAnswer(null);
        }
        return activeBranch;
    }

    /**
     * Makes up to three passes over the sorted branches and takes the first match of each. The
     * first pass looks for a branch whose option id is selected in the answer. The second looks
     * for an answer-suggestion branch when the answer holds a suggestion. The third looks for a
     * question-level branch. A null answer skips the first two passes, and no match at all gives
     * null. Example: with branches for options 4 and 9 plus a question branch, and option 9
     * selected, the result is the branch for 9.
     */
    private Branch branchForAnswer(Answer answer) {
        Branch branch = null;
        if (answer != null) {
            for (Branch b : getBranches()) {
                Long branchOptionId = b.getOptionId();
                // A null option id never matches in this pass.
                if (branchOptionId != null && answer.isOptionWithIdSelected(branchOptionId)) {
                    branch = b;
                    break;
                }
            }

            if (branch == null) {
                for (Branch b : getBranches()) {
                    if (b.isAnswerSuggestionBranch() && answer.hasAnswerSuggestion()) {
                        branch = b;
                        break;
                    }
                }
            }
        }

        if (branch == null) {
            for (Branch b : getBranches()) {
                if (b.isQuestionBranch()) {
                    branch = b;
                    break;
                }
            }
        }

        return branch;
    }

    public Boolean getAllowMultipleSelection() {
        return allowMultipleSelection;
    }
    public int getAnswerSuggestionIndex() {
        return answerSuggestionIndex;
    }
    public String getAnswerSuggestionLabel() {
        return answerSuggestionLabel;
    }
    /**
     * Returns a fresh empty list when no branches were set, so adding to that result is not kept.
     */
    public List<Branch> getBranches() {
        return (this.branches == null) ? new ArrayList<Branch>() : this.branches;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }
    public String getColor() {
        return color;
    }
    public boolean getEnableBackButton() {
        return enableBackButton;
    }
    public boolean getHasStandardizedRankingRows() {
        return hasStandardizedRankingRows;
    }
    @Override
    public long getId() {
        return id;
    }
    public int getIndex() {
        return index;
    }
    public String getInputMask() {
        return inputMask;
    }
    public int getKeyboardType() {
        return keyboardType;
    }
    public int getMaxWordsInAnswer(){
        return maxWordsInAnswer;
    }
    public List<Media> getMedia() {
        return media;
    }
    public int getMediaPosition() {
        return mediaPosition;
    }
    public long getNextDefaultQuestionId() {
        return nextDefaultQuestionId;
    }
    public List<Option> getOptions() {
        return options;
    }
    /**
     * Stores an empty list on first use, so the field stays non-null from then on.
     */
    public List<Row> getRows() {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        return rows;
    }
    public List<DisplayRule> getRules() {
        return rules;
    }
    public int getSelectionLimit() {
        return selectionLimit;
    }
    public Boolean getShowCaptions() {
        return showCaptions;
    }
    public String getSubText(){
        return subText;
    }
    public QuestionSubType getSubType() {
        return subType;
    }
    public String getText() {
        return text;
    }
    public int getType() {
        return type;
    }
    public QuestionType getTypeEnum() {
        return QuestionType.getType(type);
    }
    public String getValidationFunction(){
        return validationFunction;
    }

    public boolean hasAnswerSuggestionMask() {
        return !StringUtils.isEmpty(inputMask);
    }
    public boolean isAllowAnswerSuggestion() { return allowAnswerSuggestion; }
    public boolean isAllowEmptyAnswer(){return allowEmptyAnswer;}
    public boolean isRow() {
        return isRow;
    }

    /**
     * Builds a standalone question for one row. The row supplies the id, text, index, display
     * rules and options (its columns). The other settings are copied from this question, with
     * answer suggestion turned off. The new question shares this question's row and media lists,
     * and its branch list when one is set. For ranking the options are narrowed further using
     * answerMap.
     */
    public Question questionForRow(final Row row, final AnswerMap answerMap){

        // Calling getRows in this chain also makes the rows field non-null before the ranking loop
        // below iterates it.
        final Question question = Builder.newBuilder()
                .withId(row.getId())
                .withText(row.getText())
                .withAllowMultipleSelection(getAllowMultipleSelection())
                .withMaxWordsInAnswer(getMaxWordsInAnswer())
                .withType(getType())
                .withSelectionLimit(getSelectionLimit())
                .withOptions(row.getColumns())
                .withAllowAnswerSuggestion(false)
                .withAllowEmptyAnswer(isAllowEmptyAnswer())
                .withAnswerSuggestionLabel(getAnswerSuggestionLabel())
                .withAnswerSuggestionIndex(getAnswerSuggestionIndex())
                .withIndex(row.getIndex())
                .withMedias(getMedia())
                .withBranches(getBranches())
                .withNextDefaultQuestionId(getNextDefaultQuestionId())
                .withRows(getRows())
                .withRules(row.getRules())
                .withEnableBackButton(getEnableBackButton())
                .withSubType(getSubType())
                .withColor(getColor())
                .withShowCaptions(getShowCaptions())
                .withHasStandardizedRankingRows(getHasStandardizedRankingRows()).build();

        //RANKING Question Type sync rows and cols by filtering options
        if(type == QuestionType.Ranking.ordinal()) {
            // Collects every choice already picked in any answered row, including the row being
            // built, so the current row also loses a choice it picked earlier.
            final Set<Long> selectedOptionsInAllRows = new HashSet<>();
            for (Row r : rows) {
                // Rows without an entry in answerMap contribute nothing.
                if(answerMap.containsKey(r.getId())) {
                    Set<Long> selectedOptionsForRow = answerMap.get(r.getId()).getSelectedOptionIds();

                    for (Option o : r.getColumns()) {
                        // A column with a nonzero parent id is keyed by that parent, so the same
                        // choice appearing in several rows counts once; parent id 0 keys the
                        // column by its own id. Example: selecting a column with id 21 and parent
                        // 5 blocks any column with id 5 or parent 5.
                        long optionId = o.getParentId() == 0 ? o.getId() : o.getParentId();
                        // Matching against the answer uses the column's own id, not the parent
                        // key.
                        if (selectedOptionsForRow.contains(o.getId())) {
                            selectedOptionsInAllRows.add(optionId);
                        }
                    }
                }
            }

            List<Option> filteredOptions = new ArrayList<>();

            for(Option co : row.getColumns()){
                long optionId = co.getParentId() == 0 ? co.getId() : co.getParentId();
                if(!selectedOptionsInAllRows.contains(optionId))
                    filteredOptions.add(co);
            }
            // Remaining options are ordered by ascending index regardless of the row's list order.
            Collections.sort(filteredOptions, new Comparator<Option>() {
                @Override
                public int compare(Option lhs, Option rhs) {
                    return ((Integer) lhs.getIndex()).compareTo(rhs.getIndex());
                }
            });
            // Only the new question gets the filtered list; the row itself keeps all its columns.
            question.setOptions(filteredOptions);
        }

        question.setIsRow(true);

        return question;
    }

    public void setBranches(List<Branch> branches) {
        // Sorts the caller's list in place by Branch's natural order, which sets the priority of
        // branchForAnswer's first-match passes.
        Collections.sort(branches);
        this.branches = branches;
    }
    @Override
    public void setId(long id) {
        this.id = id;
    }
    public void setIsRow(boolean isRow) {
        this.isRow = isRow;
    }
    public void setOptions(List<Option> options) {
        this.options = options;
    }
    public void setSurveyContextId(long surveyId) {
        this.surveyContextId = surveyId;
    }
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Prunes what the answers so far hide, and expects non-null options, rows and rules. Each
     * option a rule hides is removed, along with the column in every row whose text equals that
     * option's display text, so columns are matched by text rather than id. A rule about the
     * answer suggestion resets allowAnswerSuggestion, and the last such rule decides. Then each
     * row prunes its own columns and is dropped if its rule hides it or no columns remain.
     */
    public void applyDisplayRules(AnswerMap answerMap) {
        // remove options that should not be displayed based on rules
        List<Option> displayedOptions = new ArrayList<>(options);
        // Working copies let the loops read the original lists while removing entries; the fields
        // are swapped for them only at the end.
        List<Row> displayedRows = new ArrayList<>(rows);
        for (DisplayRule d : rules) {
            for (int i = 0; i < options.size(); i++) {
                Option option = options.get(i);
                if (d.isRuleToDisplayOptionWithId(option.getId())) {
                    if (d.shouldHideAccordingToRule(answerMap)) {
                        displayedOptions.remove(option);
                        for (Row r : displayedRows) {
                            r.removeColumnWithText(option.getDisplayText());
                        }
                    }
                }
            }
            if (d.isRuleToHideAnswerSuggestion()) {
                allowAnswerSuggestion = !d.shouldHideAccordingToRule(answerMap);
            }
        }

        // remove rows and cells that should not be displayed based on rule
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            // Runs before shouldHideRow because the emptiness check there depends on the columns
            // this call removes.
            row.applyDisplayRules(answerMap);
            if (row.shouldHideRow(answerMap)) {
                displayedRows.remove(row);
            }
        }

        rows = displayedRows;
        options = displayedOptions;
    }

    /**
     * Returns true when there is nothing to show: a question-level rule hides the question, a
     * known type that needs choices has no options and no answer suggestion, or a Matrix or
     * Ranking question has no rows. Example: a MultipleChoice question whose options were all
     * removed, with suggestion off, returns true; an Open question in the same state returns
     * false.
     */
    public boolean shouldSkipCurrentQuestion(AnswerMap answerMap) {
        for (DisplayRule d : rules) {
            if (d.isRuleToDisplayQuestion()) {
                if (d.shouldHideAccordingToRule(answerMap)) {
                    return true;
                }
            }
        }

        QuestionType type = QuestionType.getType(this.type);
        // An unknown type code leaves type null and bypasses this check; allowAnswerSuggestion may
        // already have been changed by applyDisplayRules.
        if (type != null &&
                options.isEmpty() &&
                !allowAnswerSuggestion &&
                (type != QuestionType.ImageUpload) &&
                (type != QuestionType.PhotoUpload) &&
                (type != QuestionType.VideoUpload) &&
                (type != QuestionType.Informative) &&
                (type != QuestionType.Open)
        ) {
            return true;
        }

        if (rows.size() == 0) {
            // Comparing the raw code to ordinal() works here because Matrix and Ranking have
            // ordinals 5 and 6, equal to their codes.
            if (this.type == QuestionType.Matrix.ordinal() ||
                    this.type == QuestionType.Ranking.ordinal())
                return true;
        }
        return false;
    }


}
