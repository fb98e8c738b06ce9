/*
 * Binds each view field of FeedPostListDelegate.PostListViewHolder to its child view in an
 * inflated post row, and clears those fields again on unbind. The constructor looks up every field
 * in the source view by its resource id. unbind nulls the same fields and may run only once,
 * because the cleared target makes a second call throw.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class FeedPostListDelegate$PostListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private FeedPostListDelegate.PostListViewHolder target;

  public FeedPostListDelegate$PostListViewHolder_ViewBinding(FeedPostListDelegate.PostListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class for the typed lookups,
    // throws at bind time, and the quoted field name is the description passed into that error.
    // Fields declared as plain View skip the class check.
    target.postRow = Utils.findRequiredView(source, R.id.post_row, "field 'postRow'");
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.post_row_date, "field 'creationDate'", TextView.class);
    target.authorPicture = Utils.findRequiredViewAsType(source, R.id.post_row_author_picture, "field 'authorPicture'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.post_row_author_name, "field 'authorName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.post_desc, "field 'description'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.post_row_body, "field 'body'", TextView.class);
    target.upvote = Utils.findRequiredViewAsType(source, R.id.post_row_upvote, "field 'upvote'", ImageView.class);
    target.upvoteCount = Utils.findRequiredViewAsType(source, R.id.upvote_count, "field 'upvoteCount'", TextView.class);
    target.downvote = Utils.findRequiredViewAsType(source, R.id.post_row_downvote, "field 'downvote'", ImageView.class);
    target.downvoteCount = Utils.findRequiredViewAsType(source, R.id.downvote_count, "field 'downvoteCount'", TextView.class);
    target.comment = Utils.findRequiredView(source, R.id.post_row_comment_icon, "field 'comment'");
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.post_row_comment_count, "field 'commentCount'", TextView.class);
    target.optionButton = Utils.findRequiredView(source, R.id.options_button, "field 'optionButton'");
    target.highlightLabelText = Utils.findRequiredViewAsType(source, R.id.textview_postlist_highlight_label, "field 'highlightLabelText'", TextView.class);
    target.highlightBadgeImage = Utils.findRequiredViewAsType(source, R.id.imageview_postlist_highlight_badge, "field 'highlightBadgeImage'", ImageView.class);
    target.highlightView = Utils.findRequiredView(source, R.id.view_postlist_highlight, "field 'highlightView'");
  }

  @Override
  public void unbind() {
    FeedPostListDelegate.PostListViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets a holder outlive its binding without keeping the row's
    // views reachable through these fields.
    target.postRow = null;
    target.creationDate = null;
    target.authorPicture = null;
    target.authorName = null;
    target.description = null;
    target.body = null;
    target.upvote = null;
    target.upvoteCount = null;
    target.downvote = null;
    target.downvoteCount = null;
    target.comment = null;
    target.commentCount = null;
    target.optionButton = null;
    target.highlightLabelText = null;
    target.highlightBadgeImage = null;
    target.highlightView = null;
  }
}
