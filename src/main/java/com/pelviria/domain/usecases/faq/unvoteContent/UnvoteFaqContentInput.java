/*
 * Holds the token, content id and parent content id for one unvote call; all three are set once in
 * the constructor and read only through getters, so an instance never changes.
 */
package com.pelviria.domain.usecases.faq.unvoteContent;

public class UnvoteFaqContentInput {

    private final String token;
    private final String contentId;
    private final String contentParentId;

    public UnvoteFaqContentInput(String token, String contentId, String contentParentId) {
        this.token = token;
        this.contentId = contentId;
        this.contentParentId = contentParentId;
    }

    public String getToken() {
        return token;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentParentId() {
        return contentParentId;
    }
}
