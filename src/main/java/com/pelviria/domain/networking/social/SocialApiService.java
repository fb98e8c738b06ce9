/*
 * Declares the social endpoints as a Retrofit interface, where each method posts its request
 * object as the serialized body. Each path joins the CONTROLLER constant and an action name, so
 * retrieveProfile posts to "Social/RetrieveProfile" relative to the client's base URL. The return
 * type decides what the caller observes. A Single yields one decoded response or an error. A
 * Completable reports only success or failure and discards any body. The two follower calls return
 * an Observable, which emits the single response and then completes. A request is sent only when
 * its returned stream is subscribed, and every stream type here comes from io.reactivex.
 */
package com.pelviria.domain.networking.social;

import com.pelviria.domain.networking.social.requests.DeletePostRequest;
import com.pelviria.domain.networking.social.requests.FollowRequest;
import com.pelviria.domain.networking.social.requests.PostSearchRequest;
import com.pelviria.domain.networking.social.requests.ProfileSearchRequest;
import com.pelviria.domain.networking.social.requests.RetrieveFollowersRequest;
import com.pelviria.domain.networking.social.requests.RetrieveFollowingRequest;
import com.pelviria.domain.networking.social.requests.RetrievePostRequest;
import com.pelviria.domain.networking.social.requests.RetrievePostsRequest;
import com.pelviria.domain.networking.social.requests.RetrieveProfileRequest;
import com.pelviria.domain.networking.social.requests.RetrieveTopicsRequest;
import com.pelviria.domain.networking.social.requests.SubmitPostRequest;
import com.pelviria.domain.networking.social.requests.SubmitReplyRequest;
import com.pelviria.domain.networking.social.requests.SubscribeToTopicRequest;
import com.pelviria.domain.networking.social.requests.SummarySearchRequest;
import com.pelviria.domain.networking.social.requests.TopicSearchRequest;
import com.pelviria.domain.networking.social.requests.TypeAheadSearchRequest;
import com.pelviria.domain.networking.social.requests.UnfollowRequest;
import com.pelviria.domain.networking.social.requests.UnsubscribeFromTopicRequest;
import com.pelviria.domain.networking.social.requests.VoteRequest;
import com.pelviria.domain.networking.social.responses.FollowResponse;
import com.pelviria.domain.networking.social.responses.PostSearchResponse;
import com.pelviria.domain.networking.social.responses.ProfileSearchResponse;
import com.pelviria.domain.networking.social.responses.RetrieveFollowersResponse;
import com.pelviria.domain.networking.social.responses.RetrieveFollowingResponse;
import com.pelviria.domain.networking.social.responses.RetrievePostResponse;
import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.domain.networking.social.responses.RetrieveProfileResponse;
import com.pelviria.domain.networking.social.responses.RetrieveTopicsResponse;
import com.pelviria.domain.networking.social.responses.SubmitPostResponse;
import com.pelviria.domain.networking.social.responses.SubmitReplyResponse;
import com.pelviria.domain.networking.social.responses.SummarySearchResponse;
import com.pelviria.domain.networking.social.responses.TopicSearchResponse;
import com.pelviria.domain.networking.social.responses.TypeAheadSearchResponse;
import com.pelviria.domain.networking.social.responses.UnfollowResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface SocialApiService {

    String CONTROLLER = "Social";
    String RETRIEVE_PROFILE = "RetrieveProfile";
    String RETRIEVE_POSTS = "RetrievePosts";
    String RETRIEVE_POST = "RetrievePost";
    String SUBMIT_POST = "SubmitPost";
    String SUBMIT_REPLY = "SubmitReply";
    String DELETE_POST = "DeletePost";
    String SUBMIT_VOTE = "SubmitVote";
    String UNDO_VOTE = "UndoVote";
    String FOLLOW = "Follow";
    String UNFOLLOW = "Unfollow";
    String RETRIEVE_FOLLOWERS = "RetrieveFollowers";
    String RETRIEVE_FOLLOWING = "RetrieveFollowing";
    String RETRIEVE_TOPICS = "RetrieveTopics";
    String SUBSCRIBE_TO_TOPIC = "SubscribeToTopic";
    String UNSUBSCRIBE_FROM_TOPIC = "UnsubscribeFromTopic";
    String PROFILE_SEARCH = "ProfileSearch";
    String POST_SEARCH = "PostSearch";
    String TOPIC_SEARCH = "TopicSearch";
    String SUMMARY_SEARCH = "SummarySearch";
    String TYPE_AHEAD_SEARCH = "TypeAheadSearch";

    /**
     * The request carries a Token and an AppUserId, and the response bundles an Author profile, a
     * level name and trophies.
     */
    @POST(CONTROLLER + "/" + RETRIEVE_PROFILE)
    Single<RetrieveProfileResponse> retrieveProfile(@Body RetrieveProfileRequest param);

    @POST(CONTROLLER + "/" + RETRIEVE_POSTS)
    Single<RetrievePostsResponse> retrievePosts(@Body RetrievePostsRequest param);

    @POST(CONTROLLER + "/" + RETRIEVE_POST)
    Single<RetrievePostResponse> retrievePost(@Body RetrievePostRequest param);

    @POST(CONTROLLER + "/" + SUBMIT_POST)
    Single<SubmitPostResponse> submitPost(@Body SubmitPostRequest param);

    @POST(CONTROLLER + "/" + SUBMIT_REPLY)
    Single<SubmitReplyResponse> submitReply(@Body SubmitReplyRequest param);

    /**
     * Completable: success means the server answered with a 2xx status; any other status arrives
     * as an error, and a body is never read.
     */
    @POST(CONTROLLER + "/" + DELETE_POST)
    Completable deletePost(@Body DeletePostRequest param);

    /**
     * Votes and their undoing carry the same request; its VoteType tells upvote, downvote,
     * favorite and flag apart.
     */
    @POST(CONTROLLER + "/" + SUBMIT_VOTE)
    Completable submitVote(@Body VoteRequest param);

    /**
     * Takes the same VoteRequest type as submitVote and differs only in the path it posts to.
     */
    @POST(CONTROLLER + "/" + UNDO_VOTE)
    Completable undoVote(@Body VoteRequest param);

    /**
     * Follow and unfollow decode a response object, unlike the topic subscription calls below,
     * which return Completable.
     */
    @POST(CONTROLLER + "/" + FOLLOW)
    Single<FollowResponse> follow(@Body FollowRequest param);

    @POST(CONTROLLER + "/" + UNFOLLOW)
    Single<UnfollowResponse> unfollow(@Body UnfollowRequest param);

    /**
     * Observable rather than Single, but Retrofit still emits just one response and then
     * completes, so subscribers get one item per call and never a stream of pages.
     */
    @POST(CONTROLLER + "/" + RETRIEVE_FOLLOWERS)
    Observable<RetrieveFollowersResponse> retrieveFollowers(@Body RetrieveFollowersRequest param);

    @POST(CONTROLLER + "/" + RETRIEVE_FOLLOWING)
    Observable<RetrieveFollowingResponse> retrieveFollowing(@Body RetrieveFollowingRequest param);

    @POST(CONTROLLER + "/" + RETRIEVE_TOPICS)
    Single<RetrieveTopicsResponse> retrieveTopics(@Body RetrieveTopicsRequest param);

    /**
     * The caller learns only whether the call succeeded or failed, and gets no response data back.
     */
    @POST(CONTROLLER + "/" + SUBSCRIBE_TO_TOPIC)
    Completable subscribeToTopic(@Body SubscribeToTopicRequest param);

    @POST(CONTROLLER + "/" + UNSUBSCRIBE_FROM_TOPIC)
    Completable unsubscribeFromTopic(@Body UnsubscribeFromTopicRequest param);

    /**
     * The five search calls share the Social controller, and each has its own request and response
     * types.
     */
    @POST(CONTROLLER + "/" + PROFILE_SEARCH)
    Single<ProfileSearchResponse> profileSearch(@Body ProfileSearchRequest param);

    @POST(CONTROLLER + "/" + POST_SEARCH)
    Single<PostSearchResponse> postSearch(@Body PostSearchRequest param);

    @POST(CONTROLLER + "/" + TOPIC_SEARCH)
    Single<TopicSearchResponse> topicSearch(@Body TopicSearchRequest param);

    @POST(CONTROLLER + "/" + SUMMARY_SEARCH)
    Single<SummarySearchResponse> summarySearch(@Body SummarySearchRequest param);

    @POST(CONTROLLER + "/" + TYPE_AHEAD_SEARCH)
    Single<TypeAheadSearchResponse> typeAheadSearch(@Body TypeAheadSearchRequest param);

}
