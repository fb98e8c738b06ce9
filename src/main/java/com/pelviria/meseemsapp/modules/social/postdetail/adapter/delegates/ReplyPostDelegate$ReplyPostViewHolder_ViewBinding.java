/*
 * Connects each view field of the reply row holder to its view in the inflated row, and later
 * releases those links. The constructor looks up twelve views by id in the source view and assigns
 * each one to the holder. unbind clears the same twelve fields and the stored target, so a second
 * call fails.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.adapter.delegates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class ReplyPostDelegate$ReplyPostViewHolder_ViewBinding implements Unbinder {
  private ReplyPostDelegate.ReplyPostViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the view is not of the given class.
   * The quoted field name only appears in that error message.
   */
  public ReplyPostDelegate$ReplyPostViewHolder_ViewBinding(ReplyPostDelegate.ReplyPostViewHolder target, View source) {
    this.target = target;

    target.commentLevel = Utils.findRequiredViewAsType(source, R.id.comment_level, "field 'commentLevel'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.node_author, "field 'author'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.node_body, "field 'body'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.post_row_date, "field 'creationDate'", TextView.class);
    target.upvoteIcon = Utils.findRequiredViewAsType(source, R.id.post_row_upvote, "field 'upvoteIcon'", TextView.class);
    target.upvoteCount = Utils.findRequiredViewAsType(source, R.id.upvote_count, "field 'upvoteCount'", TextView.class);
    target.downvoteIcon = Utils.findRequiredViewAsType(source, R.id.post_row_downvote, "field 'downvoteIcon'", TextView.class);
    target.downvoteCount = Utils.findRequiredViewAsType(source, R.id.downvote_count, "field 'downvoteCount'", TextView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.post_row_comment_icon, "field 'commentIcon'", TextView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options_button, "field 'options'", ImageView.class);
    target.commentPreview = Utils.findRequiredViewAsType(source, R.id.comment_preview, "field 'commentPreview'", TextView.class);
  }

  /**
   * Dropping the holder's view references lets the row views be collected even if the holder
   * object itself is kept.
   */
  @Override
  public void unbind() {
    ReplyPostDelegate.ReplyPostViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentLevel = null;
    target.icon = null;
    target.author = null;
    target.body = null;
    target.creationDate = null;
    target.upvoteIcon = null;
    target.upvoteCount = null;
    target.downvoteIcon = null;
    target.downvoteCount = null;
    target.commentIcon = null;
    target.options = null;
    target.commentPreview = null;
  }
}
