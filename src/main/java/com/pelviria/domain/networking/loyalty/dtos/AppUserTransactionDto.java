/*
 * Read-only record of one loyalty points transaction: date and description text, the point amount,
 * a numeric reason code, and the survey and order ids it may relate to.
 */
package com.pelviria.domain.networking.loyalty.dtos;

public class AppUserTransactionDto
{
    private long SurveyId;
    private long OrderId;
    private String Date;
    private String Description;
    private long Points;
    private int Reason;

    public long getSurveyId()
    {
        return SurveyId;
    }

    public String getDate()
    {
        return Date;
    }

    public String getDescription()
    {
        return Description;
    }

    public long getPoints()
    {
        return Points;
    }

    public long getOrderId()
    {
        return OrderId;
    }

    public int getReason()
    {
        return Reason;
    }
}
