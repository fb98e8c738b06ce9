/*
 * Response with a list of AppAlertDto entries, a list of unread alert ids and a long
 * OldestAlertId.
 */
package com.pelviria.domain.networking.account.responses;

import com.pelviria.domain.networking.account.dtos.AppAlertDto;

import java.util.List;

public class RetrieveAlertsResponse {
    public List<AppAlertDto> Alerts;
    public List<Long> UnreadAlertsIds;
    public long OldestAlertId;

    public RetrieveAlertsResponse()
    { }
}
