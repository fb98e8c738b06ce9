/*
 * Wraps a PostDto and its AuthorDto for display. Its getters forward to the dto or to the author's
 * fields, and its counter methods change the wrapped PostDto in place. The constructor stores the
 * same dto object it is given, so vote and comment count changes made here are seen by every other
 * holder of that object.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.data.viewModel;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.utils.StringUtils;

public class PostViewModel {

    protected final PostDto post;
    protected final AuthorDto author;

    /**
     * Both references are stored as given and dereferenced by the getters, so neither may be null.
     */
    public PostViewModel(PostDto post, AuthorDto author) {
        this.post = post;
        this.author = author;
    }

    public String getCreationDate() {
        return post.getCreationDate();
    }

    public long getAppUserId() {
        return post.getAppUserId();
    }

    public String getBody() {
        return post.getBody();
    }

    public String getAuthorFirstName() {
        return author.FirstName;
    }

    public String getAuthorLastName() {
        return author.LastName;
    }

    /**
     * Falls back to the full name when Nickname is null or empty. For example, FirstName "A" and
     * LastName "B" with an empty Nickname give "A B".
     */
    public String getAuthorNickname() {
        return StringUtils.isNullOrEmpty(author.Nickname) ?
                String.format("%s %s", author.FirstName, author.LastName) :
                author.Nickname;
    }

    public String getAuthorFacebookId() {
        return author.FacebookId;
    }

    public String getTopicName() {
        return post.getTopicName();
    }

    public long getPostId() {
        return post.getPostId();
    }

    public int getUpvoteCount() {
        return post.getUpvoteCount();
    }

    public int getDownvoteCount() {
        return post.getDownvoteCount();
    }

    public int getCommentCount() {
        return post.getCommentCount();
    }

    public boolean hasChildren() {
        return post.getReplies().size() > 0;
    }

    /**
     * Compares the caller's id with the post's app user id. For example, 7 against a post by user
     * 7 gives true.
     */
    public boolean isOwnPost(long appUserId) {
        return appUserId == post.getAppUserId();
    }

    public String getMaxEditionTime() {
        return post.getMaxEditionTime();
    }

    /**
     * Returns a boxed Long, unlike getPostId, so unboxing a null result throws
     * NullPointerException.
     */
    public Long getParentPostId() {
        return post.getParentPostId();
    }

    public long getTopicId() {
        return post.getTopicId();
    }

    /**
     * This method and the four below forward to the PostDto and change its counters in place; they
     * return nothing.
     */
    public void removeOneCommentCount() {
        post.removeOneCommentCount();
    }

    public void removeOneUpvoteCount() {
        post.removeOneUpvoteCount();
    }

    public void removeOneDownvoteCount() {
        post.removeOneDownvoteCount();
    }

    public void addOneDownvoteCount() {
        post.addOneDownvoteCount();
    }

    public void addOneUpvoteCount() {
        post.addOneUpvoteCount();
    }
}
