/*
 * Carries the app users found by a profile search.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.models.AuthorModel;

import java.util.ArrayList;
import java.util.List;

public class ProfileSearchOutput {

    private final List<AuthorModel> appUsers;

    /**
     * A null list is replaced by a new empty ArrayList, so getAppUsers never returns null. A
     * non-null list is kept without copying.
     */
    public ProfileSearchOutput(List<AuthorModel> appUsers) {
        if (appUsers == null) {
            this.appUsers = new ArrayList<>();
        } else {
            this.appUsers = appUsers;
        }
    }

    public List<AuthorModel> getAppUsers() {
        return appUsers;
    }
}
