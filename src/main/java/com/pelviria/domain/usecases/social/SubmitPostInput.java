/*
 * Immutable input for submitting a post. Token, body and topic id come from the caller, while the
 * deprecated title is always the empty string and the deprecated tags are always a list holding
 * one empty string.
 */
package com.pelviria.domain.usecases.social;

import java.util.ArrayList;
import java.util.List;

public class SubmitPostInput {

    private final String token;
    @Deprecated
    private final String title;
    private final String body;
    @Deprecated
    private final List<String> tags;
    private final Long topicId;

    public SubmitPostInput(String token, String body, Long topicId) {
        this.token = token;
        this.title = "";
        this.body = body;
        this.tags = createEmptyTags();
        this.topicId = topicId;
    }

    /**
     * Built fresh for each instance, so no two inputs share a tag list.
     */
    private List<String> createEmptyTags() {
        List<String> emptyTags = new ArrayList<>();
        emptyTags.add("");
        return emptyTags;
    }

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public List<String> getTags() {
        return tags;
    }

    public Long getTopicId() {
        return topicId;
    }
}
