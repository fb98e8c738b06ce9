/*
 * Public token and topic id, with no validation and no defaults beyond Java's.
 */
package com.pelviria.domain.networking.social.requests;

public class UnsubscribeFromTopicRequest {
    public String Token;
    public long TopicId;
}
