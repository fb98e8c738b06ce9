/*
 * Profile data for a user: names, Facebook id, whether they are followed, and follower and
 * following counts.
 */
package com.pelviria.domain.networking.social.dtos;

public class SocialProfileDto {

    public long AppUserId;
    public String FirstName;
    public String LastName;
    public String Nickname;
    public String FacebookId;
    public boolean Followed;
    public int FollowersCount;
    public int FollowingCount;
}
