package com.pelviria.domain.networking.social.dtos;

/**
 * A topic of the social feed as RetrieveTopics returns it. Whether the user follows it comes
 * separately, in the response's Subscriptions list.
 */
public class TopicDto {

    private long Id;
    private String Name;
    private String Description;
    private String IconUrl;
    private String CoverImageUrl;
    /**
     * The server's audience filters of the topic, as text.
     */
    private String Filters;
    private boolean IsPrivate;

    public long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public String getCoverImageUrl() {
        return CoverImageUrl;
    }

    public String getFilters() {
        return Filters;
    }

    public boolean isPrivate() {
        return IsPrivate;
    }
}
