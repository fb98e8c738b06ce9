/*
 * Runs the first-time topic picker: a three-column grid of topics under a full-width header, with
 * Next and Back buttons in a footer. onCreate fills the logger and presenter through a Dagger
 * component, binds the views, builds the adapter and grid, shows a loading state, and hands the
 * presenter a subscriber that holds the adapter and this activity. Topic taps add to the adapter's
 * selection, and Next sends that selection to the presenter only once the adapter reports enough
 * topics. The presenter answers through the View methods. The success dialog, the generic error
 * dialog and the connection message all end in navigateToMainScreen, while Back offers to log out.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicListAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.UpdateTopicListSubscriber;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.adapter.FirstTopicsSelectionAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate.HeaderFirstSelectionTopicsAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate.OrangeTopicItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate.UnselectedTopicItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di.DaggerFirstTopicsSelectionComponent;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di.FirstTopicsSelectionModule;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter.FirstInterestTopicSelectionContract;
import com.pelviria.meseemsapp.ui.stateview.StateViewFactory;
import com.pelviria.ui.dialog.Dialog;
import com.pelviria.ui.dialog.listeners.OnPositiveButtonClickListener;
import com.pelviria.ui.widget.stateview.State;
import com.pelviria.ui.widget.stateview.StateView;

import javax.inject.Inject;

public class FirstInterestTopicSelectionActivity extends AppCompatActivity
    implements TopicListAdapter.OnTopicClickListener,
    FirstInterestTopicSelectionContract.View, UpdateTopicListSubscriber.View,
    OnPositiveButtonClickListener {

  /**
   * Passed to the adapter and attached to every analytics event logged here, so all events from
   * this screen share one screen name.
   */
  private static final String currentScreenName =
      "FirstInterestTopicSelection";

  @BindView(R.id.topic_selection_list_recyclerview) RecyclerView mRecyclerView;

  @BindView(R.id.stateview) StateView stateView;

  @Inject AnalyticsEventLogger userActionEventLogger;

  @Inject FirstInterestTopicSelectionContract.Actions presenter;

  private FirstTopicsSelectionAdapter mAdapter;
  /**
   * Shared by the layout manager and by the header span size, so the header covers exactly one
   * full row.
   */
  private final int recyclerViewGridSpanCount = 3;

  /**
   * Static so that any activity can use it. The extras of the incoming intent are forwarded to
   * MainActivity, and NEW_TASK with CLEAR_TASK empties the task before MainActivity starts, so
   * Back from the main screen cannot return here. The fade is applied right after startActivity,
   * and finish then closes the calling activity.
   */
  public static void navigateToMainScreen(Activity activity) {

    Intent intent = new Intent(activity, MainActivity.class);

    // The launching intent may carry no extras, in which case nothing is copied.
    Bundle extras = activity.getIntent().getExtras();
    if (extras != null) {
      intent.putExtras(extras);
    }

    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
    activity.overridePendingTransition(
        android.R.anim.fade_in, android.R.anim.fade_out);
    activity.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_first_topics_selection_list);

    // Injection has to come before getAdapter, because the adapter is built with
    // userActionEventLogger. The module receives this activity as its view.
    DaggerFirstTopicsSelectionComponent.builder()
        .appComponent(PelviRiaApplication.getAppComponent())
        .firstTopicsSelectionModule(new FirstTopicsSelectionModule(this))
        .build()
        .inject(this);

    // Must run before setupRecyclerView and showLoadingIndicator, which use the bound
    // mRecyclerView and stateView.
    ButterKnife.bind(this, this);

    // mAdapter is assigned before the span lookup is installed, because that lookup reads mAdapter
    // on every layout pass.
    mAdapter = getAdapter();

    GridLayoutManager layoutManager = getLayoutManager();

    setupRecyclerView(layoutManager);

    // The loading state stays visible until the presenter calls hideLoadingIndicator through the
    // View contract.
    showLoadingIndicator();

    // The subscriber gets both the adapter and this view, so loaded topics reach the grid and
    // failures reach the dialogs below.
    presenter.subscribeAt(new UpdateTopicListSubscriber(mAdapter, this));
  }

  @Override
  public void showLoadingIndicator() {

    State loadingState = StateViewFactory.createLoadingState();

    stateView.applyState(loadingState);

    stateView.show();
  }

  @Override
  public void hideLoadingIndicator() {
    stateView.dismiss();
  }

  @Override
  public void showSuccessfulMessage() {

    SweetAlertDialog sweetAlertDialog =
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
    sweetAlertDialog.setTitleText(
        getString(R.string.first_selection_topics_successful_message_title));
    sweetAlertDialog.setContentText(
        getString(R.string.first_selection_topics_successful_message));
    sweetAlertDialog.setConfirmText(getString(R.string.dialog_ok));
    // The dialog is dismissed before navigating, because navigation finishes this activity.
    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        navigateToMainScreen();
      }
    });
    sweetAlertDialog.show();
  }

  @Override
  public void navigateToMainScreen() {
    FirstInterestTopicSelectionActivity.navigateToMainScreen(this);
  }

  private void setupRecyclerView(GridLayoutManager layoutManager) {

    // Set before the layout manager is attached, so the first layout already gives the header a
    // full row.
    layoutManager.setSpanSizeLookup(getFullWidthHeaderSpanSizeLookup());

    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(mAdapter);

    // Stops the list from joining nested scrolling with a scrolling parent.
    mRecyclerView.setNestedScrollingEnabled(false);
  }

  private GridLayoutManager getLayoutManager() {
    return new GridLayoutManager(this, recyclerViewGridSpanCount);
  }

  private FirstTopicsSelectionAdapter getAdapter() {
    return new FirstTopicsSelectionAdapter(
        this, this.userActionEventLogger, currentScreenName);
  }

  @OnClick(R.id.topic_selection_footer_item_nextbutton)
  public void onNextButtonClick() {
    // The adapter decides what counts as the minimum. Below it, nothing is sent and the user is
    // told instead.
    if (mAdapter.hasMinimumTopicsSelected()) {
      presenter.subscribeUserAtTopicsList(mAdapter.getSelectedTopicModels());
    } else {
      showMinimumTopicsNotSelectedMessage();
    }
  }

  @OnClick(R.id.topic_selection_footer_item_backbutton)
  public void onBackButtonClick() {

    // The tap is logged before the dialog opens, and each dialog button logs its own event, so the
    // events show whether the user confirmed or cancelled.
    userActionEventLogger.log(
        UserActionAnalyticsEvent.createEvent("lgt_bttn_tppd", currentScreenName));

    SweetAlertDialog sweetAlertDialog =
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
    sweetAlertDialog.setTitleText(getString(R.string.attention));
    sweetAlertDialog.setContentText(
        getString(R.string.first_selection_topics_back_pressed));
    sweetAlertDialog.setConfirmText(getString(R.string.yes));
    // Confirming logs first and then clears the user id on the logger, so events logged after
    // logout are not tied to this user. The application then logs out using this activity.
    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sDialog) {
        userActionEventLogger.log(
            UserActionAnalyticsEvent.createEvent("cnfrm_lgt_tppd", currentScreenName));
        sDialog.dismiss();
        userActionEventLogger.setUserId(null);
        PelviRiaApplication.logout(FirstInterestTopicSelectionActivity.this);
      }
    });
    sweetAlertDialog.setCancelText(getString(R.string.no));
    // Cancelling only logs and closes the dialog, and the user stays on the selection screen.
    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sweetAlertDialog) {
        userActionEventLogger.log(
            UserActionAnalyticsEvent.createEvent("cncl_lgt_tppd", currentScreenName));
        sweetAlertDialog.dismissWithAnimation();
      }
    });
    sweetAlertDialog.show();
  }

  /**
   * Shown when the topics can't be loaded or subscribed to; OK goes on to the main screen.
   */
  @Override
  public void showGenericErrorDialog() {

    // This is a plain platform AlertDialog, unlike the SweetAlert dialogs used elsewhere in the
    // screen.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getString(R.string.unexpected_error_check_connection))
        .setPositiveButton(
            getString(R.string.dialog_ok),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                navigateToMainScreen();
              }
            })
        .show();
  }

  @Override
  public void showConnectionErrorMessage() {
    // Default connection error message
    Dialog.Builder builder = new Dialog.Builder();
    builder.withTitle(getString(R.string.warning));
    builder.withMessage(getString(R.string.unable_to_connect_to_internet));
    builder.withPositiveButtonText(getString(R.string.dialog_ok));

    builder.build().show(this);
  }

  /** OK on the connection message goes on to the main screen, as OK on the generic one does. */
  @Override
  public void onPositiveButtonClick() {
    navigateToMainScreen();
  }

  private void showMinimumTopicsNotSelectedMessage() {

    // Logged before the dialog is shown, once for every rejected Next tap.
    userActionEventLogger.log(
        UserActionAnalyticsEvent.createEvent("nxt_tppd_wtht_mnmm_tpcs_slctd", currentScreenName));

    SweetAlertDialog sweetAlertDialog;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // getDrawable(int) needs Lollipop, older versions get a warning dialog
      sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
      sweetAlertDialog.setCustomImage(getDrawable(R.drawable.ic_first_topics_selection));
    } else {
      sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
    }

    sweetAlertDialog.setTitleText(getString(R.string.attention));
    sweetAlertDialog.setContentText(
        getString(R.string.first_selection_topics_next_pressed_without_selecting_minimum_topics));
    sweetAlertDialog.setConfirmText(getString(R.string.got_it));
    // Confirming just closes the dialog, so the user stays on the grid with the current selection
    // intact.
    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismiss();
      }
    });
    sweetAlertDialog.show();
  }

  @Override
  public void onTopicClick(TopicModel topicModel) {

    // The adapter owns the selection state. This activity only forwards the tapped model, and
    // onNextButtonClick reads the selection back later.
    mAdapter.addSelectedTopicModel(topicModel);
  }

  /**
   * Topic items take one of the three columns and the header takes all three. For example, a
   * header with seven topics lays out as a header row followed by rows of 3, 3 and 1 topics.
   */
  private GridLayoutManager.SpanSizeLookup getFullWidthHeaderSpanSizeLookup() {
    return new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        switch (mAdapter.getItemViewType(position)) {
          case OrangeTopicItemAdapterDelegate.VIEW_TYPE:
          case UnselectedTopicItemAdapterDelegate.VIEW_TYPE:
            return 1;

          // Header spans the whole row
          case HeaderFirstSelectionTopicsAdapterDelegate.VIEW_TYPE:
            return recyclerViewGridSpanCount;

          default:
            return GridLayoutManager.DEFAULT_SPAN_COUNT;
        }
      }
    };
  }
}
