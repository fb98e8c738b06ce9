/*
 * Survey answer that also copies the selected option ids from the domain Answer, keeping the set
 * as returned.
 */
package survey2;

import com.pelviria.domain.entities.survey.Answer;

import java.util.Set;

public class OptionsAnswer extends BaseAnswer {
    public final Set<Long> selectedOptionIds;

    public OptionsAnswer(Answer answer) {
        super(answer);
        this.selectedOptionIds = answer.getSelectedOptionIds();
    }

    public Set<Long> getSelectedOptionIds() {
        return this.selectedOptionIds;
    }
}
