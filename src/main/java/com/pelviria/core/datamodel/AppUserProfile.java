/*
 * Copies the fields of a UserProfile into a flat object with public fields. The constructor takes
 * each value from the matching getter and sets ApiVersion to 1. Only getCriteriaBrazil adds
 * behaviour: it replaces a null array with ten zeros, stores it and returns it.
 */
package com.pelviria.core.datamodel;

import com.pelviria.profile.UserProfile;

import java.util.Date;

/**
 * AppUserProfile built from a UserProfile.
 */
public class AppUserProfile {

    public int ApiVersion;
    public String Token;
    public String FirstName;
    public String LastName;
    public String Email;
    public Date Birth;
    public long Points;
    public int Gender;
    public String City;
    public String State;
    public String Country;
    public String ZipCode;
    public Date MemberSince;
    public Date NextFeedbackTime;
    public Date NextFacebookShareTime;
    public boolean IsComplete;
    public String CPF;
    public String RG;
    public int[] CriteriaBrazil;

    /**
     * A null profile fails on the first getter call, since every field is read from it.
     */
    public AppUserProfile(UserProfile profile) {
        Token = profile.getToken();
        FirstName = profile.getFirstName();
        LastName = profile.getLastName();
        Email = profile.getEmail();
        Birth = profile.getBirth();
        Points = profile.getPoints();
        Gender = profile.getGender();
        City = profile.getCity();
        State = profile.getState();
        Country = profile.getCountry();
        ZipCode = profile.getZipcode();
        MemberSince = profile.getMemberSince();
        NextFeedbackTime = profile.getNextFeedbackTime();
        NextFacebookShareTime = profile.getNextFacebookShareTime();
        IsComplete = profile.isComplete();
        CPF = profile.getCPF();
        RG = profile.getRG();
        CriteriaBrazil = profile.getCriteriaBrazil();
        ApiVersion = 1;
    }

    public int[] getCriteriaBrazil() {
        if (CriteriaBrazil == null) {
            // On the first call with null, stores a new array of ten zeros, so later calls and the
            // public field share that same array.
            CriteriaBrazil = new int[10];
        }
        return CriteriaBrazil;
    }
}
