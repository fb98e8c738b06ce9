/*
 * Shows one level of the FAQ as a list. It reads the item and parent ids from its arguments, asks
 * the injected presenter to load the entries, and appends each delivered item to a FaqAdapter. A
 * StateView lies over the list for the loading, error and not-found states, and its back and
 * reload buttons are wired to this fragment. The latest appended item sets the title used when the
 * user opens the feedback screen. Injection runs in onAttach, before onCreateView, because
 * building the adapter needs the logger.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.FaqItemModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.faq.FaqRouter;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.FaqAdapter;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.di.DaggerFaqItemListComponent;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.di.FaqItemListModule;
import com.pelviria.meseemsapp.modules.account.sendFeedback.SendFeedbackActivity;
import com.pelviria.meseemsapp.modules.ui.FixableLayoutManager;
import com.pelviria.meseemsapp.ui.stateview.StateViewFactory;
import com.pelviria.ui.dialog.Dialog;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.ui.widget.stateview.State;
import com.pelviria.ui.widget.stateview.StateView;
import com.pelviria.ui.widget.stateview.listeners.OnBackButtonClickListener;
import com.pelviria.ui.widget.stateview.listeners.OnReloadButtonClickListener;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class FaqItemListFragment extends Fragment
        implements FaqItemListContract.View, OnReloadButtonClickListener, OnBackButtonClickListener {

    /**
     * Argument key that only the no-argument newInstance sets, so a fragment made from ids reads
     * it as false and gets no header.
     */
    public static final String IS_HEADER_ENABLED = "isHeaderEnabled";
    public static final String ITEM_ID = "itemId";
    public static final String PARENT_ID = "parentId";
    public static final String TAG = "FaqItemList";


    @Inject
    FaqItemListContract.Actions presenter;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    @BindView(R.id.recyclerview_faq_items)
    RecyclerView recyclerView;

    @BindView(R.id.single_message_view)
    StateView stateView;

    private FaqAdapter faqAdapter;
    private boolean isHeaderEnabled;
    private final String screenName = TAG;
    /**
     * appendFaqItem builds this as "parent: item". It stays null until an item arrives, and while
     * it is null navigateToFeedbackScreen does nothing.
     */
    private String itemTitle;
    private String itemId;
    private String parentId;

    public FaqItemListFragment() {
        // Required empty public constructor
    }

    /**
     * Top-level entry that stores no ids. onCreateView then calls loadFaqItems(null, null), since
     * Bundle.getString returns null for a missing key.
     */
    public static FaqItemListFragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean(IS_HEADER_ENABLED, true);
        FaqItemListFragment itemListFragment = new FaqItemListFragment();
        itemListFragment.setArguments(args);
        return itemListFragment;
    }

    /**
     * Creates a new instance of the FaqItemListFragment, initialized with the provided parameters.
     *
     * @param itemId   The Id of the faq item
     * @param parentId The parent Id of faq item
     * @return The newly created instance of this fragment.
     */
    public static FaqItemListFragment newInstance(String itemId, String parentId) {

        Bundle args = new Bundle();

        args.putString(ITEM_ID, itemId);
        args.putString(PARENT_ID, parentId);

        FaqItemListFragment fragment = new FaqItemListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fills presenter and userActionsEventLogger. This must run before onCreateView, which
        // reads both.
        DaggerFaqItemListComponent
                .builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .faqItemListModule(new FaqItemListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Ends the presenter's subscriptions on detach, pairing with the injection done in
        // onAttach.
        presenter.unsubscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faq_item_list, container, false);

        // Views must be bound before configureRecyclerView touches recyclerView.
        ButterKnife.bind(this, view);

        configureRecyclerView();

        Bundle arguments = getArguments();

        // Both newInstance methods always set arguments. A fragment built another way without
        // arguments loads nothing.
        if (arguments != null) {
            itemId = arguments.getString(ITEM_ID);
            parentId = arguments.getString(PARENT_ID);

            this.presenter.loadFaqItems(itemId, parentId);
        }

        return view;
    }

    private void configureRecyclerView() {
        FixableLayoutManager layoutManager = new FixableLayoutManager(this.getContext());

        Bundle arguments = getArguments();

        if (arguments != null) {
            isHeaderEnabled = arguments.getBoolean(IS_HEADER_ENABLED);
        }
        faqAdapter = new FaqAdapter(
                new FaqRouter(getActivity()), this.userActionsEventLogger, screenName, isHeaderEnabled
        );

        // Scrolling is decided only here, from the item count of the newly built adapter; nothing
        // in this fragment calls setScrollEnabled again after items are appended.
        layoutManager.setScrollEnabled(faqAdapter.getItemCount() > 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(faqAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void appendFaqItem(FaqItemModel faqItemModel) {
        // The first delivered item hides the overlay, which covers the loading state shown on
        // reload.
        hideLoadingIndicator();
        faqAdapter.appendItem(faqItemModel);

        // Each item overwrites the title, so the last one wins. For example, an empty parent title
        // and the item title "Billing" give the faq_itemlist_title string, then ": ", then
        // "Billing"; an empty item title falls back to the general string.
        String parentName = (StringUtils.isNullOrEmpty(faqItemModel.getParentTitle()))
                ? getString(R.string.faq_itemlist_title) : faqItemModel.getParentTitle();
        String itemName = (StringUtils.isNullOrEmpty(faqItemModel.getTitle()))
                ? getString(R.string.general) : faqItemModel.getTitle();
        itemTitle = parentName + ": " + itemName;
    }

    @Override
    public void showErrorMessage(Throwable error) {
        State state = StateViewFactory.createErrorState(error, this.getContext());

        // The listeners are set here so the back and reload buttons of the error state reach this
        // fragment.
        stateView.setOnBackClickListener(this);
        stateView.setOnReloadClickListener(this);

        stateView.applyState(state);
        stateView.show();
    }

    @Override
    public void navigateToFeedbackScreen() {
        // Without a title nothing is logged and no screen opens, which holds until appendFaqItem
        // has run once.
        if (itemTitle != null && !itemTitle.isEmpty()) {
            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_faq_fdbck_tppd", screenName)
                    .addAttribute("feedbackTitle", itemTitle));

            Intent intent = SendFeedbackActivity.newIntent(this.getContext(), itemTitle);
            startActivity(intent);
        }

    }

    @Override
    public void showFeedbackUnavailable(Date nextAvailableFeedbackDate) {

        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("faq_fdbck_not_available_tppd", screenName)
                .addAttribute("feedbackTitle", itemTitle));

        // Calendar.getInstance uses the device's default time zone, so the time shown is local.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nextAvailableFeedbackDate);

        // Calendar months count from zero. For example, a date of 5 March at 14:07 yields day 5,
        // month 3 (2 + 1), hours 14 and minutes 7, passed to the format string in that order.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        String message = String.format(getString(R.string.next_feedback_available_on), day, month, hours, minutes);

        Dialog dialog = new Dialog.Builder()
                .withMessage(message)
                .withTitle(getString(R.string.unavailable))
                .withPositiveButtonText(getString(R.string.dialog_ok))
                .build();

        dialog.setCancelable(true);
        FragmentActivity activity = getActivity();
        dialog.show(activity);
    }


    @Override
    public void showUnavailableItemMessage() {
        // This state is built directly rather than through StateViewFactory and sets only an icon
        // and a message.
        State state = new State();
        state.setImageIcon(R.drawable.ic_warning);
        state.setMessageText(getString(R.string.faq_itemlist_notfound));

        stateView.applyState(state);
        stateView.show();
    }

    private void showLoadingIndicator() {
        State loadingState = StateViewFactory.createLoadingState();
        stateView.applyState(loadingState);
        stateView.show();
    }

    @Override
    public void hideLoadingIndicator() {
        // Hides the whole overlay, whichever state it shows, loading or error.
        stateView.setVisibility(View.GONE);
    }

    @Override
    public void OnBackButtonClick() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void OnReloadButtonClick() {
        // The event name is fixed, so every reload tap is logged the same way whatever the
        // original failure was.
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("faq_error_connection_tppd", screenName));

        // The overlay is hidden and then shown again in the loading state, and the ids stored by
        // onCreateView are reused for the request.
        stateView.setVisibility(View.GONE);
        showLoadingIndicator();

        presenter.loadFaqItems(itemId, parentId);
    }
}
