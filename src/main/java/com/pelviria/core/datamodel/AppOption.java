/*
 * Holds one selectable option of a question: its own id, the id of the question it belongs to, its
 * display text and a position index. All are public fields with plain getters and setters.
 */
package com.pelviria.core.datamodel;

/**
 * Possible Option to answer a Question
 */
public class AppOption {

    /**
     * AppAnswer.setOptionIds(List) copies this id into the answer, so answers refer to options by
     * OptionId, not by Index.
     */
    public int OptionId;
    public int QuestionId;
    public String Text;
    public int Index;

    public AppOption(int OptionId, int QuestionId, String Text, int Index) {
        this.OptionId = OptionId;
        this.QuestionId = QuestionId;
        this.Text = Text;
        this.Index = Index;
    }

    @SuppressWarnings("UnusedDeclaration")
    public int getOptionId() {
        return OptionId;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setOptionId(int OptionId) {
        this.OptionId = OptionId;
    }

    @SuppressWarnings("UnusedDeclaration")
    public int getQuestionId() {
        return QuestionId;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setQuestionId(int QuestionId) {
        this.QuestionId = QuestionId;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setText(String Text) {
        this.Text = Text;
    }

    public String getText() {
        return Text;
    }

    public int getIndex() {
        return Index;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setIndex(int Index) {
        this.Index = Index;
    }
}
