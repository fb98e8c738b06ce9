/*
 * Survey answer that adds a map from option id to text, supplied by the caller rather than read
 * from the Answer.
 */
package survey2;

import com.pelviria.domain.entities.survey.Answer;

import java.util.Map;

public class MapAnswer extends BaseAnswer {
    public final Map<Long, String> textByOptionId;

    public MapAnswer(Answer answer, Map<Long, String> textByOptionId) {
        super(answer);
        this.textByOptionId = textByOptionId;
    }

    public Map<Long, String> getTextByOptionId() {
        return this.textByOptionId;
    }
}
