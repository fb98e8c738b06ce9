/*
 * Body object with a Token and a TrophiesIds list, which stays null until assigned.
 */
package com.pelviria.domain.networking.account.requests;

import java.util.List;

public class MarkTrophiesAsReceivedRequest {

    public String Token;
    public List<Long> TrophiesIds;

    public MarkTrophiesAsReceivedRequest()
    { }

}
