/*
 * Tracks which adapter positions of a question's option list are selected, and enforces single or
 * multiple choice, an optional selection limit and options that must stand alone. Subclasses send
 * row taps to toggleItemSelectionAtPosition, which picks deselectPosition or selectPosition. Those
 * methods change selectedPositions and call notifyItemChanged on each row whose checked state may
 * have changed, so the row is rebound and reads isItemAtPositionSelected again. Positions are
 * adapter positions, one more than the option index, because the header takes position 0.
 */
package com.pelviria.meseemsapp.modules.survey.question.multiplechoice;

import android.content.Context;

import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

import java.util.HashSet;
import java.util.Set;

public abstract class LimitedAndExclusivePositionAdapter extends BaseQuestionAdapter {

    /**
     * Adapter positions that are currently checked. The whole set is replaced by
     * setSelectedPositions and by single-choice or exclusive selections.
     */
    private Set<Integer> selectedPositions;
    private Set<Integer> exclusiveItemPositions;
    /**
     * Maximum number of selected positions in multiple-choice mode; 0 means there is no limit.
     */
    protected int selectionLimit;
    protected boolean allowMultipleChoice;

    public LimitedAndExclusivePositionAdapter(DomainQuestionViewModel domainQuestionViewModel, SurveyNavigationView surveyNavigationView, Context ctxt) {
        super(domainQuestionViewModel, surveyNavigationView, ctxt);

        selectionLimit = domainQuestionViewModel.selectionLimit;
        allowMultipleChoice = domainQuestionViewModel.allowMultipleSelection;

        this.selectedPositions = new HashSet<>();
        this.exclusiveItemPositions = new HashSet<>();
        for (int i=0; i<domainQuestionViewModel.options.size(); i++) {
            if (domainQuestionViewModel.options.get(i).isExclusive) {
                this.exclusiveItemPositions.add(i + 1); //Offset by one for the header row, so option index and adapter position match.
            }
        }
    }

    /**
     * Replaces the exclusive set and rebinds every row; the current selection is not checked again
     * against the new set.
     */
    public void setExclusiveItemPositions(Set<Integer> exclusiveItemPositions) {
        this.exclusiveItemPositions = exclusiveItemPositions;
        this.notifyDataSetChanged();
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Stores the given set itself rather than a copy and rebinds all rows, so later toggles change
     * the caller's set.
     */
    public void setSelectedPositions(Set<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
        this.notifyDataSetChanged();
    }

    /**
     * In single-choice mode the new position replaces the old one, and only the first previously
     * selected position is refreshed, which covers the usual case of at most one.
     */
    private void selectPosition(int position) {
        if (!allowMultipleChoice) {
            //Single choice mode
            Set<Integer> previuslySelectedPositions = selectedPositions;
            this.selectedPositions = new HashSet<>();
            this.selectedPositions.add(position);
            //Update previously selected item views
            if (previuslySelectedPositions.iterator().hasNext()) {
                notifyItemChanged(previuslySelectedPositions.iterator().next());
            }
            //Update selected item view
            notifyItemChanged(position);
            return;
        }

        // Picking an exclusive option clears everything else: selecting position 4 while {1, 2}
        // are checked leaves {4} and refreshes rows 4, 1 and 2.
        if (exclusiveItemPositions.contains(position)) {
            //Deselect every other item and notify the recycler view
            Set<Integer> previousSelectedPositions = selectedPositions;
            this.selectedPositions = new HashSet<>();
            this.selectedPositions.add(position);
            notifyItemChanged(position);
            for (Integer previousSelectedPosition : previousSelectedPositions) {
                notifyItemChanged(previousSelectedPosition);
            }
        } else if (this.selectedPositions.size() < this.selectionLimit || this.selectionLimit == 0) {
            //Deselect the exclusivePositions items and select the provided position,
            deselectExclusivePositions();
            // Reached only when the count is under the limit or the limit is 0; at the limit the
            // tap does nothing. Any exclusive option has just been unchecked, so adding an
            // ordinary option removes it.
            this.selectedPositions.add(position);
            notifyItemChanged(position);
        }
    }

    /**
     * Removes and refreshes every exclusive position, including ones that were not selected.
     */
    private void deselectExclusivePositions() {
        for (int exclusivePosition : this.exclusiveItemPositions) {
            this.selectedPositions.remove(exclusivePosition);
            notifyItemChanged(exclusivePosition);
        }
    }

    /**
     * Only multiple choice allows unchecking; in single-choice mode, tapping the checked option
     * keeps it checked.
     */
    private void deselectPosition(int position) {
        if (allowMultipleChoice) {
            this.selectedPositions.remove(position);
            notifyItemChanged(position);
        }
    }

    /**
     * Entry point for row taps: a checked position goes to the deselect rules and an unchecked one
     * to the select rules.
     */
    public void toggleItemSelectionAtPosition(int position) {
        if (this.selectedPositions.contains(position)) {
            this.deselectPosition(position);
        } else {
            this.selectPosition(position);
        }
    }

    public boolean isItemAtPositionSelected(int position) {
        return this.selectedPositions.contains(position);
    }


}
