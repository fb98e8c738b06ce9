/*
 * Lets row delegates ask whether a position is checked and toggle it.
 */
package com.pelviria.meseemsapp.modules.survey.question.multiplechoice.delegates;

public interface MultipleChoiceAdapterSelector {

    void toggleItemSelectionAtPosition(int adapterPosition);

    boolean isItemAtPositionSelected(int position);

}
