package com.pelviria.domain.entities.account;

import com.pelviria.domain.entities.Entity;

import java.util.Date;
import java.util.Map;

/**
 * An alert sent to the user. The event code tells which screen it opens, and the properties carry
 * that screen's arguments. Only the id and the read flag change after construction.
 */
public class Alert extends Entity {

    private long alertId;
    private final Date creationDate;
    private final String message;
    private final int eventCode;
    private boolean read;
    private final Map<String, String> properties;

    public Alert(long alertId, Date creationDate, String message, int eventCode, boolean read,
                 Map<String, String> properties) {
        this.alertId = alertId;
        this.creationDate = creationDate;
        this.message = message;
        this.eventCode = eventCode;
        this.read = read;
        this.properties = properties;
    }

    @Override
    public long getId() {
        return alertId;
    }

    @Override
    public void setId(long id) {
        this.alertId = id;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getMessage() {
        return message;
    }

    public int getEventCode() {
        return eventCode;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
