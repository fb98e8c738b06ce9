/*
 * A mutable holder for a user's profile header: identity and names, level, picture URLs, follow
 * counts and state, and a trophy summary. Every field has a plain setter, so callers fill the
 * model piece by piece and read it back through getters. Only getNickname computes its result
 * rather than returning a field.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.utils.StringUtils;

import java.util.List;

public class ProfileAuthorModel {
    private long appUserId;
    private String firstName;
    private String lastName;
    private String nickname;
    /**
     * Written through setLevelName and read through getLevelName.
     */
    private String LevelName;
    private String profilePictureUrl;
    private String coverPictureUrl;
    private TrophyDataHolder trophyDataHolder;
    private boolean isCurrentUser;
    private int followersCount;
    private boolean followed;
    private int followingCount;

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setCurrentUser(boolean currentUser) {
        isCurrentUser = currentUser;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }

    public TrophyDataHolder getTrophyDataHolder() {
        return trophyDataHolder;
    }

    public void setTrophyDataHolder(TrophyDataHolder trophyDataHolder) {
        this.trophyDataHolder = trophyDataHolder;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNickname() {
        // A null or empty nickname is replaced by StringUtils.joinNames applied to the first and
        // last name. The result therefore reflects the names stored at call time.
        return StringUtils.isNullOrEmpty(nickname) ? StringUtils.joinNames(firstName, lastName) : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    /**
     * Groups the trophy counts with the trophy list. The fields are public and set together in the
     * constructor, and the list is stored by reference.
     */
    public static class TrophyDataHolder {

        public int awardedCount;
        public int totalCount;
        public int newCount;
        public List<TrophyModel> trophies;

        public TrophyDataHolder(int awardedCount, int totalCount, int newCount, List<TrophyModel> trophies) {
            this.awardedCount = awardedCount;
            this.totalCount = totalCount;
            this.newCount = newCount;
            this.trophies = trophies;
        }
    }
}
