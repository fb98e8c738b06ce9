/*
 * Turns a post summary and its author into display-ready values for a search result row. The
 * constructor reads everything once. Ids and body are copied, tags become one comma-separated
 * string, the topic name is wrapped in bold HTML tags inside a formatted title, and the creation
 * date string is parsed into a Date. The getters then only return these prepared final values.
 */
package com.pelviria.meseemsapp.modules.search.global.viewModels;

import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.PostSummaryModel;
import com.pelviria.domain.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class SearchPostViewModel {
    private final String authorName;
    private final Date creationDate;
    private final String body;
    private final String tags;
    private final String description;
    private final Long postId;
    private final String facebookId;


    public SearchPostViewModel(PostSummaryModel postSummaryModel, AuthorModel author) {
        this.postId = postSummaryModel.getPostId();
        this.authorName = author.getNickname();
        this.facebookId = author.getFacebookId();
        this.body = postSummaryModel.getBody();
        this.tags = formatTags(postSummaryModel.getTags());
        this.description = formatDescription(postSummaryModel.getTopicName());
        this.creationDate = DateUtil.parseStringAsDate(postSummaryModel.getCreationDate());
    }

    private String formatDescription(String topicName) {
        // A null topic name would appear as the text null inside the bold tags.
        return String.format("publicou em <b>%s</b>", topicName);
    }

    private String formatTags(List<String> tags) {

        if (tags == null || tags.size() == 0) {
            return "";
        }

        StringBuilder tagBuilder = new StringBuilder();
        // Every tag except the last is followed by ", ". So ["a", "b", "c"] gives "a, b, c", and a
        // single tag ["a"] skips the loop and gives "a".
        for (int i = 0; i < tags.size() - 1; i++) {
            tagBuilder.append(tags.get(i));
            tagBuilder.append(", ");
        }

        tagBuilder.append(tags.get(tags.size() - 1));

        return tagBuilder.toString();
    }


    public String getFacebookId() {
        return facebookId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getFormattedTitle() {
        return description;
    }

    public String getBody() {
        return body;
    }

    public String getTags() {
        return tags;
    }

    public Long getPostId() {
        return postId;
    }
}
