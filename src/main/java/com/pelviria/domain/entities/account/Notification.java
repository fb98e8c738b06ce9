/*
 * Holds one notification for the list and storage: id, title, message, creation date text, read
 * flag and event code. Entity's getId and setId read and write notificationId.
 */
package com.pelviria.domain.entities.account;

import com.pelviria.domain.entities.Entity;

/**
 * A notification in the user's list. The creation date stays the server's text; only the id and
 * the read flag change after construction.
 */
public class Notification extends Entity {

    private long notificationId;
    /**
     * Kept as text; nothing here parses or checks it.
     */
    private final String creationDate;
    private final String title;
    private final String message;
    /**
     * setRead changes this instance in place, so every holder of the same object sees the new
     * value.
     */
    private boolean read;
    /**
     * Stored as given; nothing here checks it against known codes.
     */
    private final int eventCode;

    public Notification(long notificationId, String creationDate, String title, String message,
                        boolean read, int eventCode) {
        this.notificationId = notificationId;
        this.creationDate = creationDate;
        this.title = title;
        this.message = message;
        this.read = read;
        this.eventCode = eventCode;
    }

    @Override
    public long getId() {
        return notificationId;
    }

    @Override
    public void setId(long id) {
        this.notificationId = id;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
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
}
