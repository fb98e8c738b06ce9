/*
 * Drives the post detail screen. It loads the root post or a single reply, checks whether a topic
 * is private, and submits or edits reply text, handing each result to a subscriber that updates
 * the view. Per-post actions such as votes, favorites, reports, deletion and author or browser
 * navigation go unchanged to the shared post presenter. Reply toggling, footer focus and topic
 * navigation go straight back to the view. Load and topic-check subscriptions are collected so
 * that unsubscribe can clear them along with the shared presenter's.
 */
package com.pelviria.meseemsapp.modules.social.postdetail;

import com.pelviria.domain.usecases.social.LoadPostDetailUseCase;
import com.pelviria.domain.usecases.social.SubmitPostInput;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;
import com.pelviria.domain.usecases.social.SubmitReplyUseCase;
import com.pelviria.domain.usecases.social.topic.CheckPrivateTopicUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;
import com.pelviria.meseemsapp.modules.social.postdetail.subscribers.CheckPrivateTopicSubscriber;
import com.pelviria.meseemsapp.modules.social.postdetail.subscribers.LoadPostDetailsSubscriber;
import com.pelviria.meseemsapp.modules.social.postdetail.subscribers.LoadReplyDetailsSubscriber;
import com.pelviria.meseemsapp.modules.social.postdetail.subscribers.SubmitReplySubscriber;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class PostDetailPresenter implements PostDetailContract.Actions {

    private final LoadPostDetailUseCase loadPostDetailUseCase;
    private final CheckPrivateTopicUseCase checkPrivateTopicUseCase;
    private final SubmitReplyUseCase submitReplyUseCase;
    private final PostContract.Actions postActions;
    private final PostDetailContract.View view;
    /**
     * Holds the load and private-topic subscriptions, so a single clear in unsubscribe drops all
     * of them. It is created per presenter rather than passed in.
     */
    private final CompositeSubscription subscriptions;
    /**
     * Fixed at construction. loadPost always fetches this id, while loadReplyPost takes its id
     * from the caller.
     */
    private final long rootPostId;
    private final SubmitPostUseCase submitPostUseCase;


    public PostDetailPresenter(PostContract.Actions postActions,
                               LoadPostDetailUseCase loadPostDetailUseCase,
                               CheckPrivateTopicUseCase checkPrivateTopicUseCase,
                               SubmitReplyUseCase submitReplyUseCase,
                               SubmitPostUseCase submitPostUseCase,
                               PostDetailContract.View view,
                               long rootPostId) {

        this.loadPostDetailUseCase = loadPostDetailUseCase;
        this.checkPrivateTopicUseCase = checkPrivateTopicUseCase;
        this.submitReplyUseCase = submitReplyUseCase;
        this.submitPostUseCase = submitPostUseCase;
        this.subscriptions = new CompositeSubscriptionSetImpl();

        this.postActions = postActions;
        this.view = view;

        this.rootPostId = rootPostId;
    }

    @Override
    public void loadReplyPost(long id) {
        // Uses the same use case and user token as loadPost, but with LoadReplyDetailsSubscriber,
        // so a reply result is handled apart from the root post.
        subscriptions.add(loadPostDetailUseCase.execute(PelviRiaAccountSDK.getUserToken(), id).subscribe(
                new LoadReplyDetailsSubscriber(view)
        ));
    }

    /**
     * Loads the root post of this screen.
     */
    @Override
    public void loadPost() {
        // The token is read from the account SDK on every call, so a reload uses whatever session
        // is current at that moment.
        subscriptions.add(loadPostDetailUseCase.execute(PelviRiaAccountSDK.getUserToken(), rootPostId).subscribe(
                new LoadPostDetailsSubscriber(view)
        ));
    }

    @Override
    public void toggleReplies(int position) {
        view.toggleReplies(position);
    }

    @Override
    public void setFocusOnCommentFooterField(){
        view.setFocusOnCommentFooterField();
    }

    @Override
    public void subscribe() {
        // Only the shared post presenter is subscribed here. Nothing is loaded, so the screen must
        // call loadPost or loadReplyPost itself.
        postActions.subscribe();
    }

    @Override
    public void checkPrivateTopic(long topicId) {
        subscriptions.add(checkPrivateTopicUseCase.execute(topicId).subscribe(new CheckPrivateTopicSubscriber(view)));
    }

    @Override
    public void unsubscribe() {
        // Local subscriptions, both the loads and the topic check, are cleared before the shared
        // presenter is unsubscribed.
        subscriptions.clear();
        postActions.unsubscribe();
    }

    @Override
    public void deletePost(long postId, int position) {
        postActions.deletePost(postId, position);
    }

    @Override
    public void editPost(SubmitPostViewModel data) {
        postActions.editPost(data);
    }

    @Override
    public void replyPost(EditPostViewModel data, long postId) {
        postActions.replyPost(data, postId);
    }

    @Override
    public void editReply(SubmitPostViewModel data, long postId) {
        postActions.editReply(data, postId);
    }

    @Override
    public void unfavoritePost(long postId, int position) {
        postActions.unfavoritePost(postId, position);
    }

    @Override
    public void favoritePost(long postId, int position, long topicId) {
        postActions.favoritePost(postId, position, topicId);
    }

    @Override
    public void unreportPost(long postId, int position) {
        postActions.unreportPost(postId, position);
    }

    @Override
    public void reportPost(long postId, int position, long topicId) {
        postActions.reportPost(postId, position, topicId);
    }

    @Override
    public void navigateToAuthorScreen(long authorId, boolean isCurrentUser) {
        postActions.navigateToAuthorScreen(authorId, isCurrentUser);
    }

    @Override
    public void navigateToInAppBrowserScreen(String url) {
        postActions.navigateToInAppBrowserScreen(url);
    }

    @Override
    public void navigateToTopic(long id) {
        // Unlike the other navigation calls, topic navigation is not forwarded to the shared
        // presenter; the view handles it directly.
        view.showTopicScreen(id);
    }

    @Override
    public void upvotePost(long postId, int position, long topicId) {
        postActions.upvotePost(postId, position, topicId);
    }

    @Override
    public void downvotePost(long postId, int position, long topicId) {
        postActions.downvotePost(postId, position, topicId);
    }

    @Override
    public void removeRatingVote(long postId, int position) {
        postActions.removeRatingVote(postId, position);
    }

    @Override
    public void submitReply(String body) {
        // This subscription is not added to subscriptions, so clearing them in unsubscribe does
        // not reach it.
        submitReplyUseCase.execute(PelviRiaAccountSDK.getUserToken(), body).subscribe(
                new SubmitReplySubscriber(view));
    }

    @Override
    public void editReply(String body) {
        // Builds the input from the current token and the new text, with null as the third
        // argument. It reuses SubmitReplySubscriber, so an edit reports to the view through the
        // same subscriber type as a new reply.
        SubmitPostInput submitPostInput = new SubmitPostInput(PelviRiaAccountSDK.getUserToken(), body, null);
        submitPostUseCase.execute(submitPostInput).subscribe(new SubmitReplySubscriber(view));
    }

}
