/*
 * Immutable body for unvoteContent, identifying the content by id and parent id under the caller's
 * token.
 */
package com.pelviria.domain.networking.faq.requests;

public class UnvoteContentRequest {

    private final String Token;

    private final String ContentId;

    private final String ContentParentId;

    /**
     * Parameter names differ from field names; the fields ContentId and ContentParentId hold the
     * content id and its parent's id.
     */
    public UnvoteContentRequest(String token, String faqContentId, String faqContentParentId){
        this.Token = token;
        this.ContentId = faqContentId;
        this.ContentParentId = faqContentParentId;
    }
}
