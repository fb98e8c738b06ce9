/*
 * Realm model of an alert, holding an id, creation date, message, event code, read flag and a list
 * of linked key/value property rows; its accessors only read and write fields.
 */
package com.pelviria.library.storage.realm.models;

import java.util.Date;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Alert stored in Realm, with its properties kept as key/value rows.
 */
public class RealmAlert extends RealmObject {

    /**
     * As the primary key, id allows only one stored alert per value.
     */
    @PrimaryKey
    private long id;
    private Date creationDate;
    private String message;
    private int eventCode;
    /**
     * As a primitive, read starts out false.
     */
    private boolean read;
    /**
     * A RealmList links to separately stored RealmAlertProperties rows.
     */
    private RealmList<RealmAlertProperties> properties;

    /**
     * Realm model classes need a public no-argument constructor.
     */
    public RealmAlert() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public RealmList<RealmAlertProperties> getProperties() {
        return properties;
    }

    public void setProperties(RealmList<RealmAlertProperties> properties) {
        this.properties = properties;
    }
}
