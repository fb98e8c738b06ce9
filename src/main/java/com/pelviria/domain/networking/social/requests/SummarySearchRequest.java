/*
 * Immutable summary search query fixed at construction, holding a token, search terms and separate
 * result limits for users, posts and topics.
 */
package com.pelviria.domain.networking.social.requests;

public class SummarySearchRequest {
    private final String Token;
    private final String SearchTerms;
    private final int UserLength;
    private final int PostLength;
    private final int TopicLength;

    /**
     * The three int limits come in user, post, topic order, and passing them out of order still
     * compiles.
     */
    public SummarySearchRequest(String token, String searchTerms, int userLength, int postLength, int topicLength) {
        Token = token;
        SearchTerms = searchTerms;
        UserLength = userLength;
        PostLength = postLength;
        TopicLength = topicLength;
    }
}
