/*
 * Immutable request body naming the FAQ content to fetch by id and parent id, sent by
 * retrieveContent along with the session token.
 */
package com.pelviria.domain.networking.faq.requests;

public class RetrieveContentRequest {

    /**
     * The fields have no getters; their values reach the server only when the body converter
     * serializes this object.
     */
    private final String Token;

    private final String Id;

    private final String ParentId;

    public RetrieveContentRequest(String token, String id, String parentId){
        this.Token = token;
        this.Id = id;
        this.ParentId = parentId;
    }
}
