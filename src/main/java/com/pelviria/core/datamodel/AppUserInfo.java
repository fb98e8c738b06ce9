/*
 * Holds basic data about a user along with that user's ranking in rank.
 */
package com.pelviria.core.datamodel;

public class AppUserInfo {
    public long Id;
    public String FirstName;
    public String LastName;
    public String FacebookId;
    public boolean IsSelf;
    public AppUserRank rank;
}
