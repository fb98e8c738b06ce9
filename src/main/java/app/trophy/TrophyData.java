/*
 * Display model filled from a domain Trophy. The builder owns one TrophyData, fromTrophy copies
 * each field of the entity into it, turning isNew into newlyAwarded, and getTarget returns that
 * instance. dateAwarded is copied but has no getter here.
 */
package app.trophy;

import com.pelviria.domain.entities.account.Trophy;

/**
 * Mapping of a Trophy.
 */
public class TrophyData {
    public long trophyId;
    public String name;
    public String description;
    public String category;
    public String iconUrl;
    public boolean awarded;
    public String dateAwarded;
    public boolean newlyAwarded;

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public long getTrophyId() {
        return trophyId;
    }

    public boolean isAwarded() {
        return awarded;
    }

    public boolean isNewlyAwarded() {
        return newlyAwarded;
    }

    public static class TrophyDataBuilder {
        public final TrophyData trophy;

        public TrophyDataBuilder() {
            trophy = new TrophyData();
        }

        public TrophyData getTarget() {
            return trophy;
        }

        /**
         * A second call overwrites every field of the same target, so reusing a builder for
         * another trophy changes the object returned before.
         */
        public TrophyDataBuilder fromTrophy(Trophy trophy) {
            this.trophy.trophyId = trophy.getId();
            this.trophy.name = trophy.getName();
            this.trophy.description = trophy.getDescription();
            this.trophy.category = trophy.getCategory();
            this.trophy.iconUrl = trophy.getIconUrl();
            this.trophy.awarded = trophy.isAwarded();
            this.trophy.dateAwarded = trophy.getDateAwarded();
            this.trophy.newlyAwarded = trophy.isNew();
            return this;
        }
    }
}
