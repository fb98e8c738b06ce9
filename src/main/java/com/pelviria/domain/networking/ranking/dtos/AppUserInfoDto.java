package com.pelviria.domain.networking.ranking.dtos;

import com.pelviria.domain.utils.StringUtils;

public class AppUserInfoDto {

    private long Id;
    private String FacebookId;
    private String FirstName;
    private String LastName;
    private String Nickname;
    private boolean IsSelf;

    public long getId() {

        return Id;
    }

    public String getFacebookId() {
        return FacebookId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getNickname() {
        // Falls back to "First Last" when Nickname is null or empty; a null name part is left out.
        return (StringUtils.isNullOrEmpty(Nickname) ? StringUtils.joinNames(FirstName, LastName) : Nickname);
    }

    public boolean isSelf() {
        return IsSelf;
    }
}
