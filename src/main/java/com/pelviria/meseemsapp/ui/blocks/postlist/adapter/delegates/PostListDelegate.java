/*
 * Turns each post of a PostListDataSource into a row of a RecyclerView list. It inflates the row
 * layout, fills in the author, date, topic, body, vote counts and comment count, and wires each
 * clickable part either to the Router for navigation or to PostActions for votes, replies,
 * favorites, reports, edits and deletes. onCreateViewHolder builds a PostListViewHolder whose
 * fields are bound from the layout, and onBindViewHolder fills it for one position. Vote,
 * ownership, favorite and report state is read from the data source by position when the row is
 * bound, and read again when a click happens. The options button opens one popup for the user's
 * own posts and another for everyone else's posts.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.adapter.delegates;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.repositories.exceptions.InconsistentRepositoryException;
import com.pelviria.domain.utils.DateUtil;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.InternalLinkMovementMethod;
import com.pelviria.meseemsapp.modules.social.feed.data.PostListDataSource;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;

import java.util.Date;

public class PostListDelegate implements AdapterDelegate
{
    /**
     * View type that isDelegateForViewType accepts; rows of any other type are left to other
     * delegates.
     */
    public final static int VIEWTYPE = 2;

    /**
     * Supplies the post, the author and per-position flags (votes, ownership, favorite, report)
     * for each position.
     */
    private final PostListDataSource dataSource;
    private final PostListContract.PostActions postActions;
    private final PostListContract.Router router;

    public PostListDelegate(PostListDataSource dataSource, PostListContract.PostActions postActions, PostListContract.Router router)
    {
        this.dataSource = dataSource;
        this.postActions = postActions;
        this.router = router;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // passed only so the layout params resolve.
        final View postRow = layoutInflater.inflate(R.layout.item_feed_postlist, parent, false);

        return new PostListViewHolder(postRow);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder)
    {
        // Holders of any other type are ignored without error.
        if (holder instanceof PostListViewHolder)
        {
            bindPostListViewHolder((PostListViewHolder) holder, position, dataSource);
        }
    }

    private void bindPostListViewHolder(final PostListViewHolder viewHolder, final int position, final PostListDataSource dataSource)
    {
        // Post and author are looked up by the same position, and author may be null. The post is
        // used without a null check, so the position must hold a post.
        final PostDto post = dataSource.post(position);
        final AuthorDto author = dataSource.author(position);

        // A missing author is logged rather than thrown, and the author picture, name and comment
        // listeners are cleared in this bind.
        if (author == null)
        {
            ExceptionLogger.getInstance().logException(new InconsistentRepositoryException("Author not found!\n\nAuthorId: " + post.getAppUserId() + "\nPostId: " + post.getPostId()));
            // Rows are recycled, so a holder last bound to a post with an author would otherwise
            // keep that author's click listeners.
            viewHolder.authorPicture.setOnClickListener(null);
            viewHolder.authorName.setOnClickListener(null);
            viewHolder.comment.setOnClickListener(null);
        }
        else
        {
            setAuthorInfo(viewHolder, author, post, position);
        }

        // Opens the post details with this post as both parent and root of a reply model. Here the
        // name is always built as first and last name, and it becomes null along with the picture
        // URL when the author is missing.
        viewHolder.postRow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String authorName = author == null ? null : String.format("%s %s", author.FirstName, author.LastName);
                // The picture URL comes from a string resource used as a format pattern, filled
                // with the author's FacebookId.
                String authorPictureUrl = author == null ? null : String.format(v.getContext().getString(R.string.facebook_profile_picture_128x128), author.FacebookId);
                EditPostViewModel viewModel = EditPostViewModel.Builder.newBuilder()
                        .withParentPostId(post.getPostId())
                        .withRootPostId(post.getPostId())
                        .withIsRoot(true)
                        .withParentPostMessage(post.getBody())
                        .withParentAuthorName(authorName)
                        .withParentAuthorPictureUrl(authorPictureUrl)
                        .withTopicId(post.getTopicId())
                        .withTopicName(post.getTopicName())
                        .build();

                router.navigateToPostDetailsScreen(post.getPostId(), viewModel);
            }
        });

        // Parses the stored creation date string and shows it as a time difference from now.
        viewHolder.creationDate.setText(Utility.getFormattedTimeDiff(DateUtil.parseStringAsDate(post.getCreationDate()), viewHolder.creationDate.getContext()));
        // Wraps the topic name in gray, underlined HTML inside a fixed prefix and stores the
        // result as spannable text. Clicking it opens that topic.
        viewHolder.description.setText(Html.fromHtml(String.format("Publicou em %s", "<font color='gray'><u>" + post.getTopicName() + "</u></font>")), TextView.BufferType.SPANNABLE);

        viewHolder.description.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                router.navigateToTopic(post.getTopicId());
            }
        });

        // Makes the body clickable so that InternalLinkMovementMethod gets the touches. A tapped
        // link opens the in-app browser rather than an outside app.
        viewHolder.body.setClickable(true);
        viewHolder.body.setText(Html.fromHtml(String.format("%s", StringUtils.getClickableText(post.getBody()))));
        viewHolder.body.setMovementMethod(new InternalLinkMovementMethod(new InternalLinkMovementMethod.OnLinkClickedListener()
        {
            @Override
            public boolean onLinkClicked(String url)
            {
                router.navigateToInAppBrowserScreen(url);
                return false;
            }
        }));

        // Toggles the upvote using the state at click time: if the position already has an upvote,
        // the rating vote is removed; otherwise an upvote is sent with the post author's id.
        viewHolder.upvote.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (dataSource.hasUpvote(position))
                {
                    postActions.removeRatingVote(post.getPostId(), position);
                }
                else
                {
                    postActions.upvotePost(post.getPostId(), position, post.getAppUserId());
                }
            }
        });

        // The icon shows the upvote state at bind time; the row has to be bound again after a vote
        // changes it.
        if (dataSource.hasUpvote(position))
        {
            viewHolder.upvote.setImageResource(R.drawable.ic_idea_upvote_selected3x);
        }
        else
        {
            viewHolder.upvote.setImageResource(R.drawable.ic_idea_upvote3x);
        }

        // Adds one when the data source reports an upvote at this position. For example,
        // getUpvoteCount 4 with hasUpvote true shows 5, and with hasUpvote false shows 4.
        viewHolder.upvoteCount.setText(String.valueOf(post.getUpvoteCount() + (dataSource.hasUpvote(position) ? 1 : 0)));

        // Works like the upvote toggle. Both removal paths call the same removeRatingVote, so a
        // post has a single rating vote to remove.
        viewHolder.downvote.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (dataSource.hasDownvote(position))
                {
                    postActions.removeRatingVote(post.getPostId(), position);
                }
                else
                {
                    postActions.downvotePost(post.getPostId(), position, post.getAppUserId());
                }
            }
        });

        if (dataSource.hasDownvote(position))
        {
            viewHolder.downvote.setImageResource(R.drawable.ic_idea_downvote_selected3x);
        }
        else
        {
            viewHolder.downvote.setImageResource(R.drawable.ic_idea_downvote3x);
        }

        // Same rule as the upvote count: getDownvoteCount 0 with hasDownvote true shows 1.
        viewHolder.downvoteCount.setText(String.valueOf(post.getDownvoteCount() + (dataSource.hasDownvote(position) ? 1 : 0)));

        viewHolder.commentCount.setText(String.valueOf(post.getCommentCount()));

        // Ownership is checked at click time to choose between the own-post popup, which offers
        // delete and possibly edit, and the popup for other users' posts.
        viewHolder.optionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (dataSource.isOwnPost(position))
                {
                    showOwnPostOptionsPopup(viewHolder.optionButton, position);
                }
                else
                {
                    showPopupMenu(viewHolder.optionButton, position);
                }
            }
        });
    }

    private void setAuthorInfo(final PostListViewHolder viewHolder, final AuthorDto author, final PostDto post, int position) {
        if (author.FacebookId != null && !author.FacebookId.isEmpty()) {
            // Clears any earlier Glide request on this recycled ImageView first, so a late load
            // for a previous row cannot overwrite this author's picture. The new load shows a
            // placeholder until the image arrives and crops it to a circle.
            Glide.with(viewHolder.itemView.getContext())
                    .clear(viewHolder.authorPicture);

            Glide.with(viewHolder.itemView.getContext())
                    .load(String.format("https://graph.facebook.com/%s/picture?width=128&height=128", author.FacebookId))
                    .placeholder(R.drawable.placeholder_imgprofile)
                    .circleCrop()
                    .into(viewHolder.authorPicture);
        }
        else {
            // With no FacebookId, the pending request is cleared as well before the placeholder is
            // set, for the same recycling reason.
            Glide.with(viewHolder.itemView.getContext())
                    .clear(viewHolder.authorPicture);
            viewHolder.authorPicture.setImageResource(R.drawable.placeholder_imgprofile);
        }

        // One listener is shared by the picture and the name. It passes the post's user id and
        // whether the post is the user's own, read at click time.
        final View.OnClickListener authorClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                router.navigateToAuthorScreen(post.getAppUserId(), dataSource.isOwnPost(position));
            }
        };

        // Prefers the nickname. When the nickname is null or empty, it uses first name, a space,
        // then last name; for example FirstName "A" and LastName "B" gives "A B".
        final String name = StringUtils.isNullOrEmpty(author.Nickname) ? String.format("%s %s", author.FirstName, author.LastName) : author.Nickname;

        viewHolder.authorPicture.setOnClickListener(authorClickListener);
        viewHolder.authorName.setText(name);
        viewHolder.authorName.setOnClickListener(authorClickListener);
        // Builds the same root reply model as the row click, but with the name shown in the row.
        // It hands the model to replyPost instead of navigating.
        viewHolder.comment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String authorPictureUrl = String.format(v.getContext().getString(R.string.facebook_profile_picture_128x128), author.FacebookId);

                EditPostViewModel viewModel = EditPostViewModel.Builder.newBuilder()
                        .withParentPostId(post.getPostId())
                        .withRootPostId(post.getPostId())
                        .withIsRoot(true)
                        .withParentPostMessage(post.getBody())
                        .withParentAuthorName(name)
                        .withParentAuthorPictureUrl(authorPictureUrl)
                        .withTopicId(post.getTopicId())
                        .withTopicName(post.getTopicName())
                        .build();

                postActions.replyPost(viewModel, post.getPostId());
            }
        });
    }

    public int getItemCount()
    {
        // The row count comes directly from the data source's post count.
        return dataSource.postsCount();
    }

    @Override
    public boolean isDelegateForViewType(int viewType)
    {
        return viewType == VIEWTYPE;
    }

    /**
     * Builds the options popup for the user's own post. The menu that includes editing is used
     * only while the post's max edition time is later than the device's current time; otherwise
     * the plain own-post menu is shown.
     */
    private void showOwnPostOptionsPopup(final View anchor, final int position)
    {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);

        // Reads the post again by position when the popup opens, so the handlers below act on the
        // post at that position at this moment.
        final PostDto postDto = dataSource.post(position);

        if (Utility.parseStringAsDate(postDto.getMaxEditionTime()).after(new Date())) {
            popup.getMenuInflater().inflate(R.menu.menu_forum_row_self_withedit_options, popup.getMenu());
        }
        else {
            popup.getMenuInflater().inflate(R.menu.menu_forum_row_self_options, popup.getMenu());
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                switch (item.getItemId())
                {
                case R.id.item_delete:
                    // Deleting needs confirmation. deletePost runs only when the confirm button is
                    // pressed, and cancelling leaves the post untouched.
                    new SweetAlertDialog(anchor.getContext(), SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText(anchor.getContext().getString(R.string.delete))
                            .setContentText("Tem certeza que deseja apagar esse post?")
                            .setConfirmText("Sim")
                            .setCancelText("Cancelar")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                            {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog)
                                {
                                    postActions.deletePost(postDto.getPostId(), position);
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                    break;
                case R.id.item_edit:
                    // Editing sends the post's id, topic and current body to editPost as a
                    // SubmitPostViewModel; no confirmation is shown.
                    SubmitPostViewModel submitPostViewModel = SubmitPostViewModel.Builder.newBuilder()
                            .withPostId(postDto.getPostId())
                            .withTopicId(postDto.getTopicId())
                            .withPostBody(postDto.getBody())
                            .withTopicName(postDto.getTopicName())
                            .build();

                    postActions.editPost(submitPostViewModel);
                    break;
                }

                // Returns true for every item, including ids not handled above, which marks the
                // click as consumed.
                return true;
            }
        });

        popup.show();
    }

    /**
     * Builds the options popup for another user's post. One menu is shared, and the favorite and
     * flag titles change to removal wording when the post is already favorited or reported.
     */
    private void showPopupMenu(final View anchor, final int position)
    {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);

        final PostDto postDto = dataSource.post(position);

        popup.getMenuInflater().inflate(R.menu.menu_forum_row_options, popup.getMenu());

        if (dataSource.isFavorited(position))
        {
            popup.getMenu().findItem(R.id.item_favorite).setTitle("Remover dos favoritos");
        }

        if (dataSource.isReported(position))
        {
            popup.getMenu().findItem(R.id.item_flag).setTitle("Remover Denúncia");
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem itemClicked)
            {
                switch (itemClicked.getItemId())
                {
                case R.id.item_favorite:
                    // Favorite state is read again at click time to choose between unfavoriting
                    // and favoriting. Favoriting also passes the author's id.
                    if (dataSource.isFavorited(position))
                    {
                        postActions.unfavoritePost(postDto.getPostId(), position);
                    }
                    else
                    {
                        postActions.favoritePost(postDto.getPostId(), position, postDto.getAppUserId());
                    }

                    break;

                case R.id.item_flag:
                    // Removing a report runs at once and then shows a success dialog whose only
                    // button closes it.
                    if (dataSource.isReported(position))
                    {
                        postActions.unreportPost(postDto.getPostId(), position);
                        SweetAlertDialog dialog = new SweetAlertDialog(anchor.getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Sucesso")
                                .setContentText("Removido a denúncia da publicação.")
                                .showCancelButton(false)
                                .setConfirmText(anchor.getContext().getString(R.string.dialog_ok));
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick(SweetAlertDialog sDialog)
                            {
                                sDialog.dismissWithAnimation();
                            }
                        });
                        dialog.show();
                    }
                    else
                    {
                        // A new report asks for confirmation first. reportPost runs only on
                        // confirm.
                        new SweetAlertDialog(anchor.getContext(), SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("Atenção")
                                .setContentText("Deseja mesmo denunciar essa publicação?")
                                .setConfirmText(anchor.getContext().getString(R.string.yes))
                                .setCancelText(anchor.getContext().getString(R.string.no))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                                {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog)
                                    {
                                        postActions.reportPost(postDto.getPostId(), position, postDto.getAppUserId());
                                        // After reporting, the same dialog turns into a success
                                        // message with no cancel button. Its confirm listener is
                                        // replaced so that the next press only closes the dialog
                                        // and does not report again.
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                        sweetAlertDialog.setTitleText("Sucesso").setContentText("Publicação denunciada com sucesso.")
                                                .showCancelButton(false)
                                                .setConfirmText(anchor.getContext().getString(R.string.dialog_ok));
                                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                                        {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog)
                                            {
                                                sweetAlertDialog.dismissWithAnimation();
                                            }
                                        });
                                    }
                                })
                                .show();
                    }

                    break;
                }
                return true;
            }
        });

        popup.show();
    }

    static class PostListViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.post_row) View postRow;
        @BindView(R.id.post_row_date) TextView creationDate;
        @BindView(R.id.post_row_author_picture) ImageView authorPicture;
        @BindView(R.id.post_row_author_name) TextView authorName;
        @BindView(R.id.post_desc) TextView description;
        @BindView(R.id.post_row_body) TextView body;
        @BindView(R.id.post_row_upvote) ImageView upvote;
        @BindView(R.id.upvote_count) TextView upvoteCount;
        @BindView(R.id.post_row_downvote) ImageView downvote;
        @BindView(R.id.downvote_count) TextView downvoteCount;
        @BindView(R.id.post_row_comment_icon) View comment;
        @BindView(R.id.post_row_comment_count) TextView commentCount;
        @BindView(R.id.options_button) View optionButton;

        PostListViewHolder(View view)
        {
            super(view);
            // Binding fails at construction if the inflated layout lacks any of the required ids
            // above.
            ButterKnife.bind(this, view);
        }
    }
}
