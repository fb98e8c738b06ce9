/*
 * Result of a post search: matching post summaries alongside author models, both stored exactly as
 * given.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.PostSummaryModel;

import java.util.List;

public class PostSearchOutput {

    private final List<PostSummaryModel> posts;
    private final List<AuthorModel> authors;

    /**
     * Null lists are stored as they are, so both getters can return null and callers must check
     * before iterating.
     */
    public PostSearchOutput(List<PostSummaryModel> posts, List<AuthorModel> authors) {
        this.posts = posts;
        this.authors = authors;
    }

    public List<AuthorModel> getAuthors() {
        return authors;
    }

    public List<PostSummaryModel> getPosts() {
        return posts;
    }
}
