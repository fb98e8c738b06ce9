/*
 * Receives a new user points total; SessionRepository2InPreferences republishes it.
 */
package com.pelviria.meseemsaccountsdk;

interface OnUserPointsUpdatedListener {

    void userPointsUpdated(long updatedPoints);
}
