/*
 * Survey answer that adds nothing to the base fields.
 */
package survey2;

import com.pelviria.domain.entities.survey.Answer;

public class PlainAnswer extends BaseAnswer {
    public PlainAnswer(Answer answer) {
        super(answer);
    }
}
