/*
 * Result of a summary search that groups post summaries, authors, app users and topic summaries.
 * After construction, none of the four lists is null.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.PostSummaryModel;
import com.pelviria.domain.usecases.models.TopicSummaryModel;

import java.util.ArrayList;
import java.util.List;

public class SummarySearchOutput {
    private final List<PostSummaryModel> posts;
    private final List<AuthorModel> authors;
    private final List<AuthorModel> appUsers;
    private final List<TopicSummaryModel> topics;

    /**
     * Each null argument is replaced by its own new empty ArrayList, and each non-null list is
     * kept as given. A mapper can pass null for a section with no results, and callers can iterate
     * all four getters without null checks. For example, new SummarySearchOutput(posts, null,
     * null, null) yields the given posts plus three separate empty lists.
     */
    public SummarySearchOutput(List<PostSummaryModel> posts, List<AuthorModel> authors, List<AuthorModel> appUsers, List<TopicSummaryModel> topics) {
        if (posts != null) {
            this.posts = posts;
        } else {
            this.posts = new ArrayList<>();
        }
        if (authors != null) {
            this.authors = authors;
        } else{
            this.authors = new ArrayList<>();
        }
        if (appUsers != null) {
            this.appUsers = appUsers;
        } else {
            this.appUsers = new ArrayList<>();
        }
        if (topics != null) {
            this.topics = topics;
        } else {
            this.topics = new ArrayList<>();
        }
    }

    public List<PostSummaryModel> getPosts() {
        return posts;
    }

    public List<AuthorModel> getAuthors() {
        return authors;
    }

    public List<AuthorModel> getAppUsers() {
        return appUsers;
    }

    public List<TopicSummaryModel> getTopics() {
        return topics;
    }
}
