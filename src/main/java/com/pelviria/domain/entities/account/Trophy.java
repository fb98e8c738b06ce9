/*
 * Describes one trophy: its name, description, category, icon URL, whether and when it was
 * awarded, and a new flag. All of these are fixed at construction. Only the IdentifiedItem id,
 * kept in trophyId, can change afterwards through setId.
 */
package com.pelviria.domain.entities.account;

import core.model.IdentifiedItem;

public class Trophy extends IdentifiedItem {
    private final String category;
    private final String name;
    private final String description;
    private final boolean awarded;
    private final String iconUrl;
    private final String dateAwarded;
    private final boolean isNew;
    /**
     * Not final, unlike the other fields, because setId has to be able to overwrite it after
     * construction.
     */
    private long trophyId;

    public Trophy(long id, String name, String description, String category, String iconUrl, boolean awarded, String dateAwarded, boolean isNew) {
        this.trophyId = id;
        this.name = name;
        this.description = description;
        this.category = category;
        this.iconUrl = iconUrl;
        this.awarded = awarded;
        this.dateAwarded = dateAwarded;
        this.isNew = isNew;
    }

    public String getCategory() {
        return category;
    }

    public String getDateAwarded() {
        return dateAwarded;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public long getId() {
        // The id comes from trophyId, which the constructor's id argument sets.
        return this.trophyId;
    }

    @Override
    public void setId(long trophyId) {
        this.trophyId = trophyId;
    }

    public String getName() {
        return name;
    }

    public boolean isAwarded() {
        return awarded;
    }

    public boolean isNew() {
        return isNew;
    }
}
