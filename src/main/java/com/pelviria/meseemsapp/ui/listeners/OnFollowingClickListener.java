/*
 * Callback for a click on a following element, taking no arguments.
 */
package com.pelviria.meseemsapp.ui.listeners;

public interface OnFollowingClickListener {

    void onFollowingClick();

}
