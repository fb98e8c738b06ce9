/*
 * Extends PostViewModel with a nesting depth that is fixed at construction and an expanded flag.
 * The flag starts collapsed and changes only through setAsExpanded and setAsCollapsed.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.data.viewModel;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;

public class ReplyViewModel extends PostViewModel {

    private boolean isExpanded = false;

    private final int depth;

    public ReplyViewModel(PostDto post, AuthorDto author, int depth) {
        super(post, author);
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }

    public void setAsExpanded() {
        isExpanded = true;
    }

    public void setAsCollapsed() {
        isExpanded = false;
    }

    public boolean isExpanded() {
        return isExpanded;
    }
}
