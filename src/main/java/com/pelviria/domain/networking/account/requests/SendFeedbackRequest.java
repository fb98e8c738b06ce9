/*
 * Mutable request body carrying a feedback Title and Message, the Token and an operating system
 * name.
 */
package com.pelviria.domain.networking.account.requests;

public class SendFeedbackRequest {
    public String Message;
    public String Token;
    public String MobileOperatingSystem;
    public String Title;
}
