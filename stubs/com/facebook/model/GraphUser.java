package com.facebook.model;

/**
 * Stand-in for the old Facebook SDK's GraphUser: the user a "me" request answers with (none
 * here, since no session opens).
 */
public interface GraphUser extends GraphObject {
}
