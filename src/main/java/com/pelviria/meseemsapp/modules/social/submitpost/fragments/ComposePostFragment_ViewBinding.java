/*
 * Looks up the post_body EditText in the inflated layout for ComposePostFragment and clears it
 * again on unbind.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class ComposePostFragment_ViewBinding implements Unbinder {
  private ComposePostFragment target;

  @UiThread
  public ComposePostFragment_ViewBinding(ComposePostFragment target, View source) {
    this.target = target;

    // Throws if the layout has no post_body view of type EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.post_body, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    ComposePostFragment target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
