/*
 * Survey answer with selected option ids, a suggestion selected flag and suggestion text, all read
 * from the domain Answer.
 */
package survey2;

import com.pelviria.domain.entities.survey.Answer;

import java.util.Set;

public class SuggestionAnswer extends BaseAnswer {
    public String answerSuggestion;
    public final boolean answerSuggestionSelected;
    public final Set<Long> selectedOptionIds;

    public SuggestionAnswer(Answer answer) {
        super(answer);
        this.answerSuggestion = answer.getAnswerSuggestion();
        this.answerSuggestionSelected = answer.isAnswerSuggestionSelected();
        this.selectedOptionIds = answer.getSelectedOptionIds();
    }

    public String getSuggestion() {
        // A null suggestion is replaced by an empty string and kept, so this getter never returns
        // null.
        if (this.answerSuggestion == null) {
            this.answerSuggestion = "";
        }
        return this.answerSuggestion;
    }

    public Set<Long> getSelectedOptionIds() {
        return this.selectedOptionIds;
    }

    public boolean isSuggestionSelected() {
        return this.answerSuggestionSelected;
    }
}
