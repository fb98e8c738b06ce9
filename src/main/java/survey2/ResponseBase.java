/*
 * Base response holding a question id and selected option ids, which are fixed after construction.
 * The answering time and rank are mutable, so they can be adjusted after the response is built.
 * Subclasses add type-specific payloads; most of those shown start rank at 0. The option id set is
 * stored by reference, so outside changes to it show through getSelectedOptionIds.
 */
package survey2;

import java.util.Set;

public class ResponseBase {
    public int answeringTimeInSeconds;
    public final long questionId;
    public int rank;
    public final Set<Long> selectedOptionIds;

    public ResponseBase(long questionId, Set<Long> selectedOptionIds, int answeringTimeInSeconds, int rank) {
        this.questionId = questionId;
        this.selectedOptionIds = selectedOptionIds;
        this.answeringTimeInSeconds = answeringTimeInSeconds;
        this.rank = rank;
    }

    public int getAnsweringTimeInSeconds() {
        return this.answeringTimeInSeconds;
    }

    public Set<Long> getSelectedOptionIds() {
        return this.selectedOptionIds;
    }

    public long getQuestionId() {
        return this.questionId;
    }

    public int getRank() {
        return this.rank;
    }

    public void setAnsweringTimeInSeconds(int answeringTimeInSeconds) {
        this.answeringTimeInSeconds = answeringTimeInSeconds;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
