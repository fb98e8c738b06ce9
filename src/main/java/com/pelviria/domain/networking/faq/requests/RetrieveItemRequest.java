/*
 * Immutable body for retrieveItem, carrying the token and the id and parent id of the FAQ item to
 * load.
 */
package com.pelviria.domain.networking.faq.requests;

public class RetrieveItemRequest {

    /**
     * The fields are never read in code; only serialization of the body exposes them.
     */
    private final String Token;

    private final String Id;

    private final String ParentId;

    public RetrieveItemRequest(String token, String id, String parentId){
        this.Token = token;
        this.Id = id;
        this.ParentId = parentId;
    }
}
