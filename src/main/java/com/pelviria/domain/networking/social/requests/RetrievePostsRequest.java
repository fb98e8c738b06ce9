/*
 * Token plus a filter DTO, both public and left null unless assigned.
 */
package com.pelviria.domain.networking.social.requests;

import com.pelviria.domain.networking.social.dtos.PostFiltersDto;

public class RetrievePostsRequest {
    public String Token;
    public PostFiltersDto Filters;
}
