/*
 * Immutable body for voteContent; it carries the same identifiers as UnvoteContentRequest plus a
 * vote type.
 */
package com.pelviria.domain.networking.faq.requests;

public class VoteContentRequest {

    private final String Token;

    private final String ContentId;

    private final String ContentParentId;

    /**
     * The value is passed through unchecked; its allowed range is whatever the server accepts.
     */
    private final int VoteType;

    /**
     * The constructor does no validation, so null ids or tokens are sent exactly as given.
     */
    public VoteContentRequest(String token, String faqContentId, String faqContentParentId, int voteType){
        this.Token = token;
        this.ContentId = faqContentId;
        this.ContentParentId = faqContentParentId;
        this.VoteType = voteType;
    }
}
