/*
 * Read-only holder of one user's rank, points and progress over three periods: all time, monthly
 * and trimestral.
 */
package com.pelviria.domain.networking.ranking.dtos;

public class AppUserRankDto {

    /**
     * Fields are private and have neither setters nor a constructor, so outside of
     * reflection-based deserialization they keep their zero defaults.
     */
    private long AppUserId;
    private long AllTimeRank;
    private long AllTimePoints;
    /**
     * Progress values are floats, while ranks and points are longs.
     */
    private float AllTimeProgress;
    private long MonthlyRank;
    private long MonthlyPoints;
    private float MonthlyProgress;
    private long TrimestralRank;
    private long TrimestralPoints;
    private float TrimestralProgress;

    public long getAppUserId() {
        return AppUserId;
    }

    public long getAllTimeRank() {
        return AllTimeRank;
    }

    public long getAllTimePoints() {
        return AllTimePoints;
    }

    public float getAllTimeProgress() {
        return AllTimeProgress;
    }

    public long getMonthlyRank() {
        return MonthlyRank;
    }

    public long getMonthlyPoints() {
        return MonthlyPoints;
    }

    public float getMonthlyProgress() {
        return MonthlyProgress;
    }

    public long getTrimestralRank() {
        return TrimestralRank;
    }

    public long getTrimestralPoints() {
        return TrimestralPoints;
    }

    public float getTrimestralProgress() {
        return TrimestralProgress;
    }
}
