package com.pelviria.domain.usecases.faq.retrieveFaqContent;

/**
 * Carries what loading one FAQ content needs: the user token, the content id and its parent's id.
 */
public class RetrieveFaqContentInput {

    private final String token;
    private final String id;
    private final String parentId;

    public RetrieveFaqContentInput(String token, String id, String parentId) {
        this.token = token;
        this.id = id;
        this.parentId = parentId;
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }
}
