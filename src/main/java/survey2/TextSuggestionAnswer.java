/*
 * Survey answer holding only suggestion text from the domain Answer. getSuggestion turns a null
 * into a stored empty string.
 */
package survey2;

import com.pelviria.domain.entities.survey.Answer;

public class TextSuggestionAnswer extends BaseAnswer {
    public String answerSuggestion;

    public TextSuggestionAnswer(Answer answer) {
        super(answer);
        this.answerSuggestion = answer.getAnswerSuggestion();
    }

    public String getSuggestion() {
        if (this.answerSuggestion == null) {
            this.answerSuggestion = "";
        }
        return this.answerSuggestion;
    }
}
