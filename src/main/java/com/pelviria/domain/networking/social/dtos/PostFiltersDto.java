/*
 * Filter set for post queries: paging through Length and Offset, a sorting code, tags, and
 * nullable boxed criteria that may be left unset.
 */
package com.pelviria.domain.networking.social.dtos;

public class PostFiltersDto {

    public Double Interval;
    public Integer VoteType;
    public int Length;
    public int Offset;
    public Long TopicId;
    public int Sorting;
    public String[] Tags;
    public Long AppUserId;
}
