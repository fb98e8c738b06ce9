/*
 * Response carrying only the base fields, with rank 0.
 */
package survey2;

import java.util.Set;

public class PlainResponse extends ResponseBase {
    public PlainResponse(long questionId, Set<Long> selectedOptionIds, int answeringTimeInSeconds) {
        super(questionId, selectedOptionIds, answeringTimeInSeconds, 0);
    }
}
