/*
 * Holds a user's account data and uses appUserId as its IdentifiedItem id. A Profile is filled
 * either through the nested Builder, which writes the private fields directly and hands back that
 * same object from build(), or through setters for the fields that have them. Some getters turn
 * null into an empty string (first name, mobile phone, token), and getNickname falls back to the
 * full name when the nickname is empty, so display code always gets a string from these. The
 * remaining getters return fields exactly as stored, null included.
 */
package com.pelviria.domain.entities.account;

import core.model.IdentifiedItem;

import com.pelviria.domain.utils.StringUtils;

public class Profile extends IdentifiedItem {
    private int apiVersion;
    private String birth;
    private String city;
    private boolean mobilePhoneVerified;
    private String mobilePhone;
    /**
     * The account's identity: getId and setId read and write this field, and Builder.withId writes
     * it too, so all three refer to the same value.
     */
    private long appUserId;
    private String country;
    private String cpf;
    private String deviceId;
    private String deviceOS;
    private String email;
    private boolean emailVerified;
    private String facebookId;
    private String firstName;
    private int gender;
    private boolean isComplete;
    private String lastName;
    private String memberSince;
    private String nextFacebookShareTime;
    private String nextFeedbackTime;
    private String nickname;
    private long points;
    private boolean profileValidated;
    private String rg;
    private String state;
    private String token;
    private String zipCode;
    private String invitationCode;

    public int getApiVersion() {
        return apiVersion;
    }

    public String getBirth() {
        return birth;
    }

    public String getCity() {
        return city;
    }

    public boolean isMobilePhoneVerified() {
        return mobilePhoneVerified;
    }

    public String getCountry() {
        return country;
    }

    public String getCpf() {
        return cpf;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getFirstName() {
        // Null becomes "", so getFullName and getNickname never concatenate the text "null" for a
        // missing first name.
        return firstName == null ? "" : firstName;
    }

    public String getFullName() {
        // The last name is null-guarded here because getLastName returns the raw field. The
        // separator is always added: first name "F" and a null last name give "F " with a trailing
        // space, and both names null give a single space.
        return this.getFirstName() + " " + (this.lastName == null ? "" : this.lastName);
    }

    public int getGender() {
        return gender;
    }

    @Override
    public long getId() {
        // The id is the app user id rather than a separate field, so whatever handles
        // IdentifiedItem ids sees the account's user id.
        return appUserId;
    }

    @Override
    public void setId(long id) {
        this.appUserId = id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMemberSince() {
        return memberSince;
    }

    public String getMobilePhone() {
        // Null becomes "", unlike getEmail or getLastName, which can return null.
        return mobilePhone == null ? "" : mobilePhone;
    }

    public String getNextFacebookShareTime() {
        return nextFacebookShareTime;
    }

    public String getNextFeedbackTime() {
        return nextFeedbackTime;
    }

    /**
     * Set from the server's answer to a sent feedback: no new feedback before this time.
     */
    public void setNextFeedbackTime(String nextFeedbackTime) {
        this.nextFeedbackTime = nextFeedbackTime;
    }

    public String getNickname() {
        // Relies on StringUtils.isEmpty. When it reports the nickname as empty, the full name is
        // used instead: no nickname, first name "F" and last name "L" give "F L"; with no names at
        // all the result is " ".
        return StringUtils.isEmpty(nickname) ? getFullName() : nickname;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public String getRg() {
        return rg;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        // Callers get "" instead of null when no token has been stored.
        return this.token == null ? "" : this.token;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isProfileValidated() {
        return profileValidated;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMobilePhoneVerified(boolean mobilePhoneVerified) {
        this.mobilePhoneVerified = mobilePhoneVerified;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfileValidated(boolean profileValidated) {
        this.profileValidated = profileValidated;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * The Builder writes fields directly. country, deviceOS, invitationCode, memberSince,
     * isComplete and nextFacebookShareTime have no setters on Profile, so only the
     * Builder can fill them.
     */
    public static class Builder {
        /**
         * Each Builder owns exactly one Profile. Every with... call changes this same instance,
         * and build() returns it without copying, so calling with... after build() still changes
         * the returned profile, and a second build() returns the same object.
         */
        private final Profile profile = new Profile();

        public Builder withPhoneNumber(String phoneNumber) {
            // Writes the mobilePhone field; getMobilePhone later reports a null value here as "".
            this.profile.mobilePhone = phoneNumber;
            return this;
        }

        public Builder withMobilePhoneVerified(boolean mobilePhoneVerified) {
            this.profile.mobilePhoneVerified = mobilePhoneVerified;
            return this;
        }

        public Builder withFirstName(String firstName) {
            // A null first name is allowed and shows up as "" through getFirstName, getFullName
            // and the nickname fallback.
            this.profile.firstName = firstName;
            return this;
        }

        public Builder withLastName(String lastName) {
            this.profile.lastName = lastName;
            return this;
        }

        public Builder withEmail(String email) {
            this.profile.email = email;
            return this;
        }

        public Builder withToken(String token) {
            this.profile.token = token;
            return this;
        }

        public Builder withDeviceId(String deviceId) {
            this.profile.deviceId = deviceId;
            return this;
        }

        public Builder withDeviceOS(String deviceOS) {
            this.profile.deviceOS = deviceOS;
            return this;
        }

        public Builder withInvitationCode(String invitationCode) {
            this.profile.invitationCode = invitationCode;
            return this;
        }

        public Builder withId(long id) {
            // Writes appUserId, the same field getId returns.
            this.profile.appUserId = id;
            return this;
        }

        public Builder withMemberSince(String memberSince) {
            this.profile.memberSince = memberSince;
            return this;
        }

        public Builder withPoints(long points) {
            this.profile.points = points;
            return this;
        }

        public Builder withNickname(String nickname) {
            // An empty or null nickname stored here makes getNickname fall back to the full name.
            this.profile.nickname = nickname;
            return this;
        }

        public Builder withProfileValidated(boolean validated) {
            this.profile.profileValidated = validated;
            return this;
        }

        public Builder withEmailVerified(boolean emailVerified) {
            this.profile.emailVerified = emailVerified;
            return this;
        }

        public Builder withIsComplete(boolean isComplete) {
            this.profile.isComplete = isComplete;
            return this;
        }

        public Builder withZipCode(String zipCode) {
            this.profile.zipCode = zipCode;
            return this;
        }

        public Builder withBirth(String birth) {
            this.profile.birth = birth;
            return this;
        }

        public Builder withCPF(String cpf) {
            this.profile.cpf = cpf;
            return this;
        }

        public Builder withRG(String rg) {
            this.profile.rg = rg;
            return this;
        }

        public Builder withGender(int gender) {
            this.profile.gender = gender;
            return this;
        }

        public Builder withState(String state) {
            this.profile.state = state;
            return this;
        }

        public Builder withCity(String city) {
            this.profile.city = city;
            return this;
        }

        public Builder withCountry(String country) {
            this.profile.country = country;
            return this;
        }

        public Builder withFacebookId(String facebookId) {
            this.profile.facebookId = facebookId;
            return this;
        }

        public Builder withApiVersion(int apiVersion) {
            this.profile.apiVersion = apiVersion;
            return this;
        }

        public Builder withNextFeedbackTime(String nextFeedbackTime) {
            this.profile.nextFeedbackTime = nextFeedbackTime;
            return this;
        }

        public Builder withNextFacebookShareTime(String nextFacebookShareTime) {
            this.profile.nextFacebookShareTime = nextFacebookShareTime;
            return this;
        }

        public Profile build() {
            // No field is checked or required. Anything never set keeps its Java default (null, 0
            // or false), so a bare build() yields a profile with id 0 and "" from the null-guarded
            // getters.
            return this.profile;
        }
    }
}
