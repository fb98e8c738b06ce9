/*
 * Response that adds a file name to the base fields and always has rank 0.
 */
package survey2;

import java.util.Set;

public class FileNameResponse extends ResponseBase {
    public final String fileName;

    public FileNameResponse(long questionId, Set<Long> selectedOptionIds, int answeringTimeInSeconds, String fileName) {
        // Rank is fixed at 0 here; it can be changed later only through setRank.
        super(questionId, selectedOptionIds, answeringTimeInSeconds, 0);
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }
}
