/*
 * Binds the activity's four view fields to views found by id, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup throws if the view is
 * missing or of the wrong type, naming the quoted field in the message.
 */
package com.pelviria.meseemsapp.modules.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class InAppBrowserActivity_ViewBinding implements Unbinder {
  private InAppBrowserActivity target;

  @UiThread
  public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target, View source) {
    this.target = target;

    target.browser = Utils.findRequiredViewAsType(source, R.id.webview, "field 'browser'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_browser, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InAppBrowserActivity target = this.target;
    // Dropping the target on the first unbind makes any second call fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, isBrowserInitialized and isProgressBarInitialized report false.
    target.browser = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.progressBar = null;
  }
}
