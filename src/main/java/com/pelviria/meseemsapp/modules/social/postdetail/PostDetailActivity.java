/*
 * Shows a post with its reply thread and a footer for writing a reply, acting as the view side of
 * a presenter contract. onCreate reads the post ids and an optional EditPostViewModel from saved
 * state or intent extras, and builds the Dagger component that injects the presenter and logger.
 * It then wires the footer and the RecyclerView adapter and starts loading. The presenter calls
 * back into the show methods, which fill the adapter, move a shared SweetAlertDialog through
 * progress, success and error states, or open other screens. The nested SendCommentFooterDelegate
 * reacts to scrolling, typing and the send button.
 */
package com.pelviria.meseemsapp.modules.social.postdetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.social.responses.RetrievePostResponse;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.ScreenUtils;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.TopicFeedActivity;
import com.pelviria.meseemsapp.modules.social.postdetail.adapter.PostDetailAdapter;
import com.pelviria.meseemsapp.modules.social.postdetail.data.ReplyPosition;
import com.pelviria.meseemsapp.modules.social.postdetail.di.DaggerPostDetailComponent;
import com.pelviria.meseemsapp.modules.social.postdetail.di.PostDetailModule;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostActivity;
import com.pelviria.meseemsapp.modules.ui.EditText;
import com.pelviria.meseemsapp.ui.stateview.StateViewFactory;
import com.pelviria.ui.widget.stateview.State;
import com.pelviria.ui.widget.stateview.StateView;
import com.pelviria.ui.widget.stateview.listeners.OnBackButtonClickListener;
import com.pelviria.ui.widget.stateview.listeners.OnReloadButtonClickListener;

import javax.inject.Inject;

public class PostDetailActivity extends AppCompatActivity implements PostDetailContract.View, OnReloadButtonClickListener, OnBackButtonClickListener {

    /**
     * Key for the EditPostViewModel both as an intent extra and in saved instance state, so the
     * same lookup in restoreActivityState serves first launch and recreation.
     */
    public static final String EDIT_POST_VIEW_MODEL = "PostDetailActivity.EDIT_POST_VIEW_MODEL";
    private static final String currentScreenName = "PostDetail";
    /**
     * Request codes for startActivityForResult; editing a post and editing a reply both use 188.
     */
    private static final int EDIT_POST_REQUEST_CODE = 188;
    private static final int REPLY_REQUEST_CODE = 186;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.post_comment_body)
    EditText postCommentBody;

    @BindView(R.id.send_comment_button)
    ImageView sendCommentButton;

    @BindView(R.id.relativeLayout)
    RelativeLayout commentFooterRelativeLayout;

    @BindView(R.id.stateview)
    StateView stateView;

    private SweetAlertDialog dialog;

    private SendCommentFooterDelegate sendCommentFooterDelegate;
    private EditPostViewModel viewModel;

    @Inject
    PostDetailContract.Actions presenter;

    /**
     * rootPostId is the post whose thread is shown; focusedReplyId is a reply inside it to scroll
     * to, with 0 meaning none.
     */
    private long rootPostId;
    private long focusedReplyId;
    private PostDetailAdapter adapter;

    @Inject
    AnalyticsEventLogger userActionEventLogger;

    /**
     * Only the view model is attached here; the post ids read by recoverRootPostId must be added
     * to the intent separately, as showCreateReplyScreen does.
     */
    public static Intent createIntent(Context context, EditPostViewModel editPostViewModel) {

        Intent intent = new Intent(context, PostDetailActivity.class);

        if(editPostViewModel != null) {
            intent.putExtra(EDIT_POST_VIEW_MODEL, editPostViewModel);
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over intent extras: on first launch the view model comes from the
        // intent, after recreation from onSaveInstanceState.
        savedInstanceState = getExtras(savedInstanceState);

        restoreActivityState(savedInstanceState);

        setContentView(R.layout.activity_post_detail);

        // Must run before the module is built, because the module is created from rootPostId.
        recoverRootPostId();

        PostDetailModule module;

        // With a view model, the presenter's module also receives the view model's parent post id
        // and post id.
        if (viewModel == null) {
            module = new PostDetailModule(rootPostId, this);
        } else {
            module = new PostDetailModule(rootPostId, this, viewModel.getParentPostId(), viewModel.getPostId());
        }

        DaggerPostDetailComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .postDetailModule(module)
                .build()
                .inject(this);

        // Views are bound after setContentView and injection, and the setup calls below need both:
        // the adapter receives the presenter and logger, and the footer delegate must exist before
        // the scroll listener is added.
        ButterKnife.bind(this, this);

        setupPostCommentFooter();
        setupRecyclerAdapter();
        showLoadingIndicator();
        loadPost();
    }

    private void loadPost() {
        // A missing or root view model loads the post itself; a reply loads via its view model's
        // root post id.
        if (viewModel == null || viewModel.isRoot()) {
            presenter.loadPost();
        } else {
            presenter.loadReplyPost(viewModel.getRootPostId());
        }
    }

    /**
     * After a deletion the thread is reloaded rather than patched in place.
     */
    @Override
    public void showSuccessfulPostDelete() {
        loadPost();
    }

    private void setupPostCommentFooter() {
        sendCommentFooterDelegate = new SendCommentFooterDelegate();

        setupPostCommentBody();

        setupSendCommentButton();
    }

    private void recoverRootPostId() {
        // Two intent layouts: with only "PostId", that id is the root (PostId 42 gives root 42, no
        // focus); with "RootPostId" 42 and "PostId" 57 the root is 42 and reply 57 is focused.
        // Missing extras leave both at 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            rootPostId = getIntent().getExtras().getLong("RootPostId", 0);

            if (rootPostId == 0) {
                rootPostId = getIntent().getExtras().getLong("PostId", 0);
            } else {
                focusedReplyId = getIntent().getExtras().getLong("PostId", 0);
            }
        }
    }

    private Bundle getExtras(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return savedInstanceState;
        }
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            return intent.getExtras();
        }
        return null;
    }

    private void restoreActivityState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(EDIT_POST_VIEW_MODEL)) {
            this.viewModel = savedInstanceState.getParcelable(EDIT_POST_VIEW_MODEL);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored even when null; restoreActivityState then finds the key and reads back null,
        // which keeps the no-view-model paths.
        outState.putParcelable(EDIT_POST_VIEW_MODEL, this.viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes first so the presenter can deliver results, then reloads, which also
        // refreshes the thread when returning from the edit or reply screens.
        this.presenter.subscribe();
        this.loadPost();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.presenter.unsubscribe();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the backward slide to mirror the forward slide used when opening other screens.
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
    }

    @Override
    public void showPostDetail(RetrievePostResponse result) {
        // A response without a topic name falls back to the topic name and id carried in viewModel
        // before the private-topic check uses the id.
        if (StringUtils.isNullOrEmpty(result.Post.getTopicName())) {
            result.Post.setTopicName(this.viewModel.getTopicName());
            result.Post.setTopicId(this.viewModel.getTopicId());
        }

        presenter.checkPrivateTopic(result.Post.getTopicId());

        adapter.addData(result.Post, result.Authors, result.Votes);

        scrollToFocusedReply();
    }

    @Override
    public void showReplyDetail(RetrievePostResponse result) {
        if (StringUtils.isNullOrEmpty(result.Post.getTopicName())) {
            result.Post.setTopicName(this.viewModel.getTopicName());
            result.Post.setTopicId(this.viewModel.getTopicId());
        }

        presenter.checkPrivateTopic(result.Post.getTopicId());

        adapter.addReplyData(rootPostId, result.Post, result.Authors, result.Votes);

        scrollToFocusedReply();
    }

    private void scrollToFocusedReply() {
        // Walks the path to the focused reply: findReplyPosition yields offsets that add up to the
        // final row, and each running total is toggled open before the next step. Offsets 3 and 2
        // toggle rows 3 and 5, then scroll to row 5. With focusedReplyId 0 nothing moves.
        if (focusedReplyId != 0) {
            int position = 0;
            for (ReplyPosition pos : this.adapter.findReplyPosition(focusedReplyId)) {
                position += pos.position;
                toggleReplies(position);
            }

            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void showErrorDisplayedMessage(String errorMessage) {
        // Works on the progress dialog opened by showThatIsSubmittingReply, switching it to an
        // error in place.
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(errorMessage);
    }

    @Override
    public void showNonInteractiveMessage(int id) {
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(id));
    }

    /**
     * Reads the adapter back from the RecyclerView, which holds the same PostDetailAdapter set in
     * setupRecyclerAdapter.
     */
    @Override
    public void toggleReplies(int position) {
        ((PostDetailAdapter) recyclerView.getAdapter()).toggleReplies(position);
    }

    @Override
    public void showEditPostScreen(SubmitPostViewModel submitPostViewModel) {
        Intent intent = SubmitPostActivity.createIntent(this, submitPostViewModel);

        startActivityForResult(intent, EDIT_POST_REQUEST_CODE);

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void showCreateReplyScreen(EditPostViewModel editPostViewModel, long rootPostId) {
        // Opens another instance of this screen for writing the reply; putting rootPostId under
        // "PostId" with no "RootPostId" makes the new instance treat it as its root.
        Intent intent = PostDetailActivity.createIntent(this, editPostViewModel);

        intent.putExtra("PostId", rootPostId);

        startActivityForResult(intent, REPLY_REQUEST_CODE);

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void showInAppBrowserScreen(String source) {
        Intent intent = InAppBrowserActivity.createIntent(this, source);

        startActivity(intent);

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void showTopicScreen(long topicId) {
        Intent intent = new Intent(this, TopicFeedActivity.class);

        intent.putExtra("com.pelviria.meseemsapp.modules.social.feed.topicfeed.TopicIdParam", topicId);

        startActivity(intent);
    }

    @Override
    public void showEditReplyScreen(SubmitPostViewModel submitPostViewModel, long postId) {
        // Uses the same request code as editing a post.
        startActivityForResult(SubmitPostActivity.createIntent(this, submitPostViewModel), EDIT_POST_REQUEST_CODE);

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void showAuthorScreen(long userId, boolean isOwnUser) {
        startActivity(ProfileActivity.createIntent(this, userId, isOwnUser));
    }

    @Override
    public void showPostAsUpvoted(long postId, int position) {
        adapter.showPostAsUpvoted(postId, position);
    }

    @Override
    public void showPostAsDownvoted(long postId, int position) {
        adapter.showPostAsDownvoted(postId, position);
    }

    @Override
    public void showPostWithNoRatingVote(long postId, int position) {
        adapter.showPostWithNoRatingVote(postId, position);
    }

    @Override
    public void showPostAsFavorited(long postId, int position) {
        adapter.showPostAsFavorited(postId, position);
    }

    @Override
    public void showPostAsUnfavorited(long postId, int position) {
        adapter.showPostAsUnfavorited(postId, position);
    }

    @Override
    public void showPostAsReported(long postId, int position) {
        adapter.showPostAsReported(postId, position);
    }

    @Override
    public void showPostAsUnreported(long postId, int position) {
        adapter.showPostAsUnreported(postId, position);
    }

    @Override
    public void showProcessingPostRemoval(long postId, int position) {
        // Removing the root post leaves nothing to show, so the screen closes; any other post is
        // only marked in the adapter.
        if (postId == rootPostId) {
            finish();
        } else {
            adapter.showProcessingPostRemoval(postId, position);
        }
    }

    @Override
    public void showProcessingPostEdition(long postId, int position) {
        adapter.showEditedPost(postId, position);
    }

    @Override
    public void showProcessingPostCreation(long postId, int position) {
        adapter.showInsertedPost(postId, position);
    }

    @Override
    public void updateViewWithCurrentAppUserId(long appUserId) {
        adapter.setCurrentUserId(appUserId);
    }

    @Override
    public void showErrorVotingInOwnPost() {
        showErrorDialog(getString(R.string.cant_vote_in_itself));
    }

    @Override
    public void showErrorRemovingPost() {
        showErrorDialog(getString(R.string.cant_remove_reply));
    }

    @Override
    public void showErrorDialog(String message) {

        // A separate local dialog, so the shared submit dialog field is not replaced.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);

        dialog
                .setTitleText(getString(R.string.error))
                .setContentText(message)
                .showCancelButton(false)
                .setConfirmText(getString(R.string.dialog_ok));

        dialog.show();
    }

    private void showLoadingIndicator() {
        State state = StateViewFactory.createLoadingState();

        stateView.applyState(state);
        stateView.show();
    }

    @Override
    public void hideLoadingIndicator() {
        stateView.dismiss();
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        // The error state's back and reload buttons call back into OnBackButtonClick and
        // OnReloadButtonClick below.
        State state = StateViewFactory.createErrorState(throwable, getBaseContext());

        stateView.setOnBackClickListener(this);
        stateView.setOnReloadClickListener(this);

        stateView.applyState(state);
        stateView.show();
    }

    @Override
    public void showThatWrittenReplyIsInvalid() {
        // The event carries the parent post id, so it is logged only when a view model exists; the
        // shake runs either way.
        if (viewModel != null) {
            userActionEventLogger.log(UserActionAnalyticsEvent.createEvent("shrt_cmment_err_tppd", currentScreenName)
                    .addAttribute("parentPostId", viewModel.getParentPostId())
            );
        }

        YoYo.with(Techniques.Shake).duration(750).playOn(postCommentBody);
    }

    @Override
    public void showSuccessSubmittingReply() {

        // Turns the progress dialog into a success one; when the user dismisses it, the thread is
        // reloaded and the typed reply cleared.
        dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(getString(R.string.sent));

        dialog.setConfirmText(getString(R.string.dialog_ok));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loadPost();
                postCommentBody.getText().clear();
            }
        });
    }

    @Override
    public void showErrorSubmittingReply() {
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.unexpected_error_check_connection));
    }

    @Override
    public void showThatIsSubmittingReply() {

        // Any earlier dialog is closed before the field is replaced, so none is left on screen;
        // the new one cannot be cancelled by the user, and the later success and error calls
        // modify it.
        if (dialog != null) {
            dialog.dismiss();
        }

        this.dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        dialog.setTitleText(getString(R.string.sending_with_suspension_points));

        dialog.setCancelable(false);

        dialog.show();
    }

    private void setupRecyclerAdapter() {
        // The adapter's root id comes from the view model when present, otherwise from the
        // intent-derived rootPostId.
        long rootId;

        if(viewModel == null) {
            rootId = this.rootPostId;
        } else {
            rootId = viewModel.getRootPostId();
        }

        adapter = new PostDetailAdapter(presenter, userActionEventLogger, currentScreenName, focusedReplyId, rootId);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(sendCommentFooterDelegate);
    }

    private void setViewEnabled(boolean enable, View view) {
        // GONE also removes the view from the layout, and disabling stops it taking input while
        // hidden.
        view.setVisibility(enable ? View.VISIBLE : View.GONE);
        view.setEnabled(enable);
    }

    @Override
    public void setFocusOnCommentFooterField() {
        // Stops any running footer slide before shaking the input to draw attention to it.
        commentFooterRelativeLayout.clearAnimation();
        YoYo.with(Techniques.Shake).duration(750).playOn(postCommentBody);
    }

    private void setupPostCommentBody() {
        setViewEnabled(true, postCommentBody);
        postCommentBody.addTextChangedListener(sendCommentFooterDelegate);
    }

    private void setupSendCommentButton() {
        sendCommentButton.setOnClickListener(sendCommentFooterDelegate);
    }

    @Override
    public void disableScreenshot() {
        ScreenUtils.disableScreenshot(this);
    }

    @Override
    public void OnBackButtonClick() {
        onBackPressed();
    }

    @Override
    public void OnReloadButtonClick() {
        stateView.dismiss();
        showLoadingIndicator();
        loadPost();
    }

    /**
     * One object serves as scroll listener, click listener for the send button and text watcher
     * for the input, all reading the activity's fields.
     */
    private final class SendCommentFooterDelegate extends RecyclerView.OnScrollListener implements View.OnClickListener, TextWatcher {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Positive dy, scrolling toward later rows, slides the footer away; zero or negative
            // dy brings it back, so scrolling back up shows it again.
            if (dy > 0) {
                commentFooterRelativeLayout.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.trans_upwards));
                setViewEnabled(false, commentFooterRelativeLayout);
                setViewEnabled(false, postCommentBody);
            } else {
                commentFooterRelativeLayout.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.trans_downwards));
                setViewEnabled(true, commentFooterRelativeLayout);
                setViewEnabled(true, postCommentBody);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onClick(View view) {

            // With a view model, post id 0 means a new reply and any other id means editing that
            // reply; the tap is logged with topic details first. Without a view model the text is
            // always submitted as a new reply.
            if (viewModel != null) {
                userActionEventLogger.log(UserActionAnalyticsEvent.createEvent("sbmt_cmmnt_tppd", currentScreenName)
                        .addAttribute("parentPostId", viewModel.getParentPostId())
                        .addAttribute("topicId", viewModel.getTopicId())
                        .addAttribute("topicName", viewModel.getTopicName())
                );

                if (viewModel.getPostId() == 0) {
                    presenter.submitReply(postCommentBody.getText().toString());
                } else {
                    presenter.editReply(postCommentBody.getText().toString());
                }
            } else {
                presenter.submitReply(postCommentBody.getText().toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whitespace-only text counts as empty: typing "   " hides and disables the send
            // button.
            if (s.toString().trim().length() == 0) {
                setViewEnabled(false, sendCommentButton);
            } else {
                setViewEnabled(true, sendCommentButton);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
