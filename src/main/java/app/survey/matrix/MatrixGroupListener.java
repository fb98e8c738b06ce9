/*
 * Callback through which a tapped matrix row card reports its question and row ids.
 */
package app.survey.matrix;

public interface MatrixGroupListener {
    void onProgress(long questionId, long rowId);
}
