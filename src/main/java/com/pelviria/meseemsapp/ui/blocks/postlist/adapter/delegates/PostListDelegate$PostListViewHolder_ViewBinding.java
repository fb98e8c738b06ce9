/*
 * Finds each child view of a post row by resource id inside the given source view and stores it in
 * the matching field of a PostListViewHolder; unbind later sets those same fields back to null.
 * The constructor does every lookup up front. unbind can succeed only once, because it clears the
 * saved target and a second call finds it null and throws IllegalStateException.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class PostListDelegate$PostListViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private PostListDelegate.PostListViewHolder target;

    /**
     * Every lookup is required, so the source layout must contain all of these ids. Per
     * ButterKnife's Utils, a missing id throws an exception that names the quoted field. The
     * AsType lookups also cast the view to TextView or ImageView, while postRow, comment and
     * optionButton stay plain Views.
     */
    public PostListDelegate$PostListViewHolder_ViewBinding(PostListDelegate.PostListViewHolder target, View source)
    {
        this.target = target;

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
    }

    @Override
    public void unbind()
    {
        // Reads the target into a local before clearing the field, so the null check and the
        // resets below work on the same holder.
        PostListDelegate.PostListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets every field the constructor set, so the holder keeps no references to the row's
        // views.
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
    }
}
