package com.pelviria.domain.entities.loyalty;

import core.model.IdentifiedItem;

import java.util.Objects;

public class Transaction extends IdentifiedItem {
    private final String date;
    private final String description;
    private final long points;
    private final long surveyId;
    private final long orderId;
    private final int reason;

    /**
     * surveyId or orderId tells where the points came from or went to; reason is the server's code
     * for the kind of movement.
     */
    public Transaction(String date, String description, long points, long surveyId, long orderId, int reason) {
        this.date = date;
        this.description = description;
        this.points = points;
        this.surveyId = surveyId;
        this.orderId = orderId;
        this.reason = reason;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public long getId() {
        // The id comes from the hash of all of the transaction's fields, any of which may be null.
        return Objects.hash(date, description, points, surveyId, orderId, reason);
    }

    /**
     * Intentionally ignores its argument, because the id is always derived from the transaction's fields.
     */
    @Override
    public void setId(long id) {
    }

    public long getPoints() {
        return points;
    }
}
