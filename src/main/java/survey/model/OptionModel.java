/*
 * Flattens one survey answer option into a public-field model. It combines the option's own data
 * with its question's selection settings and a thumbnail chosen by the caller.
 */
package survey.model;

import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;

public class OptionModel {
    public long id;
    public String text;
    public boolean exclusive;
    public boolean isSuggestion;
    public int index;
    public String thumbnail;
    public boolean hasThumbnail;
    public boolean multipleSelection;
    public int maxWordsInAnswer;

    public OptionModel(long id, String text, boolean exclusive, boolean isSuggestion, int index, String thumbnail, boolean multipleSelection, int maxWordsInAnswer) {
        this.id = id;
        this.text = text;
        this.exclusive = exclusive;
        this.isSuggestion = isSuggestion;
        this.index = index;
        this.thumbnail = thumbnail;
        this.multipleSelection = multipleSelection;
        this.maxWordsInAnswer = maxWordsInAnswer;

        // Computed only here at construction; a null or empty thumbnail gives false.
        this.hasThumbnail = thumbnail != null && !thumbnail.isEmpty();
    }

    /**
     * isSuggestion is always false for real options; multipleSelection and maxWordsInAnswer come
     * from the question, not the option.
     */
    public OptionModel(Question question, Option option, String thumbnail) {
        this(option.getId(),
                option.getText(),
                option.isExclusive(),
                false,
                option.getIndex(),
                thumbnail,
                question.getAllowMultipleSelection(),
                question.getMaxWordsInAnswer());
    }
}
