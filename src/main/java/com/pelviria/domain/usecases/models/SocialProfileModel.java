/*
 * Profile view of an app user, created only through Builder.builder() because both constructors
 * are private. Follow state and follower count are set separately by the builder, but after that
 * setFollowed changes both together. getNickname builds a display name from the first and last
 * names when no nickname was given.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.utils.StringUtils;

public class SocialProfileModel {

    private String firstName;
    private String lastName;
    private String nickname;
    private long appUserId;
    private String profilePictureUrl;
    private boolean followed;
    private int followersCount;
    /**
     * Number of profiles this user follows; unlike followersCount, no method here changes it after
     * building.
     */
    private int followingCount;

    private SocialProfileModel() {
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Falls back to "first last" when the nickname is null or empty. A null name part is left
     * out.
     */
    public String getNickname() {
        return (StringUtils.isNullOrEmpty(nickname)) ? StringUtils.joinNames(firstName, lastName) : nickname;
    }

    public long getId() {
        return appUserId;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public int getFollowers() {
        return followersCount;
    }

    public boolean isFollowed() {
        return followed;
    }

    public int getFollowing() {
        return followingCount;
    }

    /**
     * The count moves on every call without checking the previous state, so calling
     * setFollowed(true) twice on 10 followers gives 12, and calling setFollowed(false) on 0 gives
     * -1.
     */
    public void setFollowed(boolean isFollowed) {
        this.followed = isFollowed;

        if (isFollowed) {
            incrementFollowers();
        } else {
            decrementFollowers();
        }
    }

    private void decrementFollowers() {
        followersCount--;
    }

    private void incrementFollowers() {
        followersCount++;
    }

    public static class Builder {
        private SocialProfileModel socialProfile;

        /**
         * Private constructor, so builder() is the only way to get a Builder.
         */
        private Builder() {
            socialProfile = new SocialProfileModel();
        }

        public static Builder builder(){
            return new Builder();
        }

        public SocialProfileModel build() {
            return socialProfile;
        }

        public Builder withProfilePictureUrl(String profilePictureUrl) {
            socialProfile.profilePictureUrl = profilePictureUrl;
            return this;
        }

        public Builder withAppUserId(long appUserId) {
            socialProfile.appUserId = appUserId;
            return this;
        }

        public Builder withFollowersCount(int followersCount) {
            socialProfile.followersCount = followersCount;
            return this;
        }

        /**
         * Sets only the flag and leaves followersCount as it is, so the initial count and flag can
         * be set independently, unlike with setFollowed.
         */
        public Builder withFollowed(boolean isFollowed) {
            socialProfile.followed = isFollowed;
            return this;
        }

        public Builder withFollowingCount(int followingCount) {
            socialProfile.followingCount = followingCount;
            return this;
        }

        public Builder withFirstName(String firstName) {
            socialProfile.firstName = firstName;
            return this;
        }

        public Builder withLastName(String lastName) {
            socialProfile.lastName = lastName;
            return this;
        }

        public Builder withNickname(String nickname) {
            socialProfile.nickname = nickname;
            return this;
        }
    }
}
