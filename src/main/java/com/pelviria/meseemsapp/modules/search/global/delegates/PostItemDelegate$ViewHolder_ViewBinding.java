/*
 * Connects a post row's holder fields to its views and clears them again. The constructor looks up
 * each view by id in the row and casts it to the field's type, and throws an exception naming the
 * field if a view is missing. unbind sets the same five fields to null and may succeed only once.
 */
package com.pelviria.meseemsapp.modules.search.global.delegates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class PostItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private PostItemDelegate.ViewHolder target;

  public PostItemDelegate$ViewHolder_ViewBinding(PostItemDelegate.ViewHolder target, View source) {
    this.target = target;

    target.imageViewAuthorPicture = Utils.findRequiredViewAsType(source, R.id.post_row_author_picture, "field 'imageViewAuthorPicture'", ImageView.class);
    target.textViewAuthorName = Utils.findRequiredViewAsType(source, R.id.post_row_author_name, "field 'textViewAuthorName'", TextView.class);
    target.textViewPostDate = Utils.findRequiredViewAsType(source, R.id.post_row_date, "field 'textViewPostDate'", TextView.class);
    target.textViewPostDescription = Utils.findRequiredViewAsType(source, R.id.post_desc, "field 'textViewPostDescription'", TextView.class);
    target.textViewPostBody = Utils.findRequiredViewAsType(source, R.id.post_row_body, "field 'textViewPostBody'", TextView.class);
  }

  @Override
  public void unbind() {
    PostItemDelegate.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference before clearing the fields, so the binding no longer keeps
    // the holder reachable.
    this.target = null;

    target.imageViewAuthorPicture = null;
    target.textViewAuthorName = null;
    target.textViewPostDate = null;
    target.textViewPostDescription = null;
    target.textViewPostBody = null;
  }
}
