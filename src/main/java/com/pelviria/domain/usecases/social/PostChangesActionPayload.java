/*
 * Pairs a post with its author for a post-change action; both fields are private, final and set
 * only by the constructor.
 */
package com.pelviria.domain.usecases.social;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;

public class PostChangesActionPayload {

    private final PostDto postDto;
    private final AuthorDto authorDto;

    public PostChangesActionPayload(PostDto postDto, AuthorDto authorDto) {
        this.postDto = postDto;
        this.authorDto = authorDto;
    }
}
