/*
 * Realm model for one trophy, keyed by a long id, holding its name, description, category, icon
 * URL, whether it is awarded, the award date as a string, and an isNew flag that marks it as not
 * yet seen.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Trophy stored in Realm; isNew marks one the user has not seen yet.
 */
public class RealmTrophy extends RealmObject {

    @PrimaryKey
    private long id;
    private String name;
    private String description;
    private String category;
    private String iconUrl;
    /**
     * Separate from dateAwarded; nothing here requires a date when this is true.
     */
    private boolean awarded;
    private String dateAwarded;
    /**
     * Written through setIsNew and read through isNew(); a primitive, so it starts false.
     */
    private boolean isNew;

    public RealmTrophy() {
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isAwarded() {
        return awarded;
    }

    public void setAwarded(boolean awarded) {
        this.awarded = awarded;
    }

    public String getDateAwarded() {
        return dateAwarded;
    }

    public void setDateAwarded(String dateAwarded) {
        this.dateAwarded = dateAwarded;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}
