/*
 * Survey answer that also carries the selected local file name read from the domain Answer.
 */
package survey2;

import com.pelviria.domain.entities.survey.Answer;

public class FileAnswer extends BaseAnswer {
    public final String selectedLocalFileName;

    public FileAnswer(Answer answer) {
        super(answer);
        this.selectedLocalFileName = answer.getSelectedLocalFileName();
    }

    public String getSelectedLocalFileName() {
        return this.selectedLocalFileName;
    }
}
