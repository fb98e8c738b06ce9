/*
 * Holds one trophy in private fields with getters, no setters and no constructor. Its values can
 * only be filled by reflection, such as reflective deserialization, and otherwise stay null, false
 * or 0. DateAwarded stays an unparsed string, and TrophyMapper copies every field into a Trophy.
 */
package com.pelviria.domain.networking.account.dtos;

public class AppTrophyDto {

    private String Category;
    private String DateAwarded;
    private String Description;
    private String IconUrl;
    private String Name;
    private boolean IsNew;
    private boolean Awarded;
    private int TrophyId;

    public String getCategory() {
        return Category;
    }

    public String getDateAwarded() {
        return DateAwarded;
    }

    public String getDescription() {
        return Description;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public String getName() {
        return Name;
    }

    public boolean isAwarded() {
        return Awarded;
    }

    public boolean isNew() {
        return IsNew;
    }

    public int getTrophyId() {
        return TrophyId;
    }
}
