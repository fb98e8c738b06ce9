/*
 * Blocking counterpart of the session store in which no member uses an Rx type, so each call
 * returns its result directly. It covers the device, social-login, points, user id, profile,
 * settings, token, feedback time and Bundle values. Clearing comes from SyncClearableInterface.
 */
package com.pelviria.domain.repositories.account;

import android.os.Bundle;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.interfaces.SyncClearableInterface;

public interface SyncSessionRepository extends SyncClearableInterface {
    String getDeviceOS();

    void setDeviceId(String value);

    String getDeviceId();

    void setFacebookId(String token);

    String getFacebookId();

    void setUserPoints(long points);

    /**
     * Returns a primitive long, so absence cannot be signalled with null.
     */
    long getUserPoints();

    void setAppUserId(long id);

    long getAppUserId();

    String getUsedInvitationCode();

    void setProfile(Profile profile);

    Profile getProfile();

    boolean isWifiOnlyVideoUploadEnabled();

    int getApiVersion();

    int getGeoDistance();

    boolean isPushEnabled();

    boolean isSoundEnabled();

    String getUserToken();

    void invalidateToken();

    String getNextFeedbackTime();

    /**
     * Pairs with retrieveBundle to store and read back one Android Bundle.
     */
    void saveBundle(Bundle bundle);

    Bundle retrieveBundle();
}
