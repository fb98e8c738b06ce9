/*
 * Holds the display data of one answer option. It is either a real option built from an Option and
 * its Question, or a synthetic entry such as the answer suggestion. The secondary constructor
 * fills the primary one, marks the option as not a suggestion and takes its order from the option
 * index.
 */
package com.pelviria.domain.usecases.survey.question.viewmodels;

import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;

/**
 * Viewmodel for the Option data type, contains all the data needed to display an option
 */
public class OptionViewModel {
    public long optionId;
    public String optionText;
    public boolean isExclusive;
    public boolean isSuggestion;
    public boolean isMultipleSelection;
    public int maxWordsInAnswer;
    public int orderingId;
    public String mediaUrl;
    public boolean hasMedia;

    public OptionViewModel(long optionId, String optionText, boolean isExclusive, boolean isSuggestion, int orderingId, String mediaUrl, boolean isMultipleSelection, int maxWordsInAnswer) {
        this.optionId = optionId;
        this.optionText = optionText;
        this.isExclusive = isExclusive;
        this.isSuggestion = isSuggestion;
        this.orderingId = orderingId;
        this.mediaUrl = mediaUrl;
        this.isMultipleSelection = isMultipleSelection;
        this.maxWordsInAnswer = maxWordsInAnswer;

        // Media counts as present only for a non-null, non-empty URL, so the empty thumbnail given
        // for options without media yields false.
        if (mediaUrl == null || mediaUrl.isEmpty()) {
            hasMedia = false;
        } else {
            hasMedia = true;
        }
    }

    public OptionViewModel(Question question, Option option, String mediaUrl) {
        this(option.getId(), option.getText(), option.isExclusive(), false, option.getIndex(), mediaUrl, question.getAllowMultipleSelection(), question.getMaxWordsInAnswer());
    }
}
