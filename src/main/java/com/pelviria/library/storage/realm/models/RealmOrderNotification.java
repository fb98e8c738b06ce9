/*
 * Realm model for one notification tied to an order, keyed by a long id, holding the order id, its
 * creation date as a string, title, message and a read flag.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Notification about a loyalty order, stored in Realm.
 */
public class RealmOrderNotification extends RealmObject {

    /**
     * The notification's own key, separate from orderId, so one order may have several stored
     * notifications.
     */
    @PrimaryKey
    private long id;
    /**
     * Primitive long, so a notification built without an order id holds 0.
     */
    private long orderId;
    private String creationDate;
    private String title;
    private String message;
    /**
     * Starts false for a new object until set.
     */
    private boolean read;

    public RealmOrderNotification() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
