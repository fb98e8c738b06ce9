/*
 * Immutable snapshot of a row's id, text and index. DomainQuestionViewModel sorts rows ascending
 * by that index before display.
 */
package com.pelviria.domain.usecases.survey.question.viewmodels;

import com.pelviria.domain.entities.survey.Row;

public class RowViewModel {
    private final long id;
    private final String text;
    private final int orderingIndex;


    public RowViewModel(Row row) {
        this.id = row.getId();
        this.text = row.getText();
        this.orderingIndex = row.getIndex();
    }

    public String getText() {
        return text;
    }

    public long getId() {
        return id;
    }

    public int getOrderingIndex() {
        return orderingIndex;
    }
}
