package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The number of answers that chose one option (id) within one result filter. The composite
 * key joins the option id and the filter id, so each pair is stored once.
 */
public class RealmQuantitiy extends RealmObject {

    @PrimaryKey
    private String compositeKey;
    private long id;
    private long quantity;
    private long filterId;

    public RealmQuantitiy() {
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

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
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
    public static String getCompositeKey(RealmQuantitiy entry) {
        return Long.toString(entry.getId()) + "_" + entry.getFilterId();
    }
}
