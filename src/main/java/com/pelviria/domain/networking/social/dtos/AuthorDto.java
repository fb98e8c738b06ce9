/*
 * Plain holder of an author's user id, first and last name, nickname and Facebook id.
 */
package com.pelviria.domain.networking.social.dtos;

public class AuthorDto {

    public long AppUserId;
    public String FirstName;
    public String LastName;
    public String Nickname;
    public String FacebookId;
}
