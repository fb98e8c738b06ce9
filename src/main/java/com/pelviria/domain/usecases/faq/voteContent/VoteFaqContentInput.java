/*
 * Holds one vote request: token, content id, parent content id and an int vote type, which the
 * vote flow both sends to the API and stores locally as the content's vote.
 */
package com.pelviria.domain.usecases.faq.voteContent;

public class VoteFaqContentInput {

    private final String token;
    private final String contentId;
    private final String contentParentId;
    private final int voteType;

    public VoteFaqContentInput(String token, String contentId, String contentParentId, int voteType) {
        this.token = token;
        this.contentId = contentId;
        this.contentParentId = contentParentId;
        this.voteType = voteType;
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

    public int getVoteType() {
        return voteType;
    }
}
