/*
 * Looks up the post detail screen's list, state view, send button, comment input and footer layout
 * by id inside a root view and stores each, cast to its type, in the activity's fields. unbind
 * later sets those same fields back to null. The one-argument constructor uses the activity
 * window's decor view as the root. Unbinding is allowed only once: it drops the stored target
 * first, so a second call throws.
 */
package com.pelviria.meseemsapp.modules.social.postdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.EditText;
import com.pelviria.ui.widget.stateview.StateView;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type, so a layout missing any of these five ids cannot be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
    target.sendCommentButton = Utils.findRequiredViewAsType(source, R.id.send_comment_button, "field 'sendCommentButton'", ImageView.class);
    target.postCommentBody = Utils.findRequiredViewAsType(source, R.id.post_comment_body, "field 'postCommentBody'", EditText.class);
    target.commentFooterRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'commentFooterRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
    target.sendCommentButton = null;
    target.postCommentBody = null;
    target.commentFooterRelativeLayout = null;
  }
}
