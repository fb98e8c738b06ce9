/*
 * Binds each view field of a RootPostViewHolder to a child of the row's view by resource id, and
 * later clears those fields. The constructor looks up every field once from the source view.
 * unbind nulls the same fields, and it can run only once per binding: after the first call the
 * stored target is null, so a second call throws.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class RootPostDelegate$RootPostViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields get filled in. It stays set until unbind, and a null value marks the
     * binding as already cleared.
     */
    private RootPostDelegate.RootPostViewHolder target;

    public RootPostDelegate$RootPostViewHolder_ViewBinding(RootPostDelegate.RootPostViewHolder target, View source) {
        this.target = target;

        // postRow, commentIcon and optionButton are looked up as plain View with no cast, because
        // the holder declares them as View; the other fields are cast to TextView or ImageView.
        // The quoted field name appears in the error raised when the layout lacks that id.
        target.postRow = Utils.findRequiredView(source, R.id.post_row, "field 'postRow'");
        target.creationDate = Utils.findRequiredViewAsType(source, R.id.post_row_date, "field 'creationDate'", TextView.class);
        target.authorPicture = Utils.findRequiredViewAsType(source, R.id.post_row_author_picture, "field 'authorPicture'", ImageView.class);
        target.authorName = Utils.findRequiredViewAsType(source, R.id.post_row_author_name, "field 'authorName'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.post_desc, "field 'description'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.post_row_body, "field 'body'", TextView.class);
        target.upvoteIcon = Utils.findRequiredViewAsType(source, R.id.post_row_upvote, "field 'upvoteIcon'", ImageView.class);
        target.upvoteCount = Utils.findRequiredViewAsType(source, R.id.upvote_count, "field 'upvoteCount'", TextView.class);
        target.downvoteIcon = Utils.findRequiredViewAsType(source, R.id.post_row_downvote, "field 'downvoteIcon'", ImageView.class);
        target.downvoteCount = Utils.findRequiredViewAsType(source, R.id.downvote_count, "field 'downvoteCount'", TextView.class);
        target.commentIcon = Utils.findRequiredView(source, R.id.post_row_comment_icon, "field 'commentIcon'");
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.post_row_comment_count, "field 'commentCount'", TextView.class);
        target.optionButton = Utils.findRequiredView(source, R.id.options_button, "field 'optionButton'");
    }

    @Override
    public void unbind() {
        RootPostDelegate.RootPostViewHolder target = this.target;
        // Guard against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated call hits the guard
        // instead of running again.
        this.target = null;

        // Nulling these fields drops the holder's references to the row's views.
        target.postRow = null;
        target.creationDate = null;
        target.authorPicture = null;
        target.authorName = null;
        target.description = null;
        target.body = null;
        target.upvoteIcon = null;
        target.upvoteCount = null;
        target.downvoteIcon = null;
        target.downvoteCount = null;
        target.commentIcon = null;
        target.commentCount = null;
        target.optionButton = null;
    }
}
