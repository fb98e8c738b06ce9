/*
 * Converts a user profile between the domain Profile and the AppUserProfileDto sent over the
 * network, one field at a time in each direction. Both methods are static and keep no state. A
 * null argument fails with NullPointerException on the first getter call. The two directions cover
 * the same 27 values, so a field added to either type must be added to both methods to survive a
 * round trip.
 */
package com.pelviria.domain.networking.account.mappers;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;

public class ProfileMapper {

    /**
     * Builds a fresh DTO with the default constructor and copies each value through its setter.
     * EmailVerified is not set, so it stays false in the result.
     */
    public static AppUserProfileDto mapToDto(Profile profile) {

        AppUserProfileDto appUserProfileDto = new AppUserProfileDto();
        appUserProfileDto.setAppUserId(profile.getId());
        appUserProfileDto.setApiVersion(profile.getApiVersion());
        appUserProfileDto.setToken(profile.getToken());
        appUserProfileDto.setFirstName(profile.getFirstName());
        appUserProfileDto.setLastName(profile.getLastName());
        // The Profile's nickname is copied as stored; on the way back, getNickname may put a built
        // name in its place.
        appUserProfileDto.setNickname(profile.getNickname());
        appUserProfileDto.setEmail(profile.getEmail());
        appUserProfileDto.setBirth(profile.getBirth());
        appUserProfileDto.setPoints(profile.getPoints());
        appUserProfileDto.setGender(profile.getGender());
        appUserProfileDto.setCity(profile.getCity());
        appUserProfileDto.setState(profile.getState());
        appUserProfileDto.setCountry(profile.getCountry());
        appUserProfileDto.setZipCode(profile.getZipCode());
        appUserProfileDto.setMemberSince(profile.getMemberSince());
        appUserProfileDto.setCPF(profile.getCpf());
        appUserProfileDto.setRG(profile.getRg());
        appUserProfileDto.setMobilePhone(profile.getMobilePhone());
        appUserProfileDto.setNextFacebookShareTime(profile.getNextFacebookShareTime());
        appUserProfileDto.setNextFeedbackTime(profile.getNextFeedbackTime());
        appUserProfileDto.setIsComplete(profile.isComplete());
        appUserProfileDto.setProfileValidated(profile.isProfileValidated());
        appUserProfileDto.setMobilePhoneVerified(profile.isMobilePhoneVerified());
        appUserProfileDto.setDeviceId(profile.getDeviceId());
        appUserProfileDto.setDeviceOS(profile.getDeviceOS());
        appUserProfileDto.setInvitationCode(profile.getInvitationCode());
        appUserProfileDto.setFacebookId(profile.getFacebookId());

        return appUserProfileDto;
    }

    public static Profile mapToEntity(AppUserProfileDto appUserProfileDto) {

        Profile.Builder builder = new Profile.Builder();
        // getNickname is used here, so an empty nickname in the DTO becomes a built name in the
        // Profile: first name Ana, last name Silva and no nickname give the nickname "Ana Silva".
        // The mobile phone goes in through withPhoneNumber, and build is called once after the
        // whole chain.
        builder.withId(appUserProfileDto.getAppUserId())
                .withApiVersion(appUserProfileDto.getApiVersion())
                .withToken(appUserProfileDto.getToken())
                .withFirstName(appUserProfileDto.getFirstName())
                .withLastName(appUserProfileDto.getLastName())
                .withNickname(appUserProfileDto.getNickname())
                .withEmail(appUserProfileDto.getEmail())
                .withBirth(appUserProfileDto.getBirth())
                .withPoints(appUserProfileDto.getPoints())
                .withGender(appUserProfileDto.getGender())
                .withCity(appUserProfileDto.getCity())
                .withState(appUserProfileDto.getState())
                .withCountry(appUserProfileDto.getCountry())
                .withZipCode(appUserProfileDto.getZipCode())
                .withMemberSince(appUserProfileDto.getMemberSince())
                .withCPF(appUserProfileDto.getCPF())
                .withRG(appUserProfileDto.getRG())
                .withPhoneNumber(appUserProfileDto.getMobilePhone())
                .withNextFacebookShareTime(appUserProfileDto.getNextFacebookShareTime())
                .withNextFeedbackTime(appUserProfileDto.getNextFeedbackTime())
                .withIsComplete(appUserProfileDto.isComplete())
                .withProfileValidated(appUserProfileDto.isProfileValidated())
                .withMobilePhoneVerified(appUserProfileDto.isMobilePhoneVerified())
                .withDeviceId(appUserProfileDto.getDeviceId())
                .withDeviceOS(appUserProfileDto.getDeviceOS())
                .withInvitationCode(appUserProfileDto.getInvitationCode())
                .withFacebookId(appUserProfileDto.getFacebookId());

        return builder.build();
    }

}
