/*
 * Response with every optional part: a caller-given rank, a second id set and a suggestion text
 * with its selected flag.
 */
package survey2;

import java.util.Set;

public class FullResponse extends ResponseBase {
    public final Set<Long> selectedIds;
    public final boolean suggestionSelected;
    public final String suggestion;

    /**
     * selectedOptionIds goes to the base while selectedIds is kept separately. Among the responses
     * shown, only this one takes rank from the caller; the others pass 0.
     */
    public FullResponse(long questionId, Set<Long> selectedOptionIds, int answeringTimeInSeconds, int rank, Set<Long> selectedIds, boolean suggestionSelected, String suggestion) {
        super(questionId, selectedOptionIds, answeringTimeInSeconds, rank);
        this.selectedIds = selectedIds;
        this.suggestionSelected = suggestionSelected;
        this.suggestion = suggestion;
    }

    public Set<Long> getSelectedIds() {
        return this.selectedIds;
    }

    public String getSuggestion() {
        return this.suggestion;
    }

    public boolean isSuggestionSelected() {
        return this.suggestionSelected;
    }
}
