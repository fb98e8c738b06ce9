/*
 * Mutable user record with public fields that mixes identity, social login, address, identity
 * documents, points and several Date timestamps.
 */
package com.pelviria.domain.networking.account.dtos;

import java.util.Date;

public class AppUserDto {
    public long Id;
    public String Username;
    public String Email;
    public String Nickname;
    public String FirstName;
    public String LastName;
    public String InvitationCode;
    /**
     * Gender is a plain int with no mapping to named values defined here.
     */
    public int Gender;
    public Date Birth;
    public String FacebookId;
    public String FacebookLink;
    public boolean EmailVerified;
    public String Country;
    public String State;
    public String City;
    public String Culture;
    public String ZipCode;
    public String CPF;
    public String RG;
    public String SocialClass;
    public Date CreationDate;
    public Date CompletionDate;
    public long Points;
    public Date NextFacebookShareTime;
    public Date NextFeedbackTime;
    public Date NextValidateProfileTime;
    public boolean ProfileValidated;
    public Date LastAccess;
    /**
     * IsComplete and CompletionDate are independent fields, and nothing here keeps them
     * consistent.
     */
    public boolean IsComplete;
    public Date MemberSince;
}
