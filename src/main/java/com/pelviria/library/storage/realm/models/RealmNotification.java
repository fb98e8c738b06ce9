/*
 * Realm model for one notification, keyed by a long id, holding its creation date as a string, its
 * title and message, a read flag and an int event code.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Notification stored in Realm.
 */
public class RealmNotification extends RealmObject {

    /**
     * Being the primary key, a notification saved again with the same id replaces the stored one.
     */
    @PrimaryKey
    private long id;
    /**
     * Kept as text, so ordering by this field in Realm compares strings, not dates.
     */
    private String creationDate;
    private String title;
    private String message;
    /**
     * Primitive boolean, so a newly stored notification starts unread.
     */
    private boolean read;
    private int eventCode;

    public RealmNotification() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
