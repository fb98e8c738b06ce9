package com.pelviria.core.datamodel;

import java.util.Date;

/**
 * No constructor: a new trophy has TrophyId 0, Awarded and IsNew false, and null text, icon and
 * DateAwarded until set.
 */
public class AppTrophy {

    /**
     * Identifier of the trophy.
     */
    public int TrophyId;
    /**
     * Name of the trophy.
     */
    public String Name;
    /**
     * Hint to allow the user to get it.
     */
    public String Description;
    /**
     * URI of the trophy icon.
     */
    public String IconUrl;
    /**
     * If the user already has it. If it is false, the user still doesn't have the trophy.
     */
    public boolean Awarded;
    /**
     * Date when the user got it.
     */
    public Date DateAwarded;
    /**
     * Is true if the Trophy was awarded already, but the user didn't see it yet.
     */
    public boolean IsNew;

    @SuppressWarnings("UnusedDeclaration")
    public int getTrophyId() {
        return TrophyId;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setTrophyId(int trophyId) {
        TrophyId = trophyId;
    }

    public String getName() {
        return Name;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setDescription(String description) {
        Description = description;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public boolean isAwarded() {
        return Awarded;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setAwarded(boolean awarded) {
        Awarded = awarded;
    }

    /**
     * Returns the stored Date itself, so changes by the caller affect this trophy.
     */
    public Date getDateAwarded() {
        return DateAwarded;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setDateAwarded(Date dateAwarded) {
        DateAwarded = dateAwarded;
    }

    /**
     * Accessor name is the is prefix plus the field name IsNew.
     */
    public boolean isIsNew() {
        return IsNew;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setIsNew(boolean isNew) {
        IsNew = isNew;
    }
}
