/*
 * Keeps loaded posts in memory for the feed. An ordered list gives positions, hash maps keyed by
 * post id hold votes, favorites and reports, and a map keyed by user id holds authors. Adapter
 * positions are shifted by a fixed offset before indexing the list, so leading rows such as a
 * header can sit above the posts. Most methods are synchronized on the instance; getCurrentUserId
 * and setCurrentUserId are not.
 */
package com.pelviria.meseemsapp.modules.social.feed.data;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostListDataSourceInMemoryImpl implements PostListDataSource {
    private Map<Long, PostDto> postMap;
    private Map<Long, VoteDto> upvoteMap;
    private Map<Long, VoteDto> downvoteMap;
    private Map<Long, VoteDto> favoriteMap;
    private Map<Long, VoteDto> reportMap;
    private Map<Long, AuthorDto> authorMap;

    private List<PostDto> postList;
    /**
     * Rows before the first post; subtracted from every position before indexing postList.
     */
    private int postPositionOffset;

    private long currentUserId;

    public PostListDataSourceInMemoryImpl(int postPositionOffset) {
        this.postPositionOffset = postPositionOffset;
        emptyPosts();
    }

    /**
     * Replaces each collection with a new empty one, so clearPosts drops all posts, authors and
     * vote state at once.
     */
    private void emptyPosts(){
        authorMap = new HashMap<>();
        postMap = new HashMap<>();
        upvoteMap = new HashMap<>();
        downvoteMap = new HashMap<>();
        favoriteMap = new HashMap<>();
        reportMap = new HashMap<>();
        postList = new ArrayList<>();
    }

    /**
     * Example: offset 1, adapter position 3 gives list index 2; positions below the offset give
     * negative indexes.
     */
    private int postListPosition(int position){
        return position - postPositionOffset;
    }

    @Override
    public synchronized PostDto post(int position) {

        return postList.get(postListPosition(position));
    }

    @Override
    public synchronized boolean hasUpvote(int position) {
        long postId = post(position).getPostId();

        return upvoteMap.containsKey(postId);
    }

    @Override
    public synchronized boolean hasDownvote(int position) {
        long postId = post(position).getPostId();

        return downvoteMap.containsKey(postId);
    }

    @Override
    public synchronized boolean isFavorited(int position) {
        long postId = post(position).getPostId();

        return favoriteMap.containsKey(postId);
    }

    @Override
    public synchronized boolean isReported(int position) {
        long postId = post(position).getPostId();

        return reportMap.containsKey(postId);
    }

    @Override
    public synchronized AuthorDto author(int position) {
        long appUserId = post(position).getAppUserId();

        return authorMap.get(appUserId);
    }

    @Override
    public synchronized void addPosts(List<PostDto> postList, List<AuthorDto> authorList, List<VoteDto> voteList) {
        this.postList.addAll(postList);

        for (PostDto post : postList) {
            postMap.put(post.getPostId(), post);
        }

        for (AuthorDto author : authorList) {
            authorMap.put(author.AppUserId, author);
        }

        // Vote state per post: 10 upvote, 20 downvote, 30 favorite, 40 report
        for (VoteDto vote : voteList) {
            PostDto post = postMap.get(vote.PostId);

            switch (vote.VoteType) {
                case 10:
                    upvoteMap.put(vote.PostId, vote);

                    post.removeOneUpvoteCount();

                    break;
                case 20:
                    downvoteMap.put(vote.PostId, vote);

                    post.removeOneDownvoteCount();
                    break;
                case 30:
                    favoriteMap.put(vote.PostId, vote);
                    break;
                case 40:
                    reportMap.put(vote.PostId, vote);
                    break;
            }
        }
    }

    @Override
    public synchronized int postsCount() {
        return postList.size();
    }

    @Override
    public synchronized void clearPosts() {
        emptyPosts();
    }

    @Override
    public synchronized void removePost(long postId) {
        postMap.remove(postId);

        int postListIndex = 0;
        for (PostDto post : postList) {
            if (post.getPostId() == postId) {
                break;
            }

            postListIndex++;
        }

        if (postListIndex < postList.size()) {
            postList.remove(postListIndex);
        }
    }

    @Override
    public synchronized boolean isPostWithIdInPosition(long postId, int postListPosition) {
        postListPosition = postListPosition(postListPosition);

        if (postListPosition >= 0 && postListPosition < postList.size()) {
            PostDto post = postList.get(postListPosition);

            return post.getPostId() == postId;
        }

        return false;
    }

    @Override
    public synchronized void markPostAsUpvoted(long postId) {
        downvoteMap.remove(postId);

        upvoteMap.put(postId, VoteDto.createUpvote(postId));
    }

    @Override
    public synchronized void markPostAsDownvoted(long postId) {
        upvoteMap.remove(postId);

        downvoteMap.put(postId, VoteDto.createDownvote(postId));
    }

    @Override
    public synchronized void removePostRatingVote(long postId) {
        downvoteMap.remove(postId);
        upvoteMap.remove(postId);
    }

    @Override
    public synchronized void markPostAsFavorited(long postId) {
        favoriteMap.put(postId, VoteDto.createFavoriteVote(postId));
    }

    @Override
    public synchronized void markPostAsUnfavorited(long postId) {
        favoriteMap.remove(postId);
    }

    @Override
    public synchronized void markPostAsReported(long postId) {
        reportMap.put(postId, VoteDto.createFavoriteVote(postId));
    }

    @Override
    public synchronized void markPostAsUnreported(long postId) {
        reportMap.remove(postId);
    }

    public long getCurrentUserId() {
        return currentUserId;
    }

    @Override
    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    public synchronized boolean isOwnPost(int postListPosition) {
        return author(postListPosition).AppUserId == currentUserId;
    }
}
