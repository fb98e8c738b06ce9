/*
 * Type-ahead results: matching app users, matching topics, and a list of integers named
 * resultsOrdering. All three are exposed as public final fields.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.TopicSummaryModel;

import java.util.ArrayList;
import java.util.List;

public class TypeAheadSearchOutput {
    public final List<AuthorModel> appUserModels;
    public final List<TopicSummaryModel> topicModels;
    public final List<Integer> resultsOrdering;

    /**
     * Each null argument becomes a new empty ArrayList, and non-null lists are kept as given, so
     * none of the three fields is ever null. For example, passing (users, null, null) leaves
     * topicModels and resultsOrdering empty.
     */
    public TypeAheadSearchOutput(List<AuthorModel> appUserModels, List<TopicSummaryModel> topicModels, List<Integer> resultsOrdering) {
        if(appUserModels == null) {
            this.appUserModels = new ArrayList<>();
        } else {
            this.appUserModels = appUserModels;
        }
        if(topicModels == null) {
            this.topicModels = new ArrayList<>();
        } else {
            this.topicModels = topicModels;
        }
        if(resultsOrdering == null) {
            this.resultsOrdering = new ArrayList<>();
        } else {
            this.resultsOrdering = resultsOrdering;
        }
    }
}
