/*
 * Response that adds a second id set, separate from the base selectedOptionIds, with rank 0.
 */
package survey2;

import java.util.Set;

public class SelectedIdsResponse extends ResponseBase {
    public final Set<Long> selectedIds;

    public SelectedIdsResponse(long questionId, Set<Long> selectedOptionIds, int answeringTimeInSeconds, Set<Long> selectedIds) {
        super(questionId, selectedOptionIds, answeringTimeInSeconds, 0);
        this.selectedIds = selectedIds;
    }

    public Set<Long> getSelectedIds() {
        return this.selectedIds;
    }
}
