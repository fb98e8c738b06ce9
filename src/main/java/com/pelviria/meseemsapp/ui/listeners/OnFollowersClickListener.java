/*
 * Callback for a click on a followers element, taking no arguments.
 */
package com.pelviria.meseemsapp.ui.listeners;

public interface OnFollowersClickListener {
    void onFollowersClick();
}
