package com.pelviria.domain.usecases.faq.retrieveFaqItem;

/**
 * Carries what loading one FAQ item needs: the user token, the item id and its parent's id.
 */
public class RetrieveFaqItemInput {

    private final String token;
    private final String id;
    private final String parentId;

    public RetrieveFaqItemInput(String token, String id, String parentId) {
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
