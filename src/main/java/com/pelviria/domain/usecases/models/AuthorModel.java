package com.pelviria.domain.usecases.models;

import com.pelviria.domain.utils.StringUtils;

/**
 * View model of the author of a post, or of a user found by a search. The id is the user's id.
 */
public class AuthorModel {

    private long appUserId;
    private String firstName;
    private String lastName;
    private String nickname;
    private String facebookId;

    public long getId() {
        return appUserId;
    }

    /**
     * The nickname when there is one; otherwise first and last name joined by a space.
     */
    public String getNickname() {
        return StringUtils.isNullOrEmpty(nickname) ?
                StringUtils.joinNames(firstName, lastName) : nickname;
    }

    public String getFacebookId() {
        return facebookId;
    }

    /**
     * Reach it through newBuilder(); build returns the model it fills.
     */
    public static class Builder {

        private final AuthorModel authorModel;

        private Builder() {
            authorModel = new AuthorModel();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public AuthorModel build() {
            return authorModel;
        }

        public Builder withAppUserId(long appUserId) {
            authorModel.appUserId = appUserId;
            return this;
        }

        public Builder withFirstName(String firstName) {
            authorModel.firstName = firstName;
            return this;
        }

        public Builder withLastName(String lastName) {
            authorModel.lastName = lastName;
            return this;
        }

        public Builder withNickname(String nickname) {
            authorModel.nickname = nickname;
            return this;
        }

        public Builder withFacebookId(String facebookId) {
            authorModel.facebookId = facebookId;
            return this;
        }
    }
}
