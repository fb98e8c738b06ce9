/*
 * Parameters for a summary search across posts, topics and users, with a separate result count for
 * each kind.
 */
package com.pelviria.domain.usecases.search;

public class SummarySearchInput {

    private final String userToken;
    private final String searchTerms;
    private final int postLength;
    private final int topicLength;
    private final int userLength;

    /**
     * The counts arrive as post, topic, user, but the summary use case passes them to
     * SummarySearchRequest as user, post, topic. Keep both call sites in step when changing either
     * one.
     */
    public SummarySearchInput(String userToken, String searchTerms, int postLength, int topicLength, int userLength) {
        this.userToken = userToken;
        this.searchTerms = searchTerms;
        this.postLength = postLength;
        this.topicLength = topicLength;
        this.userLength = userLength;
    }

    /**
     * The getters are package-private, so only classes in this package, such as the summary use
     * case, can read the input back.
     */
    String getSearchTerms() {
        return searchTerms;
    }

    String getUserToken() {
        return userToken;
    }

    int getPostLength() {
        return postLength;
    }

    int getTopicLength() {
        return topicLength;
    }

    int getUserLength() {
        return userLength;
    }
}
