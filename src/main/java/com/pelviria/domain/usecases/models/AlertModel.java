package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.account.Alert;

import java.util.Date;
import java.util.Map;

/**
 * Read-only view of an Alert, filled only through Builder.
 */
public class AlertModel {

    private long alertId;
    private Date creationDate;
    private String message;
    private int eventCode;
    private boolean read;
    private Map<String, String> properties;

    public long getAlertId() {
        return alertId;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Tells which screen the alert opens; the properties are that screen's arguments.
     */
    public int getEventCode() {
        return eventCode;
    }

    public boolean isRead() {
        return read;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public static class Builder {
        private final AlertModel alertModel;

        public Builder() {
            alertModel = new AlertModel();
        }

        /**
         * Copies every Alert field; the properties map is shared, not copied.
         */
        public Builder withAlert(Alert alert) {
            alertModel.alertId = alert.getId();
            alertModel.creationDate = alert.getCreationDate();
            alertModel.message = alert.getMessage();
            alertModel.eventCode = alert.getEventCode();
            alertModel.read = alert.isRead();
            alertModel.properties = alert.getProperties();
            return this;
        }

        public AlertModel build() {
            return alertModel;
        }
    }
}
