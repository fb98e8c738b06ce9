/*
 * Builds a display model of one survey question. It copies the question's scalar settings, then
 * turns each option into an OptionModel with a thumbnail looked up from the question's media and
 * adds an optional answer-suggestion entry. It sorts the options by index and marks exclusive
 * options as selected. It builds the rows, trimming and relabelling them for standardized ranking,
 * and sorts them by ordering index. Finally it collects the header media. The Row entities are
 * edited in place along the way.
 */
package survey.model;

import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.QuestionSubType;
import com.pelviria.domain.entities.survey.Row;
import com.pelviria.domain.usecases.survey.question.viewmodels.RowViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionModel {
    public long surveyId;
    public long questionId;
    public String text;
    public boolean allowMultipleSelection;
    public int selectionLimit;
    public int maxWordsInAnswer;
    public int type;
    public int keyboardType;
    public boolean pickImageDisabled;
    public String inputMask;
    public String validationFunction;
    public String subText;
    public String buttonLabel;
    public int mediaPosition;
    public boolean enableBackButton;
    public boolean hasAnswerSuggestionMask;
    public QuestionSubType subType;
    public String color;
    public boolean showCaptions;
    public List<OptionModel> options;
    public Set<Long> selectedOptionIds;
    public List<RowViewModel> rows;
    public List<MediaModel> headerMedia;
	public boolean row;

    public QuestionModel(Question question, long surveyId) {
        this.surveyId = surveyId;
        this.questionId = question.getId();
        this.text = question.getText();
        this.selectionLimit = question.getSelectionLimit();
        this.allowMultipleSelection = question.getAllowMultipleSelection();
        this.maxWordsInAnswer = question.getMaxWordsInAnswer();
        this.type = question.getType();
        this.pickImageDisabled = question.disablePickingImageFromGallery();
        this.keyboardType = question.getKeyboardType();
        this.inputMask = question.getInputMask();
        this.validationFunction = question.getValidationFunction();
        this.subText = question.getSubText();
        this.buttonLabel = question.getButtonLabel();
        this.mediaPosition = question.getMediaPosition();
        this.hasAnswerSuggestionMask = question.hasAnswerSuggestionMask();
        this.subType = question.getSubType();
        this.color = question.getColor();
        this.showCaptions = question.getShowCaptions();
        this.row = question.isRow();
        this.enableBackButton = question.getEnableBackButton();

        // Replaces the limit copied above: single-selection questions get 0, and multi-selection
        // questions use the absolute value, so -3 becomes 3.
        if (question.getAllowMultipleSelection()) {
            this.selectionLimit = Math.abs(question.getSelectionLimit());
        } else {
            this.selectionLimit = 0;
        }

        // Every media item is indexed here by its option id, header media included; when two items
        // share an option id the later one wins.
        Map<Long, Media> optionThumbnailMap = new HashMap<>();
        for (Media media : question.getMedia()) {
            optionThumbnailMap.put(media.getOptionId(), media);
        }

        this.options = new ArrayList<>();
        this.selectedOptionIds = new HashSet<>();

        for (Option option : question.getOptions()) {
            Media optionMedia = optionThumbnailMap.get(option.getId());
            if (optionMedia == null) {
                // Falls back to the parent option's media when the option has none of its own.
                optionMedia = optionThumbnailMap.get(option.getParentId());
            }

            // Empty string rather than null when no media matches; hasThumbnail is false in both
            // cases.
            String thumbnail = optionMedia != null ? optionMedia.getThumbnail() : "";
            this.options.add(new OptionModel(question, option, thumbnail));

        }

        // The suggestion entry has id -1 and a null thumbnail, and the sort below places it by its
        // configured index.
        if (question.isAllowAnswerSuggestion() == true) {
            this.options.add(new OptionModel(-1, question.getAnswerSuggestionLabel(), false, true, question.getAnswerSuggestionIndex(), null, question.getAllowMultipleSelection(), question.getMaxWordsInAnswer()));
        }

        // Ascending by index; Collections.sort is stable, so options with equal indexes keep
        // insertion order, which puts the suggestion after real options.
        Collections.sort(this.options, new Comparator<OptionModel>() {
            @Override
            public int compare(OptionModel lhs, OptionModel rhs) {
                return Integer.valueOf(lhs.index).compareTo(Integer.valueOf(rhs.index));
            }
        });

        // Exclusive options start out selected; the suggestion entry is built non-exclusive, so id
        // -1 is never added here.
        for (OptionModel optionModel : this.options) {
            if (optionModel.exclusive) {
                selectedOptionIds.add(optionModel.id);
            }
        }

        this.rows = new ArrayList<>();

        for (Row row : question.getRows()) {
            // For standardized ranking, the column count of the first row sets the bounds. With 4
            // columns, rows indexed 4 or higher are skipped, rows 0 to 2 are kept as they are, and
            // row 3 takes the first row's text. With 1 column, row 0 is both first and last and is
            // kept unchanged.
            if (question.getHasStandardizedRankingRows() == false) {
                this.rows.add(new RowViewModel(row));
            } else {
                String rowText = question.getRows().get(0).getText();

                if (row.getIndex() >= question.getRows().get(0).getColumns().size()) {
                    continue;
                }

                if (row.getIndex() == 0 || row.getIndex() != question.getRows().get(0).getColumns().size() - 1) {
                    this.rows.add(new RowViewModel(row));
                } else {
                    // This writes to the source Row entity itself, so the question keeps the
                    // changed text after this constructor returns.
                    row.setText(rowText);
                    this.rows.add(new RowViewModel(row));
                }
            }
        }

        // The order here uses the ordering index, not the row index used for filtering above.
        Collections.sort(this.rows, new Comparator<RowViewModel>() {
            @Override
            public int compare(RowViewModel lhs, RowViewModel rhs) {
                return Integer.valueOf(lhs.getOrderingIndex()).compareTo(Integer.valueOf(rhs.getOrderingIndex()));
            }
        });

        this.headerMedia = new ArrayList<>();
        // A second pass over the same media: only items flagged as header media become
        // MediaModels.
        for (Media media : question.getMedia()) {
            if (media.isHeaderMedia()) {
                headerMedia.add(new MediaModel(media));
            }
        }
    }
}
