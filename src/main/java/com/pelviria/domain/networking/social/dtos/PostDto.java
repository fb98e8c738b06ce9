/*
 * Post data with vote, favorite, flag and comment counters, nested replies and topic details. Most
 * fields are read-only. Only the topic id and topic name have setters. Some counters are changed
 * in steps of one through increment and decrement methods.
 */
package com.pelviria.domain.networking.social.dtos;

import java.util.List;

public class PostDto {

    private long PostId;
    /**
     * ParentPostId is a boxed Long so that it can be null, unlike the primitive ids.
     */
    private Long ParentPostId;

    private String CreationDate;
    private long AppUserId;
    private String Body;

    private int UpvoteCount;
    private int DownvoteCount;
    private int FavoriteCount;
    private int FlagCount;

    private double Score;
    private int Index;
    private String MaxEditionTime;
    /**
     * Replies are PostDto instances too, so one post can hold a whole tree of replies.
     */
    private List<PostDto> Replies;
    private int CommentCount;

    private long TopicId;
    private String TopicName;

    private boolean IsHighlighted;
    private boolean WasBoosted;

    public long getPostId() {
        return PostId;
    }

    public Long getParentPostId() {
        return ParentPostId;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public long getAppUserId() {
        return AppUserId;
    }

    public String getBody() {
        return Body;
    }

    public int getUpvoteCount() {
        return UpvoteCount;
    }

    public int getDownvoteCount() {
        return DownvoteCount;
    }

    public int getFavoriteCount() {
        return FavoriteCount;
    }

    public int getFlagCount() {
        return FlagCount;
    }

    public double getScore() {
        return Score;
    }

    public int getIndex() {
        return Index;
    }

    public String getMaxEditionTime() {
        return MaxEditionTime;
    }

    /**
     * Returns the field itself, so any change a caller makes to the list shows up in this post.
     */
    public List<PostDto> getReplies() {
        return Replies;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public long getTopicId() {
        return TopicId;
    }

    public void setTopicId(long topicId) {
        this.TopicId = topicId;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    /**
     * These methods adjust only this local object by one and check no bound, so a decrement from 0
     * gives -1.
     */
    public void addOneUpvoteCount() {
        UpvoteCount++;
    }

    public void addOneDownvoteCount() { DownvoteCount++; }

    /**
     * CommentCount has only a decrement method here; no method raises it.
     */
    public void removeOneCommentCount() {
        CommentCount --;
    }

    public void removeOneUpvoteCount() {
        UpvoteCount--;
    }

    public void removeOneDownvoteCount() { DownvoteCount--; }

    public boolean isHighlighted() {
        return IsHighlighted;
    }

    public boolean wasBoosted() {
        return WasBoosted;
    }
}
