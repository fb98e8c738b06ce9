/*
 * Builds a flat display snapshot of one survey question. The constructor copies the question's
 * scalar settings, attaches a thumbnail to each option and may append a suggestion entry. It then
 * sorts options and rows by their ordering index and keeps only the header media. Options become
 * OptionViewModel, rows become RowViewModel and media become MediaViewModel. All the work happens
 * once in the constructor; afterwards the public fields are plain data that callers read or
 * change.
 */
package com.pelviria.domain.usecases.survey.question.viewmodels;

import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.QuestionSubType;
import com.pelviria.domain.entities.survey.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ViewModel for the Question data type, contains all the data needed to display a question
 */
public class DomainQuestionViewModel {
    public long questionId;
    public String title;
    public boolean allowMultipleSelection;
    public int type;
    public boolean isRow;
    public List<OptionViewModel> options;
    public boolean disablePickingImageFromGallery;
    public int maxWordsInAnswer;
    public List<RowViewModel> rows;

    public String inputMask;
    public String validationFunction;

    public int selectionLimit;
    public String subText;
    public boolean enableAnswerSuggestionMasking;
    public String buttonLabel;

    public int mediaPosition;

    public List<MediaViewModel> medias;
    public QuestionSubType subType;
    public Set<Long> exclusiveOptionIds;
    public int keyboardType;
    public String color;
    public boolean showCaptions;
    public long surveyContextId;

    public boolean enableBackButton;

    public DomainQuestionViewModel(Question question, long surveyContextId) {
        this.surveyContextId = surveyContextId;
        questionId = question.getId();
        title = question.getText();
        selectionLimit = question.getSelectionLimit();
        allowMultipleSelection = question.getAllowMultipleSelection();
        maxWordsInAnswer = question.getMaxWordsInAnswer();
        type = question.getType();
        disablePickingImageFromGallery = question.disablePickingImageFromGallery();
        keyboardType = question.getKeyboardType();
        inputMask = question.getInputMask();
        validationFunction = question.getValidationFunction();
        subText = question.getSubText();
        buttonLabel = question.getButtonLabel();
        mediaPosition = question.getMediaPosition();
        enableAnswerSuggestionMasking = question.hasAnswerSuggestionMask();
        subType = question.getSubType();
        color = question.getColor();
        showCaptions = question.getShowCaptions();
        isRow = question.isRow();
        enableBackButton = question.getEnableBackButton();

        // Overrides the copy made above. With multiple selection the limit is made non-negative,
        // so -3 and 3 both give 3; with single selection it is always 0.
        if (question.getAllowMultipleSelection())
            this.selectionLimit = Math.abs(question.getSelectionLimit());
        else
            this.selectionLimit = 0;

        // Keys each media by the option it belongs to. If two media share an option id, the later
        // one in getMedia wins. Header media are put in too, under their own option id.
        Map<Long, Media> mediaIdByOptionId = new HashMap<>();

        for (Media mediaiIterator : question.getMedia()) {
            mediaIdByOptionId.put(mediaiIterator.getOptionId(), mediaiIterator);
        }

        options = new ArrayList<>();
        exclusiveOptionIds = new HashSet<>();

        for (Option optionIterator : question.getOptions()) {
            Media media = mediaIdByOptionId.get(optionIterator.getId());
            if (media == null) {
                // If media is not found for this option, try to find media for this option parent
                media = mediaIdByOptionId.get(optionIterator.getParentId());
            }
            // An option with neither its own nor its parent's media keeps an empty thumbnail,
            // which OptionViewModel turns into hasMedia false.
            String thumbnail = "";

            if (media != null) {
                // If media was found, set media thumbnail for this option.
                thumbnail = media.getThumbnail();
            }

            options.add(new OptionViewModel(question, optionIterator, thumbnail));
        }

        if (question.isAllowAnswerSuggestion()) {
            // The suggestion entry has id -1, is never exclusive and has no media. Sorting places
            // it by the question's suggestion index.
            options.add(new OptionViewModel(-1, question.getAnswerSuggestionLabel(), false, true, question.getAnswerSuggestionIndex(), null, question.getAllowMultipleSelection(), question.getMaxWordsInAnswer()));
        }

        // Sorts ascending by orderingId. Collections.sort is stable, so on a tie a real option
        // stays ahead of the suggestion added after it.
        Collections.sort(options, new Comparator<OptionViewModel>() {
            public int compare(OptionViewModel a, OptionViewModel b) {
                // Integer.compareTo avoids subtraction, so large indexes of opposite sign cannot
                // overflow the comparison.
                return Integer.valueOf(a.orderingId).compareTo(b.orderingId);
            }
        });

        // Runs after the suggestion is added, but the suggestion is never exclusive, so the set
        // holds only ids of exclusive real options.
        for (OptionViewModel optionViewModel : options) {
            if (optionViewModel.isExclusive) {
                exclusiveOptionIds.add(optionViewModel.optionId);
            }
        }

        rows = new ArrayList<>();

        for (Row row : question.getRows()) {
            rows.add(new RowViewModel(row));
        }

        // Rows are shown in ascending orderingIndex, and rows with equal indexes keep the order of
        // getRows.
        Collections.sort(rows, new Comparator<RowViewModel>() {
            @Override
            public int compare(RowViewModel rVM1,
                               RowViewModel rVM2) {
                return Integer.valueOf(rVM1.getOrderingIndex()).compareTo(rVM2.getOrderingIndex());
            }
        });

        medias = new ArrayList<>();

        // Load header medias for viewmodel
        for (Media mediaiterator : question.getMedia()) {
            // Only header media go to medias, in getMedia order. Option media reach the view only
            // as thumbnails.
            if (mediaiterator.isHeaderMedia())
                medias.add(new MediaViewModel(mediaiterator));
        }
    }


}
