/*
 * Carries a user's profile between the network layer and the domain in private fields with plain
 * getters and setters. It is Serializable, so Java serialization can write it out and restore it.
 * getNickname is the only derived getter and falls back to a name built from the first and last
 * names. A static list of 28 column keys is exposed through getColumns, next to private constants
 * that repeat the same keys. ProfileMapper fills this object from a Profile and reads it back into
 * one.
 */
package com.pelviria.domain.networking.account.dtos;

import java.io.Serializable;

import com.pelviria.domain.utils.StringUtils;

public class AppUserProfileDto implements Serializable {

    /**
     * getColumns hands out the keys in this order, which differs from the order of the constants
     * near the end: here mobileNumber is followed by deviceId, memberSince and apiVersion. Two
     * keys, followed and followers, have no field in this class, and the fields DeviceOS and
     * InvitationCode have no key.
     */
    private static final String[] sColumns = new String[]{
            "userId",
            "userProfile_facebookId",
            "userProfile_token",
            "userProfile_firstName",
            "userProfile_lastName",
            "userProfile_nickname",
            "userProfile_email",
            "userProfile_birth",
            "userProfile_points",
            "userProfile_gender",
            "userProfile_followed",
            "userProfile_followers",
            "userProfile_city",
            "userProfile_state",
            "userProfile_country",
            "userProfile_zipcode",
            "userProfile_isComplete",
            "userProfile_profileValidated",
            "userProfile_emailVerified",
            "userProfile_mobilePhoneVerified",
            "userProfile_nextFeedbackTime",
            "userProfile_nextFacebookShareTime",
            "userProfile_CPF",
            "userProfile_RG",
            "userProfile_mobileNumber",
            "deviceId",
            "userProfile_memberSince",
            "apiVersion"};

    /**
     * Each constant equals one entry of sColumns; they are private, so other classes reach the
     * keys only through getColumns.
     */
    private final static String USER_PROFILE_ID = "userId";
    private final static String USER_PROFILE_FACEBOOK_ID = "userProfile_facebookId";
    private final static String USER_PROFILE_TOKEN = "userProfile_token";
    private final static String USER_PROFILE_FIRST_NAME = "userProfile_firstName";
    private final static String USER_PROFILE_LAST_NAME = "userProfile_lastName";
    private final static String USER_PROFILE_NICKNAME = "userProfile_nickname";
    private final static String USER_PROFILE_EMAIL = "userProfile_email";
    private final static String USER_PROFILE_BIRTH = "userProfile_birth";
    private final static String USER_PROFILE_POINTS = "userProfile_points";
    private final static String USER_PROFILE_GENDER = "userProfile_gender";
    private final static String USER_PROFILE_FOLLOWED = "userProfile_followed";
    private final static String USER_PROFILE_FOLLOWERS = "userProfile_followers";
    private final static String USER_PROFILE_CITY = "userProfile_city";
    private final static String USER_PROFILE_STATE = "userProfile_state";
    private final static String USER_PROFILE_COUNTRY = "userProfile_country";
    private final static String USER_PROFILE_ZIPCODE = "userProfile_zipcode";
    private final static String USER_PROFILE_IS_COMPLETE = "userProfile_isComplete";
    private final static String USER_PROFILE_PROFILE_VALIDATED = "userProfile_profileValidated";
    private final static String USER_PROFILE_EMAIL_VERIFIED = "userProfile_emailVerified";
    private final static String USER_PROFILE_MOBILE_PHONE_VERIFIED = "userProfile_mobilePhoneVerified";
    private final static String USER_PROFILE_NEXT_FEEDBACK_TIME = "userProfile_nextFeedbackTime";
    private final static String USER_PROFILE_NEXT_FACEBOOK_SHARE_TIME = "userProfile_nextFacebookShareTime";
    private final static String USER_PROFILE_CPF = "userProfile_CPF";
    private final static String USER_PROFILE_RG = "userProfile_RG";
    private final static String USER_PROFILE_MOBILE_NUMBER = "userProfile_mobileNumber";
    private final static String USER_PROFILE_MEMBER_SINCE = "userProfile_memberSince";
    private final static String USER_PROFILE_DEVICE_ID = "deviceId";
    private final static String API_VERSION = "apiVersion";

    /**
     * Returns the shared static array itself, not a copy, so a write into the result changes the
     * keys that every later caller sees.
     */
    public static String[] getColumns() {
        return sColumns;
    }

    /**
     * Field names, including the capitalised ones and the lowercase facebookId, are part of the
     * default Java serialized form. Renaming or removing one means older serialized copies lose
     * that value when they are restored.
     */
    private long AppUserId;
    private String facebookId;
    private String Token;
    private String FirstName;
    private String LastName;
    private String Nickname;
    private String Email;
    private String Birth;
    /**
     * Points is a long, so totals past the int range still fit. Gender is a bare int code that
     * this class never checks.
     */
    private long Points;
    private int Gender;
    private String City;
    private String State;
    private String Country;
    private String ZipCode;
    /**
     * MemberSince, Birth and the two Next... times are kept as unparsed strings, so whoever reads
     * them has to check their format.
     */
    private String MemberSince;
    private String CPF;
    private String RG;
    private String MobilePhone;
    private String NextFeedbackTime;
    private String NextFacebookShareTime;
    private boolean IsComplete;
    private boolean ProfileValidated;
    private boolean EmailVerified;
    private boolean MobilePhoneVerified;
    private String DeviceId;
    private String DeviceOS;
    private String InvitationCode;
    private int ApiVersion;

    public int getApiVersion() {
        return ApiVersion;
    }

    public long getAppUserId() {
        return AppUserId;
    }

    public String getBirth() {
        return Birth;
    }

    public String getCPF() {
        return CPF;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceOS() {
        return DeviceOS;
    }

    public String getEmail() {
        return Email;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public int getGender() {
        return Gender;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMemberSince() {
        return MemberSince;
    }

    /**
     * This value is stored under the column key mobileNumber and enters the Profile builder
     * through withPhoneNumber, so all three names refer to the same value.
     */
    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getNextFacebookShareTime() {
        return NextFacebookShareTime;
    }

    public String getNextFeedbackTime() {
        return NextFeedbackTime;
    }

    /**
     * A stored nickname that is empty is never returned. A "FirstName LastName" string with one
     * space is built instead. A null part is left out, so first name "Ana" with no last name
     * gives "Ana". Anything copied through this getter receives the built name.
     */
    public String getNickname() {
        return StringUtils.isEmpty(Nickname) ? StringUtils.joinNames(FirstName, LastName) : Nickname;
    }

    public long getPoints() {
        return Points;
    }

    public String getRG() {
        return RG;
    }

    public String getState() {
        return State;
    }

    public String getToken() {
        return Token;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public boolean isComplete() {
        return IsComplete;
    }

    public boolean isEmailVerified() {
        return EmailVerified;
    }

    public boolean isMobilePhoneVerified() {
        return MobilePhoneVerified;
    }

    public boolean isProfileValidated() {
        return ProfileValidated;
    }

    public void setApiVersion(int apiVersion) {
        ApiVersion = apiVersion;
    }

    public void setAppUserId(long appUserId) {
        AppUserId = appUserId;
    }

    public void setBirth(String birth) {
        Birth = birth;
    }

    public void setCPF(String CPF) {
        this.CPF = CPF;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceOS(String deviceOS) {
        DeviceOS = deviceOS;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * EmailVerified has a setter, but ProfileMapper copies it in neither direction, so objects
     * that ProfileMapper builds keep false here.
     */
    public void setEmailVerified(boolean emailVerified) {
        EmailVerified = emailVerified;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    public void setIsComplete(boolean complete) {
        IsComplete = complete;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMemberSince(String memberSince) {
        MemberSince = memberSince;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setMobilePhoneVerified(boolean mobilePhoneVerified) {
        MobilePhoneVerified = mobilePhoneVerified;
    }

    public void setNextFacebookShareTime(String nextFacebookShareTime) {
        NextFacebookShareTime = nextFacebookShareTime;
    }

    public void setNextFeedbackTime(String nextFeedbackTime) {
        NextFeedbackTime = nextFeedbackTime;
    }

    /**
     * An empty value here does not clear the nickname that readers see: getNickname then returns
     * the joined names, e.g. "Ana Silva" for first name Ana and last name Silva.
     */
    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setPoints(long points) {
        Points = points;
    }

    public void setProfileValidated(boolean profileValidated) {
        ProfileValidated = profileValidated;
    }

    public void setRG(String RG) {
        this.RG = RG;
    }

    public void setState(String state) {
        State = state;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }
}
