package com.facebook;

/**
 * Stand-in for the Facebook SDK's Profile: the signed-in Facebook user's profile. Nobody signs
 * in here, so there is no current profile.
 */
public final class Profile {

    private final String id;

    private Profile(String id) {
        this.id = id;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getId() {
        return id;
    }
}
