/*
 * Response body listing topic records together with a list of integers named Subscriptions.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.social.dtos.TopicDto;

import java.util.List;

public class RetrieveTopicsResponse
{
    //----------------------------------
    //  Attributes
    //----------------------------------

    //Standard attributes
    //Response attributes
    public List<TopicDto> Topics;
    /**
     * Subscriptions holds boxed Integer values, so an entry can be null; the list itself starts
     * null.
     */
    public List<Integer> Subscriptions;

    //----------------------------------
    //  Methods
    //----------------------------------

    //Standard methods
    //Response methods
}
