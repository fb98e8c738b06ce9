/*
 * Response with NextFeedbackTime as a raw string and UpdatedUserPoints as a nullable Long.
 */
package com.pelviria.domain.networking.account.responses;

public class SendFeedbackResponse {
    public String NextFeedbackTime;
    public Long UpdatedUserPoints;
}
