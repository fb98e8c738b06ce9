/*
 * Parameters for one topic search: the caller's token, the search terms, the number of topics
 * wanted and a starting offset.
 */
package com.pelviria.domain.usecases.search;

public class TopicSearchInput {
    private final int topicLength;
    private final String searchTerms;
    private final String userToken;
    private final int offset;

    /**
     * Argument order is token, terms, topic count, offset, the same order TopicSearchRequest
     * receives from the use case.
     */
    public TopicSearchInput(String userToken, String searchTerms, int topicLength, int offset) {
        this.topicLength = topicLength;
        this.searchTerms = searchTerms;
        this.userToken = userToken;
        this.offset = offset;
    }

    public int getTopicLength() {
        return topicLength;
    }

    public String getSearchTerms() {
        return searchTerms;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getOffset() {
        return offset;
    }
}
