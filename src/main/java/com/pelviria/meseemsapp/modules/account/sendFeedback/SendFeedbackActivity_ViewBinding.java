/*
 * Fills and clears the activity's bound view fields. The constructors look up each required view
 * by id in a root view and assign it, and unbind sets the same fields back to null. unbind may run
 * only once, because it clears its target reference before nulling the fields.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class SendFeedbackActivity_ViewBinding implements Unbinder {
  private SendFeedbackActivity target;

  public SendFeedbackActivity_ViewBinding(SendFeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SendFeedbackActivity_ViewBinding(SendFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has the wrong type, and the quoted
    // field name labels that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.feedbackMessageText = Utils.findRequiredViewAsType(source, R.id.edittext_feedback_message, "field 'feedbackMessageText'", EditText.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.imageview_feedback_profileimage, "field 'profileImage'", ImageView.class);
    target.feedbackTitleText = Utils.findRequiredViewAsType(source, R.id.textview_feedback_title, "field 'feedbackTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SendFeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.feedbackMessageText = null;
    target.profileImage = null;
    target.feedbackTitleText = null;
  }
}
