/*
 * Topic summaries together with an integer NextOffset.
 */
package com.pelviria.domain.networking.social.dtos;

import java.util.List;

public class TopicSearchResultDto {

    public List<TopicSummaryDto> Topics;
    public int NextOffset;
}
