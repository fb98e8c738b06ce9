/*
 * One row of a matrix-style question: id, index and text come from the Row entity, and the columns
 * are supplied already converted. QuestionModel.Builder.buildRow passes only the visible columns.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.Row;

import java.util.List;

public class RowModel {

    private long rowId;

    private int index;

    private String text;

    private List<OptionModel> columns;

    public List<OptionModel> getColumns() {
        return columns;
    }

    public long getRowId() {
        return rowId;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public static class Builder {

        private RowModel rowModel;

        public Builder() {
            rowModel = new RowModel();
        }

        public Builder buildWith(Row row, List<OptionModel> columns) {
            rowModel.rowId = row.getId();
            rowModel.index = row.getIndex();
            rowModel.text = row.getText();
            // The list is kept as passed in, so filtering and order are whatever the caller
            // applied.
            rowModel.columns = columns;
            return this;
        }

        public RowModel build() {
            return rowModel;
        }

    }

}
