/*
 * Connects the activity to its layout. The constructor finds the recycler view and the state view
 * and stores them in the activity's fields, and it attaches click listeners to the footer's Next
 * and Back buttons that call onNextButtonClick and onBackButtonClick. The one-argument constructor
 * searches the window's decor view, so the content view must already be set, as it is in onCreate.
 * A required view missing from the layout causes an exception at bind time. unbind reverses all of
 * this.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.ui.widget.stateview.StateView;

public class FirstInterestTopicSelectionActivity_ViewBinding implements Unbinder {
  private FirstInterestTopicSelectionActivity target;

  private View nextButtonView;
  private View backButtonView;

  public FirstInterestTopicSelectionActivity_ViewBinding(FirstInterestTopicSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstInterestTopicSelectionActivity_ViewBinding(FirstInterestTopicSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_selection_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);

    view = Utils.findRequiredView(source, R.id.topic_selection_footer_item_nextbutton, "method 'onNextButtonClick'");
    this.nextButtonView = view;
    // Debouncing ignores a repeat tap that arrives before the previous one has been handled, so
    // one quick double tap cannot submit topics twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_selection_footer_item_backbutton, "method 'onBackButtonClick'");
    this.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirstInterestTopicSelectionActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.stateView = null;

    // The listeners are removed so that the button views stop holding references to the activity
    // through the click handlers.
    this.nextButtonView.setOnClickListener(null);
    this.nextButtonView = null;
    this.backButtonView.setOnClickListener(null);
    this.backButtonView = null;
  }
}
