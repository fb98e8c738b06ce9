/*
 * Response listing NotificationsIds as Long values, the same element type the request sends.
 */
package com.pelviria.domain.networking.account.responses;

import java.util.List;

public class MarkNotificationsAsReadResponse {

    public List<Long> NotificationsIds;

}
