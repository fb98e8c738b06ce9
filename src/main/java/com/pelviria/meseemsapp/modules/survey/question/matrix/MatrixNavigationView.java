/*
 * Callback the matrix row delegate uses to open the question of one row.
 */
package com.pelviria.meseemsapp.modules.survey.question.matrix;

public interface MatrixNavigationView {

    void showModalRowQuestion(long questionId, long rowId);

}
