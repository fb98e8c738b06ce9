/*
 * Condensed post data: ids, title, body, creation date as text, tags and topic name.
 */
package com.pelviria.domain.networking.social.dtos;

import java.util.List;

public class PostSummaryDto {

    public long Id;
    public long AppUserId;
    public String Title;
    public String Body;
    public String CreationDate;
    public List<String> Tags;
    public String TopicName;
}
