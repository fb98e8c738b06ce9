package com.pelviria.domain.entities.loyalty;

import core.model.IdentifiedItem;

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
        // The id comes from the hash of the date string. Two transactions with the same date
        // therefore share an id, and a null date throws NullPointerException.
        return date.hashCode();
    }

    /**
     * Intentionally ignores its argument, because the id is always derived from date.
     */
    @Override
    public void setId(long id) {
    }

    public long getPoints() {
        return points;
    }
}
