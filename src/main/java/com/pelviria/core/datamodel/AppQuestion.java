/*
 * Describes one survey question and validates the answer attached to it. The constructor turns the
 * numeric multiple-selection flag into a Boolean and stores the rest as given. Type stays an int
 * code, and getTypeEnum maps it to TYPE. validateAnswer picks a rule from that type: open
 * questions are checked by the word count of the answer text, and all other types by whether any
 * option was selected, with free text accepted instead when answer suggestions are allowed. The
 * Answer field must be set before validating.
 */
package com.pelviria.core.datamodel;

/**
 * Question of a survey with its options and answer.
 */
public class AppQuestion {
    public int QuestionId;
    public int SurveyId;
    public int Type;
    public String Text;
    /**
     * Boxed, so the setter can store null, while the constructor always stores true or false.
     */
    public Boolean AllowMultipleSelection;
    public int MaxWordsInAnswer;
    public AppOption[] Options;
    /**
     * Both validation rules call its methods without a null check.
     */
    public AppAnswer Answer;
    public int Index;
    // If it is true allow the user to write another aswer.
    public boolean AllowAnswerSuggestion;
    public String AnswerSuggestionLabel;
    public int AnswerSuggestionIndex;

    @SuppressWarnings("UnusedDeclaration")
    public AppQuestion(int QuestionId, int SurveyId,
                       String Text, int AllowMultipleSelection, int Type, int MaxWordsInAnswer,
                       boolean AllowAnswerSuggestion, String AnswerSuggestionLabel,
                       int AnswerSuggestionIndex, int Index,
                       AppOption[] Options, AppAnswer Answer) {
        this.QuestionId = QuestionId;
        this.SurveyId = SurveyId;
        this.Text = Text;
        // Only the value 1 enables multiple selection; 0, 2 or -1 all give false.
        this.AllowMultipleSelection = AllowMultipleSelection == 1;
        this.MaxWordsInAnswer = MaxWordsInAnswer;
        this.Type = Type;
        this.Options = Options;
        this.AllowAnswerSuggestion = AllowAnswerSuggestion;
        this.AnswerSuggestionLabel = AnswerSuggestionLabel;
        this.AnswerSuggestionIndex = AnswerSuggestionIndex;
        this.Index = Index;
        this.Answer = Answer;
    }

    @SuppressWarnings("UnusedDeclaration")
    public int getQuestionId() {
        return QuestionId;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setQuestionId(int QuestionId) {
        this.QuestionId = QuestionId;
    }

    public String getText() {
        return Text;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setText(String Text) {
        this.Text = Text;
    }

    @SuppressWarnings("UnusedDeclaration")
    public Boolean getAllowMultipleSelection() {
        return AllowMultipleSelection;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setAllowMultipleSelection(Boolean AllowMultipleSelection) {
        this.AllowMultipleSelection = AllowMultipleSelection;
    }

    @SuppressWarnings("UnusedDeclaration")
    public int getMaxWordsInAnswer() {
        return MaxWordsInAnswer;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setMaxWordsInAnswer(int MaxWordsInAnswer) {
        this.MaxWordsInAnswer = MaxWordsInAnswer;
    }

    public int getType() {
        return Type;
    }

    /**
     * Maps the stored code to TYPE: 0 MultipleChoice, 1 Binary, 2 Open, 3 Quiz, 4 ImageUpload. Any
     * other code, such as 5 or -1, leaves t null.
     */
    public TYPE getTypeEnum() {
        TYPE t = null;
        switch (Type) {
            case 0:
                t = TYPE.MultipleChoice;
                break;
            case 1:
                t = TYPE.Binary;
                break;
            case 2:
                t = TYPE.Open;
                break;
            case 3:
                t = TYPE.Quiz;
                break;
            case 4:
                t = TYPE.ImageUpload;
                break;
        }
        return t;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setType(int Type) {
        this.Type = Type;
    }

    public AppOption[] getOptions() {
        return Options;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setOptions(AppOption[] Options) {
        this.Options = Options;
    }

    public boolean isAllowAnswerSuggestion() {
        return AllowAnswerSuggestion;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setAllowAnswerSuggestion(boolean AllowAnswerSuggestion) {
        this.AllowAnswerSuggestion = AllowAnswerSuggestion;
    }

    public String getAnswerSuggestionLabel() {
        return AnswerSuggestionLabel;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setAnswerSuggestionLabel(String AnswerSuggestionLabel) {
        this.AnswerSuggestionLabel = AnswerSuggestionLabel;
    }

    public int getAnswerSuggestionIndex() {
        return AnswerSuggestionIndex;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setAnswerSuggestionIndex(int AnswerSuggestionIndex) {
        this.AnswerSuggestionIndex = AnswerSuggestionIndex;
    }

    @SuppressWarnings("UnusedDeclaration")
    public int getIndex() {
        return Index;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setIndex(int Index) {
        this.Index = Index;
    }

    public int getSurveyId() {
        return SurveyId;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSurveyId(int SurveyId) {
        this.SurveyId = SurveyId;
    }

    public AppAnswer getAnswer() {
        return Answer;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setAnswer(AppAnswer Answer) {
        this.Answer = Answer;
    }


    /**
     * An unknown code, for which getTypeEnum returns null, is treated as MultipleChoice.
     * ImageUpload has no case of its own, so it reaches the default label and falls through to the
     * multiple-choice rule. An image-upload question therefore passes only with a selected option
     * or accepted suggestion text.
     */
    public boolean validateAnswer() {
        TYPE type = getTypeEnum();
        switch (type == null ? TYPE.MultipleChoice : type) {
            case Open:
                return validateOpenQuestion();
            default:
            case Quiz:
            case Binary:
            case MultipleChoice:
                return validateMultipleChoiceQuestion();
        }
    }

    private boolean validateOpenQuestion() {
        // Words are counted as runs of non-blank characters: "one  two three" has 3, so with
        // MaxWordsInAnswer 2 it fails. Empty text splits into one piece and counts as one word.
        return !(Answer.getText() == null || Answer.getText().trim().split("\\s+").length > MaxWordsInAnswer);
    }

    private boolean validateMultipleChoiceQuestion() {
        // May be null or empty; the final check counts both as no selection.
        int[] OptionIds = Answer.getOptionIds();
        // With suggestions allowed, a non-blank text within the word limit is accepted even when
        // no option is selected.
        if (this.AllowAnswerSuggestion) {
            // Text "other brand" with MaxWordsInAnswer 3 returns true here. Blank text, or four
            // words against a limit of 3, falls through to the option check below.
            if (validateOpenQuestion() && !Answer.getText().trim().isEmpty()) {
                return true;
            }
        }
        // True when at least one option id is present; the ids are not checked against Options.
        return !(OptionIds == null || OptionIds.length <= 0);

    }

    /**
     * The declaration order matches the codes in getTypeEnum, but that method uses explicit cases,
     * so reordering these constants does not change the mapping.
     */
    public enum TYPE {
        MultipleChoice,
        Binary,
        Open,
        Quiz,
        ImageUpload
    }
}
