/*
 * Hosts the screen for writing a new post in a topic. It restores a SubmitPostViewModel from saved
 * state or the launch intent, builds its dependencies, binds its views and places a
 * ComposePostFragment for the post body. On each resume it asks the presenter for profile data and
 * the current topic; the presenter answers through the SubmitPostContract.View methods here, which
 * fill the views and drive one shared progress, success or error dialog. Choosing another topic
 * goes through a screen started for a result. The post is sent when didSetPostMessage receives the
 * text.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.submitpost.di.DaggerSubmitPostComponent;
import com.pelviria.meseemsapp.modules.social.submitpost.di.SubmitPostModule;
import com.pelviria.meseemsapp.modules.social.submitpost.fragments.ComposePostFragment;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.TopicSelectionFullListActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionSubscribedList.TopicSelectionSubscribedListRouter;
import com.pelviria.ui.dialog.dynamicalSweetAlertDialog.DynamicalSweetAlertDialog;

import javax.inject.Inject;

public class SubmitPostActivity extends AppCompatActivity implements SubmitPostContract.View {

    /**
     * Screen name attached to each analytics event logged from this screen.
     */
    public static final String CURRENT_SCREEN_NAME = "PostCreation";
    /**
     * The same key is used for the launch intent extra and the saved instance state, so
     * restoreActivityState can read either source with one lookup.
     */
    public static final String SUBMIT_POST_VIEW_MODEL = "SubmitPostActivity.SUBMIT_POST_VIEW_MODEL";

    @BindView(R.id.textview_post_group)
    TextView postGroupTextView;
    @BindView(R.id.view_post_group)
    View postGroupView;

    @BindView(R.id.profile_img)
    ImageView imageView;
    @BindView(R.id.new_post_name)
    TextView usernameTextView;

    /**
     * Set only from a restored view model and passed to SubmitPostModule, so it must be filled
     * before injection in onCreate. It stays null when no view model was supplied.
     */
    private Long postId;

    /**
     * One dialog field serves the progress, success and error states. showIsSubmittingPost
     * dismisses the current dialog before creating a new one, while the success and error paths
     * change its type in place.
     */
    private DynamicalSweetAlertDialog dialog;

    @Inject
    SubmitPostContract.Actions presenter;

    @Inject
    AnalyticsEventLogger userActionEventLogger;

    /**
     * Starts as an empty model so that calls such as getTopicId have an object to work on when
     * nothing is passed in; restoreActivityState may replace it.
     */
    private SubmitPostViewModel viewModel = SubmitPostViewModel.Builder.newBuilder().build();

    /**
     * A null view model adds no extra, and restoreActivityState then keeps the empty view model.
     */
    public static Intent createIntent(final Context context, final SubmitPostViewModel submitPostViewModel) {
        final Intent intent = new Intent(context, SubmitPostActivity.class);
        if (submitPostViewModel != null) {
            intent.putExtra(SUBMIT_POST_VIEW_MODEL, submitPostViewModel);
        }
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring must come first: the component built below needs postId from the restored
        // model, and showComposePostScreen reads the body from it.
        this.restoreActivityState(savedInstanceState);
        this.setContentView(R.layout.activity_submitpost);
        this.setTitle(this.getString(R.string.new_post));

        //Initialize dependency container
        DaggerSubmitPostComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .submitPostModule(new SubmitPostModule(this, postId))
                .build().inject(this);

        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before configureViews, which sets a listener on postGroupView.
        ButterKnife.bind(this);

        this.configureToolbar();
        this.configureViews();
        this.showComposePostScreen();
    }

    private void configureViews() {
        postGroupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_grp_slctn_to_pst_tppd", CURRENT_SCREEN_NAME));
                showTopicSelectionScreen();
            }
        });
    }

    private void showComposePostScreen() {
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so re-creating the activity does
        // not stack a second compose fragment over the first. The new fragment is built from the
        // current body and post id.
        fragmentTransaction.replace(R.id.fragment, ComposePostFragment.getInstance(viewModel.getPostBody(), viewModel.getPostId()));
        fragmentTransaction.commit();
    }

    private void configureToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close);
        }
    }

    @Override
    public void onBackPressed() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // When the fragment back stack is empty, the activity finishes with a slide-down exit
        // animation. super.onBackPressed runs in either case.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() == 0) {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_down);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up button, which shows a close icon, behaves exactly like the back
                // button.
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void restoreActivityState(final Bundle savedInstanceState) {

        final Bundle searchBundle;

        // Saved state takes priority over the launch intent, so after re-creation the edited model
        // is used rather than the original extra. With neither source, an empty bundle leaves the
        // default model in place.
        if (savedInstanceState == null) {
            if (getIntent().getExtras() != null) {
                searchBundle = getIntent().getExtras();
            } else {
                searchBundle = new Bundle();
            }
        } else {
            searchBundle = savedInstanceState;
        }

        if (searchBundle.containsKey(SUBMIT_POST_VIEW_MODEL)) {
            viewModel = searchBundle.getParcelable(SUBMIT_POST_VIEW_MODEL);
            // postId is taken only when the stored model is non-null.
            if (viewModel != null) {
                postId = viewModel.getPostId();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so profile data and the topic are loaded again after returning
        // from topic selection or from the background.
        presenter.loadProfileInformation();
        presenter.loadTopicInformation(viewModel.getTopicId());
        presenter.subscribe();
    }

    @Override
    public void showProfilePicture(final String pictureUrl) {
        // A null or empty URL loads the placeholder drawable directly, cropped to a circle in the
        // same way as a real picture.
        if (pictureUrl != null && !pictureUrl.isEmpty()) {
            Glide.with(this)
                    .load(pictureUrl)
                    .placeholder(R.drawable.placeholder_imgprofile)
                    .circleCrop()
                    .into(imageView);
        } else{
            Glide.with(this)
                    .load(R.drawable.placeholder_imgprofile)
                    .circleCrop()
                    .into(imageView);
        }
    }

    @Override
    public void showProfileFullname(final String fullName) {
        usernameTextView.setText(fullName);
    }

    @Override
    public void showIsSubmittingPost(final boolean isSubmitting) {
        // Any earlier dialog is dismissed first. Calling with false therefore only closes the
        // progress dialog, and calling with true replaces it with a new one that the user cannot
        // cancel.
        if (dialog != null) {
            dialog.dismiss();
        }
        if(isSubmitting){
            // 5: progress dialog type
            dialog = new DynamicalSweetAlertDialog(this, 5);
            dialog.setCancelable(false);
            dialog.setContentText(this.getString(R.string.sending_with_suspension_points));
            dialog.show();
        }
    }

    @Override
    public void showSuccessSubmittingScreen() {
        // 2: success dialog type
        if (dialog == null) {
            dialog = new DynamicalSweetAlertDialog(this, 2);
        }
        // Changing the type in place turns an open progress dialog into the success message,
        // instead of opening a second dialog.
        dialog.changeAlertType(2);
        dialog.setContentText(getString(R.string.post_sent));
        dialog.setTitleText(getString(R.string.success));
        dialog.setConfirmText(getString(R.string.dialog_ok));
        // Finishing is tied to dismissal, so the screen closes only after the success dialog goes
        // away.
        dialog.setOnDismissListener(dialogInterface -> {
            final Intent intent = new Intent();
            intent.putExtra(SUBMIT_POST_VIEW_MODEL, viewModel);
            finish();
        });
    }

    @Override
    public void showErrorSubmittingPost(final String errorMessage) {
        // 3: alert type used for submission errors
        if (dialog == null) {
            dialog = new DynamicalSweetAlertDialog(this, 3);
        }
        // As on the success path, an open progress dialog becomes the error message in place.
        dialog.changeAlertType(3);
        dialog.setTitleText(getString(R.string.error));
        dialog.setContentText(errorMessage);
        // Confirming logs the dismissal and closes the dialog with its animation; the activity
        // stays open.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                userActionEventLogger.log(UserActionAnalyticsEvent.createEvent("submit_post_error_dialog_dismissed", CURRENT_SCREEN_NAME));
                sweetAlertDialog.dismissWithAnimation();
            }
        });
    }

    @Override
    public void showGenericErrorMessage() {
        // A generic failure reuses the submission error dialog with the connection failure text.
        this.showErrorSubmittingPost(getString(R.string.connection_fail_message));
    }

    @Override
    public void showTopicInformation(TopicModel topicModel) {
        postGroupTextView.setText(topicModel.getName());
    }

    private void showTopicSelectionScreen() {
        Intent intent =  TopicSelectionSubscribedListRouter.createIntent(this);
        intent.putExtra("SUBMIT_DIRECTION", "RETURN_TO_SUBMIT");
        // 78: request code for the topic selection screen
        startActivityForResult(intent, 78);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public void didSetPostMessage(String postMessage) {
        // The body is stored in the view model before sending, so onSaveInstanceState includes it.
        viewModel.setPostBody(postMessage);
        submitPost();
    }

    private void submitPost() {
        // The topic id and name go along as event attributes, so the log records which topic the
        // post was sent to.
        userActionEventLogger.log(UserActionAnalyticsEvent.createEvent("sbmt_pst_tppd", CURRENT_SCREEN_NAME)
                .addAttribute("topicId", viewModel.getTopicId())
                .addAttribute("topicName", viewModel.getTopicName()));

        // Only the body and topic id are passed; the presenter adds the user token.
        presenter.submitPost(viewModel.getPostBody(), viewModel.getTopicId());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Saving the model here is what lets restoreActivityState prefer saved state over the
        // intent after re-creation.
        if (viewModel != null) {
            outState.putParcelable(SUBMIT_POST_VIEW_MODEL, viewModel);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // TOPIC_SELECTED_RESULT_CODE: topic selection returned to this screen
        if (requestCode == 78 && resultCode == TopicSelectionFullListActivity.TOPIC_SELECTED_RESULT_CODE){
            // Reached only for request code 78, which showTopicSelectionScreen uses, together with
            // the topic-selected result code.
            final Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("TopicId")) {
                final long updatedTopicId = bundle.getLong("TopicId");
                viewModel.setTopicId(updatedTopicId);
            }
            // Runs even when the bundle has no TopicId, so the label is refreshed with the topic
            // id already in the model.
            presenter.loadTopicInformation(viewModel.getTopicId());
        }

    }
}
