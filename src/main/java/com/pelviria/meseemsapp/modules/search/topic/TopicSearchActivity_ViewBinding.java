/*
 * Binds a TopicSearchActivity's toolbar field to the Toolbar view with the toolbar id, and clears
 * the field again on unbind. The one-argument constructor binds against the activity's window
 * decor view; unbind may be called only once.
 */
package com.pelviria.meseemsapp.modules.search.topic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class TopicSearchActivity_ViewBinding implements Unbinder {
  private TopicSearchActivity target;

  @UiThread
  public TopicSearchActivity_ViewBinding(TopicSearchActivity target) {
    // The decor view is the root of the whole window, so the toolbar can be found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSearchActivity_ViewBinding(TopicSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSearchActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
