/*
 * Holds one social post as the UI shows it: content, author names, topic, tags, vote counts, and
 * the current user's vote, favorite and report flags. A model is filled from a NewPost through
 * either the Builder or update, which assign the same fields, or it is copied from another model
 * with the second update. The mark methods then adjust counts and flags locally, so the display
 * can change without reloading the post. Counts are stored as ints but returned as strings.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.social.NewPost;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.domain.networking.social.mappers.SocialMapper;
import com.pelviria.domain.utils.StringUtils;

import java.util.List;

/**
 * The fields are protected so that subclasses and classes in this package can read and fill them
 * directly.
 */
public class PostItemModel {
    protected long postId;
    protected String creationDate;
    protected long appUserId;
    protected String body;
    protected List<TagModel> tags;
    protected int upvoteCount;
    protected int downvoteCount;
    protected String maxEditionTime;
    protected int commentCount;
    protected String authorFirstName;
    protected String authorLastName;
    protected String authorNickname;
    protected String authorFacebookId;
    protected String postDescription;
    protected boolean upvoted;
    protected boolean downvoted;
    protected boolean favorited;
    protected boolean reported;
    protected int index;
    protected boolean commentSelected;
    protected long topicId;
    protected String topicName;
    private long parentPostId;

    /**
     * Overwrites every mapped field from newPost and returns this for chaining. newPost and its
     * author must be non-null, and tags are converted through SocialMapper.mapTags.
     */
    public PostItemModel update(NewPost newPost){
        postId = newPost.getId();
        creationDate = newPost.getCreationDate();
        parentPostId = newPost.getParentPostId();
        appUserId = newPost.getAuthor().getId();
        body = newPost.getBody();
        tags = SocialMapper.mapTags(newPost.getTags());
        upvoteCount = newPost.getUpvoteCount();
        downvoteCount = newPost.getDownvoteCount();
        maxEditionTime = newPost.getMaxEditionTime();
        commentCount = newPost.getCommentCount();
        authorFacebookId = newPost.getAuthor().getFacebookId();
        authorFirstName = newPost.getAuthor().getFirstName();
        authorLastName = newPost.getAuthor().getLastName();
        authorNickname = newPost.getAuthor().getNickname();
        upvoted = newPost.isUpvoted();
        downvoted = newPost.isDownvoted();
        favorited = newPost.isFavorited();
        reported = newPost.isReported();
        index = newPost.getIndex();
        topicId = newPost.getTopicId();
        topicName = newPost.getTopicName();

        return this;
    }

    /**
     * Copies through the getters, so counts make a round trip through String and Integer.parseInt
     * (12 becomes "12" and then 12 again). The tags list is shared with the source, not
     * duplicated.
     */
    public PostItemModel update(PostItemModel postItemModel){
        postId = postItemModel.getPostId();
        creationDate = postItemModel.getCreationDate();
        parentPostId = postItemModel.getParentPostId();
        appUserId = postItemModel.getAppUserId();
        body = postItemModel.getBody();
        tags = postItemModel.getTags();
        upvoteCount = Integer.parseInt(postItemModel.getUpvoteCount());
        downvoteCount = Integer.parseInt(postItemModel.getDownvoteCount());
        maxEditionTime = postItemModel.getMaxEditionTime();
        commentCount = Integer.parseInt(postItemModel.getCommentCount());
        authorFacebookId = postItemModel.getAuthorFacebookId();
        authorFirstName = postItemModel.getAuthorFirstName();
        authorLastName = postItemModel.getAuthorLastName();
        authorNickname = postItemModel.getAuthorNickname();
        upvoted = postItemModel.isUpvoted();
        downvoted = postItemModel.isDownvoted();
        favorited = postItemModel.isFavorited();
        reported = postItemModel.isReported();
        index = postItemModel.getIndex();
        topicId = postItemModel.getTopicId();
        topicName = postItemModel.getTopicName();

        return this;
    }

    /**
     * Returns the same text as getAuthorNickname, including its fallback to first and last name.
     */
    public String getFullName() { return getAuthorNickname(); }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isReported() {
        return reported;
    }

    public boolean isDownvoted() {
        return downvoted;
    }

    public boolean isUpvoted() {
        return upvoted;
    }

    public String getUpvoteCount() {
        return String.valueOf(upvoteCount);
    }

    public long getPostId() {
        return postId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public String getBody() {
        return body;
    }

    public List<TagModel> getTags() {
        return tags;
    }

    public String getDownvoteCount() {
        return String.valueOf(downvoteCount);
    }

    public String getMaxEditionTime() {
        return maxEditionTime;
    }

    public String getCommentCount() {
        return String.valueOf(commentCount);
    }

    public String getAuthorFirstName() {
        return authorFirstName;
    }

    public String getAuthorLastName() {
        return authorLastName;
    }

    public String getAuthorNickname() {
        // A null or empty nickname is replaced by first and last name joined with a space, so
        // "Ana" and "Lima" give "Ana Lima".
        return StringUtils.isNullOrEmpty(authorNickname) ? String.format("%s %s", authorFirstName, authorLastName) : authorNickname;
    }

    public String getAuthorFacebookId() {
        return authorFacebookId;
    }

    public int getIndex() {
        return index;
    }

    public long getParentPostId() {
        return parentPostId;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getPostDescription() {
        // Built on each call from topicName; the postDescription field plays no part.
        return String.format("postou uma ideia em %s", topicName);
    }

    /**
     * Keeps the counts consistent with at most one vote per user. With upvoteCount 5,
     * downvoteCount 2 and downvoted set, the result is 6 and 1 with only upvoted set, and a second
     * call adds nothing.
     */
    public void markUpvote() {
        if (!upvoted) {
            upvoteCount++;
        }

        if (downvoted) {
            downvoteCount--;
        }

        upvoted = true;
        downvoted = false;
    }

    /**
     * Mirrors markUpvote. With upvoted set and counts 6 and 1, the result is 5 and 2 with only
     * downvoted set.
     */
    public void markDownvote() {
        if (upvoted) {
            upvoteCount--;
        }

        if (!downvoted) {
            downvoteCount++;
        }

        upvoted = false;
        downvoted = true;
    }

    /**
     * Removes whichever vote is active and decrements only that count. With no vote active,
     * nothing changes.
     */
    public void markUnvote() {
        if (upvoted) {
            upvoteCount--;
        }

        if (downvoted) {
            downvoteCount--;
        }

        upvoted = false;
        downvoted = false;
    }

    /**
     * Only FAVORITE and FLAG are handled; any other vote type leaves the model unchanged.
     */
    public void markVote(int voteType){
        switch (voteType){
            case VoteDto.Type.FAVORITE:
                this.favorited = true;
                break;
            case VoteDto.Type.FLAG:
                this.reported = true;
                break;
        }
    }

    /**
     * Clears the flag that markVote sets for the same type and ignores other types.
     */
    public void removeVote(int voteType){
        switch (voteType){
            case VoteDto.Type.FAVORITE:
                this.favorited = false;
                break;
            case VoteDto.Type.FLAG:
                this.reported = false;
                break;
        }
    }

    /**
     * tags must be non-null. The first name is preceded by a space and each later name by a comma
     * and space, so ["a", "b"] gives " a, b" and an empty list gives "".
     */
    public String getTagsAsString(){
        StringBuilder result = new StringBuilder();
        for(int i = 0; i < tags.size(); i++){
            TagModel item = tags.get(i);
            result.append((i == 0) ? " " : ", ");
            result.append(item.getName());
        }
        return result.toString();
    }

    public String getFullBody(){
        // Formatting with "%s" returns the body unchanged, except that a null body becomes the
        // text "null".
        return String.format("%s", getBody());
    }

    /**
     * Holds one model from construction, and build returns that same instance.
     */
    public static class Builder{
        private PostItemModel postItemModel;

        public Builder(){
            postItemModel = new PostItemModel();
        }

        /**
         * Assigns the same fields as update(NewPost) on the held model, with the same non-null
         * requirements on newPost and its author.
         */
        public Builder buildWithNewPost(NewPost newPost){
            postItemModel.postId = newPost.getId();
            postItemModel.creationDate = newPost.getCreationDate();
            postItemModel.parentPostId = newPost.getParentPostId();
            postItemModel.appUserId = newPost.getAuthor().getId();
            postItemModel.body = newPost.getBody();
            postItemModel.tags = SocialMapper.mapTags(newPost.getTags());
            postItemModel.upvoteCount = newPost.getUpvoteCount();
            postItemModel.downvoteCount = newPost.getDownvoteCount();
            postItemModel.maxEditionTime = newPost.getMaxEditionTime();
            postItemModel.commentCount = newPost.getCommentCount();
            postItemModel.authorFacebookId = newPost.getAuthor().getFacebookId();
            postItemModel.authorFirstName = newPost.getAuthor().getFirstName();
            postItemModel.authorLastName = newPost.getAuthor().getLastName();
            postItemModel.authorNickname = newPost.getAuthor().getNickname();
            postItemModel.upvoted = newPost.isUpvoted();
            postItemModel.downvoted = newPost.isDownvoted();
            postItemModel.favorited = newPost.isFavorited();
            postItemModel.reported = newPost.isReported();
            postItemModel.index = newPost.getIndex();
            postItemModel.topicId = newPost.getTopicId();
            postItemModel.topicName = newPost.getTopicName();

            return this;
        }

        public PostItemModel build(){
            return postItemModel;
        }
    }
}
