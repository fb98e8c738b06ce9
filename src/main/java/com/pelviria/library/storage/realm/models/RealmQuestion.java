/*
 * Persists one survey question as a Realm object: scalar settings for text, limits, display and
 * input, plus lists linking to its options, media, branches, rows and display rules. Each accessor
 * reads or writes one field, except the sub-type pair, which converts between the QuestionSubType
 * enum and a stored int. The id is the primary key, so saving a second object with the same id
 * into one Realm fails on insert or overwrites the first on upsert. The public no-argument
 * constructor is what Realm uses to create instances when it reads them back.
 */
package com.pelviria.library.storage.realm.models;

import com.pelviria.domain.entities.survey.QuestionSubType;
import com.pelviria.library.storage.realm.IRealmCascade;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmQuestion extends RealmObject implements IRealmCascade {
    /**
     * Realm enforces uniqueness on this key within the table; an unset id defaults to 0, so two
     * new questions both left at 0 collide when saved.
     */
    @PrimaryKey
    private long id;
    private String text;
    /**
     * Boxed so it can hold null, meaning not set; Realm stores primitive fields as non-nullable,
     * which would turn an absent value into false.
     */
    private Boolean allowMultipleSelection;
    private int maxWordsInAnswer;
    private int type;
    /**
     * Holds the ordinal of a QuestionSubType, not the enum itself; only setSubType and getSubType
     * convert it.
     */
    private int subType;
    private int selectionLimit;
    private String color;
    private String subText;
    private String buttonLabel;
    private Boolean showCaptions;
    private int mediaPosition;
    /**
     * On a managed object these lists are live Realm lists, so reads see later committed writes,
     * and any edit needs an open write transaction.
     */
    private RealmList<RealmOption> options;
    private boolean allowAnswerSuggestion;
    private boolean allowEmptyAnswer;
    private String answerSuggestionLabel;
    private int answerSuggestionIndex;
    private int index;
    private RealmList<RealmMedia> media;
    private RealmList<RealmBranch> branches;
    /**
     * A plain id rather than a link, so Realm does not check that a question with this id exists;
     * when never set it reads as 0.
     */
    private long nextDefaultQuestionId;
    private RealmList<RealmRow> rows;
    private RealmList<RealmDisplayRule> rules;
    private int keyboardType;
    private String inputMask;
    private String validationFunction;
    private boolean hasStandardizedRankingRows;

    public RealmQuestion(){}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns null when the flag was never set; assigning the result to a primitive boolean then
     * throws NullPointerException.
     */
    public Boolean getAllowMultipleSelection() {
        return allowMultipleSelection;
    }

    public void setAllowMultipleSelection(Boolean allowMultipleSelection) {
        this.allowMultipleSelection = allowMultipleSelection;
    }

    public int getMaxWordsInAnswer() {
        return maxWordsInAnswer;
    }

    public void setMaxWordsInAnswer(int maxWordsInAnswer) {
        this.maxWordsInAnswer = maxWordsInAnswer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    public RealmList<RealmOption> getOptions() {
        return options;
    }

    public void setOptions(RealmList<RealmOption> options) {
        this.options = options;
    }

    public boolean isAllowAnswerSuggestion() {
        return allowAnswerSuggestion;
    }

    public void setAllowAnswerSuggestion(boolean allowAnswerSuggestion) {
        this.allowAnswerSuggestion = allowAnswerSuggestion;
    }

    public boolean isAllowEmptyAnswer() {
        return allowEmptyAnswer;
    }

    public void setAllowEmptyAnswer(boolean allowEmptyAnswer) {
        this.allowEmptyAnswer = allowEmptyAnswer;
    }

    public String getAnswerSuggestionLabel() {
        return answerSuggestionLabel;
    }

    public void setAnswerSuggestionLabel(String answerSuggestionLabel) {
        this.answerSuggestionLabel = answerSuggestionLabel;
    }

    public int getAnswerSuggestionIndex() {
        return answerSuggestionIndex;
    }

    public void setAnswerSuggestionIndex(int answerSuggestionIndex) {
        this.answerSuggestionIndex = answerSuggestionIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public RealmList<RealmMedia> getMedia() {
        return media;
    }

    public void setMedia(RealmList<RealmMedia> media) {
        this.media = media;
    }

    public RealmList<RealmBranch> getBranches() {
        return branches;
    }

    public void setBranches(RealmList<RealmBranch> branches) {
        this.branches = branches;
    }

    public long getNextDefaultQuestionId() {
        return nextDefaultQuestionId;
    }

    public void setNextDefaultQuestionId(long nextDefaultQuestionId) {
        this.nextDefaultQuestionId = nextDefaultQuestionId;
    }

    public RealmList<RealmRow> getRows() {
        return rows;
    }

    public void setRows(RealmList<RealmRow> rows) {
        this.rows = rows;
    }

    public RealmList<RealmDisplayRule> getRules() {
        return rules;
    }

    public void setRules(RealmList<RealmDisplayRule> rules) {
        this.rules = rules;
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    public void setKeyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
    }

    public String getInputMask() {
        return inputMask;
    }

    public void setInputMask(String inputMask) {
        this.inputMask = inputMask;
    }

    public String getValidationFunction() {
        return validationFunction;
    }

    public void setValidationFunction(String validationFunction) {
        this.validationFunction = validationFunction;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public int getMediaPosition() {
        return mediaPosition;
    }

    public void setMediaPosition(int mediaPosition) {
        this.mediaPosition = mediaPosition;
    }

    /**
     * Passes the stored int to QuestionSubType.getLevelByCode; what comes back for a value never
     * set, 0, depends on that method.
     */
    public QuestionSubType getSubType() {
        return QuestionSubType.getLevelByCode(subType);
    }

    /**
     * Stores subType.ordinal(), so a null argument throws NullPointerException, and reordering the
     * enum's constants changes the ints written from then on, e.g. a constant moved from position
     * 2 to 3 is stored as 3.
     */
    public void setSubType(QuestionSubType subType) {
        this.subType = subType.ordinal();
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getShowCaptions() {
        return showCaptions;
    }

    public void setShowCaptions(Boolean showCaptions) {
        this.showCaptions = showCaptions;
    }

    public boolean getHasStandardizedRankingRows() {
        return hasStandardizedRankingRows;
    }

    public void setHasStandardizedRankingRows(boolean hasStandardizedRankingRows) {
        this.hasStandardizedRankingRows = hasStandardizedRankingRows;
    }
}
