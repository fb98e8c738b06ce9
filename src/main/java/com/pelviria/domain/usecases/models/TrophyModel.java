/*
 * Holds a fixed snapshot of one trophy's display fields, filled only by the nested Builder, which
 * copies every field from a Trophy entity in a single call. The model exposes getters only, so its
 * values change only through the builder.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.account.Trophy;

public class TrophyModel {

    private long trophyId;
    private String name;
    private String description;
    private String category;
    private String iconUrl;
    private boolean awarded;
    private String dateAwarded;
    private boolean isNew;

    public long getTrophyId() {
        return trophyId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isAwarded() {
        return awarded;
    }

    public String getDateAwarded() {
        return dateAwarded;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * The builder creates one empty model up front and fills it in place. build returns that same
     * instance, so a later buildWithTrophy call on the builder changes a model that was already
     * handed out.
     */
    public static class Builder {
        private TrophyModel trophyModel;

        public Builder() {
            trophyModel = new TrophyModel();
        }

        /**
         * Copies all eight fields from the given trophy. A null trophy throws NullPointerException
         * on the first getter call.
         */
        public Builder buildWithTrophy(Trophy trophy) {
            trophyModel.trophyId = trophy.getId();
            trophyModel.name = trophy.getName();
            trophyModel.description = trophy.getDescription();
            trophyModel.category = trophy.getCategory();
            trophyModel.iconUrl = trophy.getIconUrl();
            trophyModel.awarded = trophy.isAwarded();
            trophyModel.dateAwarded = trophy.getDateAwarded();
            trophyModel.isNew = trophy.isNew();
            return this;
        }

        public TrophyModel build() {
            return trophyModel;
        }
    }
}
