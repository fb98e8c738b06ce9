/*
 * Realm model for one product, keyed by a long id, holding its name, description, photo URL,
 * category, price and quantity as whole numbers, and its creation and last-modified times as
 * strings.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Loyalty product in Realm form.
 */
public class RealmProduct extends RealmObject {

    /**
     * Saving a product whose id is already stored with copyToRealmOrUpdate replaces it, so a list
     * fetched again overwrites older rows instead of duplicating them.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String description;
    private String photoUrl;
    private String category;
    /**
     * Whole number only; any fractional amount must be scaled before it is stored here.
     */
    private long price;
    /**
     * Primitive long, so an unset quantity reads 0.
     */
    private long quantity;
    /**
     * Both timestamps are plain strings, so Realm sorts them as text, not as dates.
     */
    private String creationDate;
    private String lastModified;

    public RealmProduct() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
