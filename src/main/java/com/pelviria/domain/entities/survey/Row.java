/*
 * Models one row of a matrix or ranking question: an id, position, text, its own columns as
 * Options, and row-level display rules. Question prunes these columns by option text and through
 * applyDisplayRules, then asks shouldHideRow whether anything remains, so applyDisplayRules runs
 * first.
 */
package com.pelviria.domain.entities.survey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.model.IdentifiedItem;

public class Row extends IdentifiedItem {

    private long rowId;
    private int index;
    private String text;
    private boolean hidden;

    private List<Option> columns;

    private List<DisplayRule> rules;

    /**
     * Routes through the setters, so the given rule list is sorted in place.
     */
    public Row(long rowId, int index, String text, List<Option> columns, List<DisplayRule> rules) {
        setId(rowId);
        setIndex(index);
        setText(text);
        setColumns(columns);
        setRules(rules);
    }

    @Override
    public long getId() {
        return rowId;
    }
    public int getIndex() {
        return index;
    }
    public String getText() {
        return text;
    }
    public List<Option> getColumns() {
        return columns;
    }
    public List<DisplayRule> getRules() {
        return rules;
    }

    @Override
    public void setId(long id) {
        this.rowId = id;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setText(String text) {
        this.text = text;
    }

    public void setColumns(List<Option> columns) {
        this.columns = columns;
    }

    /**
     * Sorting sets the order in which rules are tried; a null list is stored as is.
     */
    public void setRules(List<DisplayRule> rules) {
        if (rules != null) {
            Collections.sort(rules);
        }
        this.rules = rules;
    }

    /**
     * Drops every column whose text equals the given text exactly. Columns with null text never
     * match, and a null argument changes nothing. The column list is replaced by a new list rather
     * than edited.
     */
    public void removeColumnWithText(String text) {
        if (text == null) return;
        List<Option> displayedOptions = new ArrayList<>(columns);
        for (int i = 0; i < columns.size(); i++) {
            Option option = columns.get(i);
            if (option.getText() != null && option.getText().equals(text)) {
                displayedOptions.remove(option);
            }
        }
        columns = displayedOptions;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Removes each column that a rule for the column, or for its cell, hides. The column check
     * comes first, and the cell check runs only when the rule is not a column rule for that id.
     * The loops read the old list while removing from the copy.
     */
    public void applyDisplayRules(AnswerMap answerMap) {
        List<Option> displayedColumns = new ArrayList<>(columns);
        for (DisplayRule d : rules) {
            for (Option o : columns) {
                if (d.isRuleToDisplayColumn(o.getId())) {
                    if (d.shouldHideAccordingToRule(answerMap)) {
                        displayedColumns.remove(o);
                    }
                } else if (d.isRuleToDisplayCell(o.getId())) {
                    if (d.shouldHideAccordingToRule(answerMap)) {
                        displayedColumns.remove(o);
                    }
                }
            }
        }
        columns = displayedColumns;
    }

    /**
     * Only rules that target the row itself are consulted here.
     */
    public boolean shouldHideRow(AnswerMap answerMap) {
        for (DisplayRule d : rules) {
            if (d.isRuleToDisplayRow()) {
                if (d.shouldHideAccordingToRule(answerMap)) {
                    return true;
                }
            }
        }

        // if there aren't any columns in the row,
        // that means that they all have been hidden by a rule, so also hide the row
        return columns.size() > 0 ? false : true;
    }

}
