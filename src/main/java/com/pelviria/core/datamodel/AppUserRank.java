/*
 * Holds one user's ranks and points for the monthly, trimestral and all-time periods.
 */
package com.pelviria.core.datamodel;

public class AppUserRank {
    public long AppUserId;
    public long MonthlyRank;
    public long TrimestralRank;
    public long AllTimeRank;
    public long MonthlyPoints;
    public long TrimestralPoints;
    public long AllTimePoints;
}
