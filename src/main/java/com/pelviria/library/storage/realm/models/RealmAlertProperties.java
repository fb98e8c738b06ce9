/*
 * Realm model for one key/value pair, linked from an alert's properties list.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;

/**
 * One key/value property of a stored alert.
 */
public class RealmAlertProperties extends RealmObject {

    /**
     * There is no primary key, so rows with the same key can coexist.
     */
    private String key;
    private String value;

    public RealmAlertProperties() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
