/*
 * Response that adds free text to the base fields and starts with rank 0.
 */
package survey2;

import java.util.Set;

public class TextResponse extends ResponseBase {
    public final String text;

    public TextResponse(long questionId, Set<Long> selectedOptionIds, int answeringTimeInSeconds, String text) {
        super(questionId, selectedOptionIds, answeringTimeInSeconds, 0);
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
