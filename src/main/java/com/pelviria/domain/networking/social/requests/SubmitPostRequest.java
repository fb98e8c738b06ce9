/*
 * Post submission fields. PostId and TopicId are boxed Longs, so either may be left null.
 */
package com.pelviria.domain.networking.social.requests;

import com.pelviria.domain.networking.social.dtos.TagDto;

import java.util.List;

public class SubmitPostRequest {
    public String Token;
    public Long PostId;
    public Long TopicId;
    public String Title;
    public String Body;
    public List<TagDto> Tags;
}
