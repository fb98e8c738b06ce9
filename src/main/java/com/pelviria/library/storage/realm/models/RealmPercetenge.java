package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The percentage of answers that chose one option (id) within one result filter. The composite
 * key joins the option id and the filter id, so each pair is stored once.
 */
public class RealmPercetenge extends RealmObject {

    @PrimaryKey
    private String compositeKey;
    private long id;
    private double percentage;
    private long filterId;

    public RealmPercetenge() {
    }

    public String getCompositeKey() {
        return compositeKey;
    }

    public void setCompositeKey(String compositeKey) {
        this.compositeKey = compositeKey;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public long getFilterId() {
        return filterId;
    }

    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    /**
     * The key of an entry: its option id, an underscore and its filter id, so that no two pairs
     * give the same key.
     */
    public static String getCompositeKey(RealmPercetenge entry) {
        return Long.toString(entry.getId()) + "_" + entry.getFilterId();
    }
}
