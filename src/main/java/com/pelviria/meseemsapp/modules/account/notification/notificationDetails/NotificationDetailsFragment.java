/*
 * Shows one notification's title, HTML message and date, with its presenter and logger injected
 * through Dagger in onAttach. newInstance stores the notification id and event code in the
 * arguments; onCreateView binds the views, cancels the app's shown system notifications and asks
 * the presenter to load by id, and the presenter later calls showNotification. Tapping the title
 * or message logs an event and, for redirect event codes, opens RouterActivity with that code,
 * while links inside the message open the in-app browser. Presenter subscriptions follow onResume
 * and onPause.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.IntegerUtils;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.di.DaggerNotificationDetailsComponent;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.di.NotificationDetailsModule;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter.NotificationDetailsContract;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter.NotificationDetailsPresenter;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity;
import com.pelviria.meseemsapp.modules.routing.router.RouterActivity;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.InternalLinkMovementMethod;

import java.util.Date;

import javax.inject.Inject;

public class NotificationDetailsFragment extends Fragment implements NotificationDetailsContract.View {

    /**
     * Argument key for the notification id, stored as a long.
     */
    public static final String NOTIFICATION_ID = "NotificationID";
    /**
     * Argument key for the event code that picks the navigation target; the same text is also used
     * as the extra key passed to RouterActivity.
     */
    public static final String VIEW_NAVIGATION_ID = "NavigationViewId";
    /**
     * Screen name used when logging link taps; title and message taps log screenName instead.
     */
    public static final String SCREEN_NAME = "NotificationDetails";

    @Inject
    NotificationDetailsPresenter presenter;

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    @BindView(R.id.activity_notification_title)
    TextView title;

    @BindView(R.id.activity_notification_message)
    TextView message;

    @BindView(R.id.activity_notification_date)
    TextView date;

    /**
     * Screen name attached to the title and message tap events.
     */
    public final String screenName = "NotificationList";

    /**
     * Only the id and event code are kept, so the rest of the notification is loaded again by the
     * presenter; notification must not be null.
     */
    public static NotificationDetailsFragment newInstance(NotificationModel notification) {

        Bundle args = new Bundle();
        args.putLong(NotificationDetailsFragment.NOTIFICATION_ID, notification.getNotificationId());
        args.putInt(NotificationDetailsFragment.VIEW_NAVIGATION_ID, notification.getEventCode());
        NotificationDetailsFragment fragment = new NotificationDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here so presenter and logger are set before onCreateView uses them;
        // the module receives this fragment as the presenter's view.
        DaggerNotificationDetailsComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationDetailsModule(new NotificationDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notification_detail, container, false);
        // Binding must come before any view access, since the TextView fields stay null until
        // then.
        ButterKnife.bind(this, view);

        // getActivity must be non-null here, which holds while the fragment is attached.
        NotificationManager notificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has shown, not only the one being opened.
        notificationManager.cancelAll();

        // getLong returns 0 when the key is absent, which happens if the fragment was not created
        // through newInstance.
        presenter.loadNotification(getArguments().getLong(NotificationDetailsFragment.NOTIFICATION_ID));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are set here, after onCreateView has bound the views.
        configMessageListener();
    }

    private void configMessageListener() {
        // Title and message taps behave the same: log one event, then try to navigate.
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("ntfctn_dtl_mssg_tppd", screenName));
                navigateToCorrespondingView();
            }
        });

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("ntfctn_dtl_mssg_tppd", screenName));
                navigateToCorrespondingView();
            }
        });
    }

    private void navigateToCorrespondingView() {
        // getInt returns 0 when the key is missing, and 0 is outside the redirect range, so no
        // navigation follows.
        int eventCode = getArguments().getInt(NotificationDetailsFragment.VIEW_NAVIGATION_ID);
        // For example, code 705 opens RouterActivity, while 800 leaves the user on this screen.
        if (isRedirectEventCode(eventCode)) {
            Intent intent = new Intent(getContext(), RouterActivity.class);
            // The key text matches VIEW_NAVIGATION_ID, so the router reads the code under the same
            // name.
            intent.putExtra("NavigationViewId", eventCode);
            startActivity(intent);
            // The slide animation applies to the activity switch just started, so it must follow
            // startActivity.
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    // Event codes from 700 to 799 lead to another screen of the app
    private boolean isRedirectEventCode(int eventCode) {
        return IntegerUtils.isValueBetweenRange(eventCode, 700, 799);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter only holds subscriptions while the
        // screen is in the foreground.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void showNotification(NotificationModel notification) {

        // Called by the presenter once loadNotification has a result.
        showNotificationTitle(notification.getTitle());
        showNotificationMessage(notification.getMessage());
        showNotificationDate(notification.getCreationDate());
    }

    private void showNotificationTitle(String title) {
        this.title.setText(title);
    }

    private void showNotificationMessage(String messageContent) {
        this.message.setClickable(true);
        // getClickableText prepares the raw message before HTML parsing, so its links become
        // clickable spans.
        this.message.setText(Html.fromHtml(StringUtils.getClickableText(messageContent)));
        // Link taps inside the message open the in-app browser and log an event under SCREEN_NAME.
        this.message.setMovementMethod(new InternalLinkMovementMethod(new InternalLinkMovementMethod.OnLinkClickedListener() {
            @Override
            public boolean onLinkClicked(String url) {
                navigateToInAppBrowserScreen(url);
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("rl_lnk_tppd", SCREEN_NAME));
                return false;
            }
        }));
    }


    private void showNotificationDate(Date creationDate) {
        this.date.setText(Utility.formatDate(creationDate));
    }

    @Override
    public void showNonInteractiveMessage(int resourceId) {
        // The snackbar is anchored to the title view; resourceId is a string resource id.
        Snackbar.make(this.title, resourceId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void navigateToInAppBrowserScreen(String url) {
        // The URL comes from a tapped link in the message, and the same slide animation is applied
        // as for routing.
        startActivity(InAppBrowserActivity.createIntent(getContext(), url));
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
