/*
 * Shows one FAQ entry and lets the user vote on it or ask to send feedback about it. Dependencies
 * are injected in onAttach; onCreateView then binds the views, covers them with a loading state
 * and asks the presenter to load the ids from the arguments, and the presenter answers through
 * showContent, showErrorMessage or hideLoadingIndicator. The user's vote is kept in
 * currentContentVote, which the click handlers move between NONE, UPVOTE and DOWNVOTE and send to
 * the presenter after updating the icons. The feedback button asks the presenter to verify that
 * feedback may be sent, and navigateToFeedbackScreen and showFeedbackUnavailable are the view
 * callbacks for the two results.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.FaqContentModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.di.DaggerFaqContentComponent;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.di.FaqContentModule;
import com.pelviria.meseemsapp.modules.account.sendFeedback.SendFeedbackActivity;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.ui.stateview.StateViewFactory;
import com.pelviria.ui.dialog.Dialog;
import com.pelviria.ui.widget.stateview.State;
import com.pelviria.ui.widget.stateview.StateView;
import com.pelviria.ui.widget.stateview.listeners.OnBackButtonClickListener;
import com.pelviria.ui.widget.stateview.listeners.OnReloadButtonClickListener;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class FaqContentFragment extends Fragment implements FaqContentContract.View,
        OnReloadButtonClickListener, OnBackButtonClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    public static final String CONTENT_ID = "contentId";
    public static final String PARENT_ID = "parentId";

    /**
     * Screen name attached to every analytics event this fragment logs.
     */
    private final String screenName = "FaqContent";

    @BindView(R.id.single_message_view)
    StateView stateView;
    @BindView(R.id.textview_faqcontent_parenttitle)
    TextView sectionTitle;
    @BindView(R.id.textview_faqcontent_title)
    TextView contentTitleText;
    @BindView(R.id.textview_faqcontent_content)
    TextView contentText;
    @BindView(R.id.imageview_faqcontent_upvote)
    ImageView upvote;
    @BindView(R.id.imageview_faqcontent_downvote)
    ImageView downvote;
    @BindView(R.id.textview_faqcontent_votemessage)
    TextView contentVoteMessage;
    @BindView(R.id.view_faqcontent_votebar)
    View voteBarView;
    @BindView(R.id.feedback_option_button)
    View feedbackOptionButton;

    /**
     * Set by injection in onAttach, and must be present before onCreateView calls loadContent.
     */
    @Inject
    FaqContentContract.Actions presenter;

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    /**
     * The ids start from the arguments and are replaced by the ones in the loaded model; reload
     * and vote calls reuse them.
     */
    private String contentId;
    private String parentId;
    /**
     * Holds a FaqContentVoteType value: it starts at NONE (0), is set from the model, and then
     * changes on each vote click.
     */
    private int currentContentVote;
    /**
     * Built as parent title, a colon, two spaces and the title; it stays null until showContent
     * runs.
     */
    private String contentTitle;

    /**
     * Both ids go into the arguments bundle so that they survive when the system recreates the
     * fragment.
     */
    public static FaqContentFragment newInstance(String contentId, String parentId) {
        FaqContentFragment fragment = new FaqContentFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT_ID, contentId);
        args.putString(PARENT_ID, parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, so the presenter and logger already exist when
        // the view is built; the module receives this fragment as its view.
        DaggerFaqContentComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .faqContentModule(new FaqContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This pairs with the injection in onAttach: the presenter is told to unsubscribe when the
        // fragment detaches.
        presenter.unsubscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq_content, container, false);
        // Fills the @BindView fields; every view access below depends on this call.
        ButterKnife.bind(this, view);

        // The loading state is shown before the request so that it covers the screen until
        // showContent or showErrorMessage replaces it. With no arguments nothing is requested and
        // the indicator stays up.
        showLoadingIndicator();
        Bundle args = getArguments();

        if (args != null) {
            contentId = args.getString(CONTENT_ID);
            parentId = args.getString(PARENT_ID);
            presenter.loadContent(contentId, parentId);
        }
        // Enables the feedback button and fades its background over 1000 ms.
        setupFeedbackOptionButton(1000);
        return view;
    }

    @Override
    public void showContent(FaqContentModel faqContentModel) {
        stateView.dismiss();
        contentId = faqContentModel.getId();
        parentId = faqContentModel.getParentId();
        currentContentVote = faqContentModel.getUserVote();
        // Example: parent title "Pelvic floor" and title "Exercises" give "Pelvic floor:
        // Exercises", which is later used as the feedback title.
        contentTitle = faqContentModel.getParentTitle() + ":  " + faqContentModel.getTitle();

        sectionTitle.setText(faqContentModel.getParentTitle());
        contentTitleText.setText(faqContentModel.getTitle());
        contentText.setText(faqContentModel.getContent());

        // Only the icons and the message change here; currentContentVote was set above, so the
        // next click is compared against the stored vote.
        setupVoteBar(faqContentModel.getUserVote());
    }

    @Override
    public void showErrorMessage(Throwable error) {
        State errorState = StateViewFactory.createErrorState(error, getContext());
        // This fragment handles the back and reload buttons of the error state.
        stateView.setOnBackClickListener(this);
        stateView.setOnReloadClickListener(this);
        stateView.applyState(errorState);
        stateView.show();
    }

    private void showLoadingIndicator() {
        State loadingState = StateViewFactory.createLoadingState();
        stateView.applyState(loadingState);
        stateView.show();
    }

    @Override
    public void hideLoadingIndicator() {
        stateView.setVisibility(View.GONE);
    }

    /**
     * Shows a stored vote without animation: UPVOTE and DOWNVOTE highlight their icon and thank
     * the user, and any other value, NONE included, shows both icons as inactive.
     */
    private void setupVoteBar(int userVote) {
        switch (userVote) {
            case FaqContentVoteType.UPVOTE:
                contentVoteMessage.setText(R.string.faq_content_vote_thanks_message);
                upvote.setImageResource(R.drawable.ic_faq_upvote_green);
                break;
            case FaqContentVoteType.DOWNVOTE:
                contentVoteMessage.setText(R.string.faq_content_vote_thanks_message);
                downvote.setImageResource(R.drawable.ic_faq_downvote_red);
                break;
            default:
                upvote.setImageResource(R.drawable.ic_faq_upvote);
                downvote.setImageResource(R.drawable.ic_faq_downvote);
                break;
        }
    }

    /**
     * Fades the icon and the message in over 400 ms while their content is swapped; the text and
     * image are set right after the animations start.
     */
    private void showVoteAnimation(final ImageView voteImage, final int voteImageDrawableRes, final int voteMessageRes) {
        YoYo.with(Techniques.FadeIn)
                .duration(400)
                .playOn(voteImage);
        YoYo.with(Techniques.FadeIn)
                .duration(400)
                .playOn(contentVoteMessage);


        contentVoteMessage.setText(voteMessageRes);
        voteImage.setImageResource(voteImageDrawableRes);
    }

    /**
     * Clears the visible vote and resets the stored vote to NONE, so the next click on either icon
     * casts a new vote.
     */
    private void showInactiveVoteIcons() {
        downvote.setImageResource(R.drawable.ic_faq_downvote);
        upvote.setImageResource(R.drawable.ic_faq_upvote);
        contentVoteMessage.setText(R.string.faq_content_vote_message);
        currentContentVote = FaqContentVoteType.NONE;
    }

    @OnClick(R.id.imageview_faqcontent_upvote)
    public void clickOnUpVote() {

        // Clicking an upvote that is already active withdraws it; otherwise the vote switches to
        // UPVOTE from NONE or from DOWNVOTE.
        if (currentContentVote == FaqContentVoteType.UPVOTE) {
            showInactiveVoteIcons();
            presenter.unvoteContent(contentId, parentId);
        } else {
            showActiveUpVoteIcon();
            // showActiveUpVoteIcon has just set currentContentVote to UPVOTE, so the presenter
            // receives 1; swapping these two lines would send the old vote.
            presenter.voteContent(contentId, parentId, currentContentVote);
        }
    }

    @OnClick(R.id.imageview_faqcontent_downvote)
    public void clickOnDownVote() {

        // Mirror of clickOnUpVote for the downvote icon.
        if (this.currentContentVote == FaqContentVoteType.DOWNVOTE) {
            showInactiveVoteIcons();
            presenter.unvoteContent(contentId, parentId);
        } else {
            showActiveDownVoteIcon();
            // currentContentVote is already DOWNVOTE (2) at this point.
            presenter.voteContent(contentId, parentId, currentContentVote);
        }
    }

    @Override
    public void navigateToFeedbackScreen() {
        // The title is only known once the content has been loaded
        if (contentTitle != null && !contentTitle.isEmpty()) {
            userActionsEventLogger.log(
                    UserActionAnalyticsEvent.createEvent("nvgt_to_faq_fdbck_tppd", screenName)
                            .addAttribute("feedbackTitle", contentTitle));
            startActivity(SendFeedbackActivity.newIntent(getContext(), contentTitle));
        }
    }

    /**
     * The button's background must be a TransitionDrawable or the cast throws ClassCastException;
     * startTransition plays it from its first layer to its second over duration milliseconds.
     */
    private void setupFeedbackOptionButton(int duration) {
        feedbackOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only requests the check; navigation or the unavailable dialog comes from
                // the view callbacks.
                presenter.verifySentFeedback();
            }
        });
        feedbackOptionButton.setEnabled(true);
        TransitionDrawable transitionDrawable = (TransitionDrawable) feedbackOptionButton.getBackground();
        transitionDrawable.startTransition(duration);
    }

    private void showActiveUpVoteIcon() {
        showVoteAnimation(upvote, R.drawable.ic_faq_upvote_green, R.string.faq_content_vote_thanks_message);
        downvote.setImageResource(R.drawable.ic_faq_downvote);
        currentContentVote = FaqContentVoteType.UPVOTE;
    }

    private void showActiveDownVoteIcon() {
        showVoteAnimation(downvote, R.drawable.ic_faq_downvote_red, R.string.faq_content_vote_thanks_message);
        upvote.setImageResource(R.drawable.ic_faq_upvote);
        currentContentVote = FaqContentVoteType.DOWNVOTE;
    }

    @Override
    public void showFeedbackUnavailable(Date nextFeedbackDate) {
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("faq_fdbck_not_available_tppd", screenName)
                        .addAttribute("feedbackTitle", contentTitle));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nextFeedbackDate);
        // Calendar.MONTH counts from 0, so a date in March yields 2 and is shown as 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The arguments go in the order day, month, hour, minute, in the default time zone used by
        // Calendar.getInstance, so the format string must take four integers in that order.
        String message = String.format(getString(R.string.next_feedback_available_on), day, month, hour, minute);
        Dialog dialog = new Dialog.Builder()
                .withMessage(message)
                .withTitle(getString(R.string.unavailable))
                .withPositiveButtonText(getString(R.string.dialog_ok))
                .build();
        dialog.setCancelable(true);
        dialog.show(getActivity());
    }

    @Override
    public void OnBackButtonClick() {
        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, so the back press is forwarded
        // only while the fragment is attached.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void OnReloadButtonClick() {
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("faq_error_connection_tppd", screenName));
        // The error state is hidden and replaced by the loading state before the same ids are
        // requested again.
        stateView.setVisibility(View.GONE);
        showLoadingIndicator();
        presenter.loadContent(contentId, parentId);
    }
}
