/*
 * Renders the root post at the top of a post-detail list and turns taps on that row into presenter
 * calls, each paired with a user-action analytics event. onCreateViewHolder inflates the row.
 * onBindViewHolder then fetches the post for the given position from the data source and fills the
 * author, body, vote, comment and option views. Per-post flags (upvoted, downvoted, own,
 * favorited, reported) are always read from the data source by position: once when binding, and
 * again inside click listeners when the tap happens. The class holds no mutable state of its own;
 * every change is requested through the presenter.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.adapter.delegates;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.utils.DateUtil;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.InternalLinkMovementMethod;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailContract;
import com.pelviria.meseemsapp.modules.social.postdetail.data.PostDetailDataSource;
import com.pelviria.meseemsapp.modules.social.postdetail.data.viewModel.PostViewModel;
import com.pelviria.meseemsapp.modules.social.postdetail.data.viewModel.ReplyViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.util.Date;

public class RootPostDelegate implements AdapterDelegate {

    /**
     * The view type this delegate handles; isDelegateForViewType matches only this value.
     */
    public static final int VIEWTYPE = 1;

    /**
     * Supplies the post for each position plus the per-position flags that pick icons, menu titles
     * and which presenter call a tap makes.
     */
    private final PostDetailDataSource dataSource;
    private final PostDetailContract.Actions presenter;
    /**
     * Attached as the screen name to every analytics event created in this class.
     */
    private final String currentScreenName;
    private final AnalyticsEventLogger userActionsEventLogger;

    public RootPostDelegate(@NonNull PostDetailDataSource dataSource,
            @NonNull PostDetailContract.Actions presenter,
            @NonNull final AnalyticsEventLogger userActionsEventLogger,
            @NonNull final String currentScreenName) {
        this.dataSource = dataSource;
        this.presenter = presenter;
        this.currentScreenName = currentScreenName;
        this.userActionsEventLogger = userActionsEventLogger;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
        // passed only so layout params get resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed_postlist, parent, false);
        return new RootPostViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(int position, @NonNull RecyclerView.ViewHolder holder) {
        // Holders of any other type are skipped without error.
        if (holder instanceof RootPostViewHolder) {
            bindHolder((RootPostViewHolder) holder, position);
        }
    }

    private void bindHolder(@NonNull RootPostViewHolder holder, int position) {
        // getPost returns a ReplyViewModel while the setup methods take a PostViewModel, so
        // ReplyViewModel must be a PostViewModel subtype. The listeners set below capture this
        // post object and the position from bind time.
        final ReplyViewModel post = dataSource.getPost(position);
        setupPostBody(post, holder);
        setupAuthor(post, position, holder);
        setupVotes(post, position, holder);
        setupComments(post, holder);
        setupOptions(post, position, holder);
    }

    private void setupAuthor(final PostViewModel post, final int position, RootPostViewHolder holder) {
        // A remote picture is loaded only when the author's Facebook id is non-null and non-empty;
        // the id is formatted into the URL template held in a string resource. Otherwise the
        // placeholder is set directly, so a reused holder does not keep a picture bound for an
        // earlier post.
        if (post.getAuthorFacebookId() != null && !post.getAuthorFacebookId().isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(String.format(
                            holder.itemView.getContext().getString(R.string.facebook_profile_picture_128x128),
                            post.getAuthorFacebookId()))
                    .placeholder(R.drawable.placeholder_imgprofile)
                    .circleCrop()
                    .into(holder.authorPicture);
        } else {
            holder.authorPicture.setImageResource(R.drawable.placeholder_imgprofile);
        }

        // A single listener is shared by the picture and the name. Whether the author screen opens
        // as the user's own profile is decided by the data source at tap time.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(
                        UserActionAnalyticsEvent.createEvent("nvgt_to_authr_scrn_tppd", currentScreenName)
                                .addAttribute("postId", post.getPostId())
                                .addAttribute("parentPostId", post.getParentPostId())
                                .addAttribute("profileId", post.getAppUserId())
                );
                presenter.navigateToAuthorScreen(post.getAppUserId(), dataSource.isOwnPost(position));
            }
        };
        holder.authorPicture.setOnClickListener(clickListener);
        holder.authorName.setText(post.getAuthorNickname());
        holder.authorName.setOnClickListener(clickListener);
    }

    private void setupPostBody(final PostViewModel post, RootPostViewHolder holder) {
        // The creation date string is parsed into a Date and shown as a difference from the
        // current time. The text is computed only at bind time and does not tick forward on its
        // own.
        holder.creationDate
                .setText(Utility.getFormattedTimeDiff(DateUtil.parseStringAsDate(post.getCreationDate()),
                        holder.creationDate.getContext()));
        // The topic name is wrapped in gray, underlined HTML and placed into the fixed prefix; for
        // topic "Saude" the source is "Publicou em <font color='gray'><u>Saude</u></font>".
        // BufferType.SPANNABLE keeps the styled spans.
        holder.description.setText(Html
                .fromHtml(String.format("Publicou em %s", "<font color=\'gray\'>" + "<u>" + post.getTopicName() + "</u>" + "</font>")),
                        TextView.BufferType.SPANNABLE);

        // Tapping the description, not a separate link, opens the topic.
        holder.description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(
                        UserActionAnalyticsEvent.createEvent("nvgt_to_grp_scrn_tppd", currentScreenName)
                                .addAttribute("topicId", post.getTopicId())
                                .addAttribute("topicName", post.getTopicName())
                );
                presenter.navigateToTopic(post.getTopicId());
            }
        });

        // Formatting with "%s" turns the getClickableText result into a String before
        // Html.fromHtml parses it. Links in the body are handled by InternalLinkMovementMethod,
        // which routes them to the in-app browser through the presenter.
        holder.body.setClickable(true);
        holder.body.setText(Html.fromHtml(
                String.format("%s", StringUtils.getClickableText(post.getBody()))));
        holder.body.setMovementMethod(new InternalLinkMovementMethod(new InternalLinkMovementMethod.OnLinkClickedListener() {
            @Override
            public boolean onLinkClicked(String url) {
                userActionsEventLogger.log(
                        UserActionAnalyticsEvent.createEvent("rl_lnk_tppd", currentScreenName)
                );
                presenter.navigateToInAppBrowserScreen(url);
                return false;
            }
        }));
    }

    /**
     * Both vote listeners decide at tap time, reading the flags fresh from the data source. A vote
     * is cast only when the post has no vote yet; if either vote exists, either icon calls
     * removeRatingVote. For example, tapping upvote on a downvoted post removes the downvote
     * rather than switching to an upvote.
     */
    private void setupVotes(final PostViewModel post, final int position, @NonNull RootPostViewHolder holder) {
        /**
         * Upvote
         */
        holder.upvoteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionAnalyticsEvent event;
                if (!dataSource.isUpvoted(position) && !dataSource.isDownvoted(position)) {
                    event = UserActionAnalyticsEvent.createEvent("upvt_pst_tppd", currentScreenName);
                    presenter.upvotePost(post.getPostId(), position, post.getAppUserId());
                } else {
                    event = UserActionAnalyticsEvent.createEvent("rmv_upvt_tppd", currentScreenName);
                    presenter.removeRatingVote(post.getPostId(), position);
                }
                event.addAttribute("postId", post.getPostId())
                        .addAttribute("parentPostId", post.getParentPostId());
                userActionsEventLogger.log(event);
            }
        });
        // The icon state comes from the data source and the count from the post model, both read
        // at bind time. Nothing here changes them after a tap; they update only when the row is
        // bound again.
        if (dataSource.isUpvoted(position)) {
            holder.upvoteIcon.setImageResource(R.drawable.ic_idea_upvote_selected3x);
        } else {
            holder.upvoteIcon.setImageResource(R.drawable.ic_idea_upvote3x);
        }
        holder.upvoteCount.setText(String.valueOf(post.getUpvoteCount()));

        /**
         * Downvote
         */
        holder.downvoteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionAnalyticsEvent event;
                if (!dataSource.isDownvoted(position) && !dataSource.isUpvoted(position)) {
                    event = UserActionAnalyticsEvent.createEvent("dwnvt_pst_tppd", currentScreenName);
                    presenter.downvotePost(post.getPostId(), position, post.getAppUserId());
                } else {
                    event = UserActionAnalyticsEvent.createEvent("rmv_dwnvt_tppd", currentScreenName);
                    presenter.removeRatingVote(post.getPostId(), position);
                }
                event.addAttribute("postId", post.getPostId())
                        .addAttribute("parentPostId", post.getParentPostId());
                userActionsEventLogger.log(event);
            }
        });
        // Mirrors the upvote icon selection, using the downvote flag and drawables.
        if (dataSource.isDownvoted(position)) {
            holder.downvoteIcon.setImageResource(R.drawable.ic_idea_downvote_selected3x);
        } else {
            holder.downvoteIcon.setImageResource(R.drawable.ic_idea_downvote3x);
        }
        holder.downvoteCount.setText(String.valueOf(post.getDownvoteCount()));
    }

    /**
     * The comment icon opens no new screen; it only asks the presenter to focus the comment field
     * in the screen's footer.
     */
    private void setupComments(final PostViewModel post, @NonNull RootPostViewHolder holder) {
        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(
                        UserActionAnalyticsEvent.createEvent("crt_pst_tppd", currentScreenName)
                                .addAttribute("postId", post.getPostId())
                                .addAttribute("parentPostId", post.getParentPostId())
                );
                presenter.setFocusOnCommentFooterField();
            }
        });
        holder.commentCount.setText(String.valueOf(post.getCommentCount()));
    }

    /**
     * Whether the user sees the own-post menu or the other-post menu is decided when the button is
     * tapped, not at bind time.
     */
    private void setupOptions(final PostViewModel post, final int position, @NonNull RootPostViewHolder holder) {
        holder.optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(
                        UserActionAnalyticsEvent.createEvent("more_optns_for_pst_tppd", currentScreenName)
                                .addAttribute("postId", post.getPostId())
                                .addAttribute("parentPostId", post.getParentPostId())
                );
                if (dataSource.isOwnPost(position)) {
                    showOwnPostOptionsPopup(post, holder.optionButton, position);
                } else {
                    showPopupMenu(post, holder.optionButton, position);
                }
            }
        });
    }

    /**
     * The menu is built fresh on every tap and anchored to the options button.
     */
    private void showOwnPostOptionsPopup(final PostViewModel post, final View anchor, final int position) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        // Edit is offered only while the post's max edition time is later than now. For example, a
        // limit one minute in the future gets the menu with edit; once that minute passes, the
        // next tap gets the delete-only variant.
        if (Utility.parseStringAsDate(post.getMaxEditionTime()).after(new Date())) {
            popupMenu.getMenuInflater()
                    .inflate(R.menu.menu_forum_row_self_withedit_options, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater()
                    .inflate(R.menu.menu_forum_row_self_options, popupMenu.getMenu());
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The switch has no default branch. Any other item id does nothing, but the click
                // is still reported as handled.
                switch (item.getItemId()) {
                    case R.id.item_delete:
                        // Delete needs confirmation: presenter.deletePost runs only from the
                        // confirm button, while cancel just logs and closes the dialog.
                        SweetAlertDialog sweetAlertDialog =
                                new SweetAlertDialog(anchor.getContext(), SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText(anchor.getContext().getString(R.string.delete))
                                        .setContentText(
                                                anchor.getContext().getString(R.string.confirm_post_delete))
                                        .setConfirmText(anchor.getContext().getString(R.string.yes))
                                        .setCancelText(anchor.getContext().getString(R.string.cancel));
                        sweetAlertDialog
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        userActionsEventLogger.log(
                                                UserActionAnalyticsEvent.createEvent("cnfrm_dlt_pst_tppd", currentScreenName)
                                                        .addAttribute("postId", post.getPostId())
                                                        .addAttribute("parentPostId", post.getParentPostId())
                                        );
                                        presenter.deletePost(post.getPostId(), position);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }).setCancelClickListener(
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        userActionsEventLogger.log(
                                                UserActionAnalyticsEvent.createEvent("cncl_dlt_pst_tppd", currentScreenName)
                                                        .addAttribute("postId", post.getPostId())
                                                        .addAttribute("parentPostId", post.getParentPostId())
                                        );
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }).show();
                        break;
                    case R.id.item_edit:
                        userActionsEventLogger.log(
                                UserActionAnalyticsEvent.createEvent("edit_pst_tppd", currentScreenName)
                                        .addAttribute("postId", post.getPostId())
                                        .addAttribute("parentPostId", post.getParentPostId())
                        );
                        // Edit opens without confirmation. Only id, topic id, body and topic name
                        // are copied into the model handed to the presenter.
                        SubmitPostViewModel submitPostViewModel =
                                SubmitPostViewModel.Builder.newBuilder()
                                        .withPostId(post.getPostId())
                                        .withTopicId(post.getTopicId())
                                        .withPostBody(post.getBody())
                                        .withTopicName(post.getTopicName())
                                        .build();
                        presenter.editPost(submitPostViewModel);
                        break;
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * The menu titles reflect the favorite and report flags at the moment the menu opens. The item
     * listener checks the flags again at click time to choose the action.
     */
    private void showPopupMenu(final PostViewModel post, final View anchor, final int position) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_forum_row_options, popupMenu.getMenu());
        if (dataSource.isFavorited(position)) {
            popupMenu.getMenu().findItem(R.id.item_favorite).setTitle(
                    anchor.getContext().getString(R.string.remove_from_favorites));
        }

        if (dataSource.isReported(position)) {
            popupMenu.getMenu().findItem(R.id.item_flag).setTitle(
                    anchor.getContext().getString(R.string.remove_post_report));
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_favorite:
                        UserActionAnalyticsEvent event;
                        // This is a toggle: a favorited post is unfavorited, and otherwise it is
                        // favorited, with the matching event name.
                        if (dataSource.isFavorited(position)) {
                            event = UserActionAnalyticsEvent.createEvent("rmv_pst_frm_fvrts_tppd", currentScreenName);
                            presenter.unfavoritePost(post.getPostId(), position);
                        } else {
                            event = UserActionAnalyticsEvent.createEvent("add_pst_to_fvrts_tppd", currentScreenName);
                            presenter.favoritePost(post.getPostId(), position, post.getAppUserId());
                        }
                        event.addAttribute("postId", post.getPostId())
                                .addAttribute("parentPostId", post.getParentPostId());
                        userActionsEventLogger.log(event);
                        break;
                    case R.id.item_flag:
                        // Removing a report is immediate, with no confirmation. The success dialog
                        // is shown right after the presenter call, not from any result callback.
                        if (dataSource.isReported(position)) {
                            userActionsEventLogger.log(
                                    UserActionAnalyticsEvent.createEvent("unrprt_pst_tppd", currentScreenName)
                                            .addAttribute("postId", post.getPostId())
                                            .addAttribute("parentPostId", post.getParentPostId())
                            );
                            presenter.unreportPost(post.getPostId(), position);
                            final SweetAlertDialog sweetAlertDialog =
                                    new SweetAlertDialog(anchor.getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText(anchor.getContext().getString(R.string.success))
                                            .setContentText(anchor.getContext().getString(
                                                    R.string.post_report_removed_successfully))
                                            .showCancelButton(false)
                                            .setConfirmText(
                                                    anchor.getContext().getString(R.string.dialog_ok));
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                            sweetAlertDialog.show();
                        } else {
                            userActionsEventLogger.log(
                                    UserActionAnalyticsEvent.createEvent("rprt_pst_tppd", currentScreenName)
                                            .addAttribute("postId", post.getPostId())
                                            .addAttribute("parentPostId", post.getParentPostId())
                            );
                            // Reporting first asks for confirmation; the report call is made only
                            // from the confirm button.
                            SweetAlertDialog sweetAlertDialog =
                                    new SweetAlertDialog(anchor.getContext(), SweetAlertDialog.NORMAL_TYPE)
                                            .setTitleText(anchor.getContext().getString(R.string.warning))
                                            .setContentText(
                                                    anchor.getContext().getString(R.string.confirm_post_report))
                                            .setConfirmText(anchor.getContext().getString(R.string.yes))
                                            .setCancelText(anchor.getContext().getString(R.string.no));

                            sweetAlertDialog.setConfirmClickListener(
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            userActionsEventLogger.log(
                                                    UserActionAnalyticsEvent.createEvent("cnfrm_rprt_pst_tppd", currentScreenName)
                                                            .addAttribute("postId", post.getPostId())
                                                            .addAttribute("parentPostId", post.getParentPostId())
                                            );
                                            presenter.reportPost(post.getPostId(), position, post.getAppUserId());
                                            // The same dialog turns into a success dialog in place
                                            // instead of a new one being opened.
                                            sDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                            sDialog.setTitleText(anchor.getContext().getString(R.string.success))
                                                    .setContentText(anchor.getContext().getString(R.string.post_reported_successfully))
                                                    .showCancelButton(false)
                                                    .setConfirmText(anchor.getContext().getString(R.string.dialog_ok));
                                            // The confirm listener is replaced so the next tap on
                                            // OK only dismisses the dialog and does not report the
                                            // post a second time.
                                            sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismissWithAnimation();
                                                }
                                            });
                                        }
                                    }).setCancelClickListener(
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            userActionsEventLogger.log(
                                                    UserActionAnalyticsEvent.createEvent("cncl_rprt_pst_tppd", currentScreenName)
                                                            .addAttribute("postId", post.getPostId())
                                                            .addAttribute("parentPostId", post.getParentPostId())
                                            );
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    }).show();
                        }
                        break;
                }
                // Returning true marks the menu click as handled for every item id.
                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        // Rows of any other view type are left to other delegates.
        return viewType == VIEWTYPE;
    }

    /**
     * ButterKnife fills the annotated fields through the generated
     * RootPostDelegate$RootPostViewHolder_ViewBinding. The fields are package-private so that
     * class can assign them.
     */
    static class RootPostViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.post_row)
        View postRow;
        @BindView(R.id.post_row_date)
        TextView creationDate;
        @BindView(R.id.post_row_author_picture)
        ImageView authorPicture;
        @BindView(R.id.post_row_author_name)
        TextView authorName;
        @BindView(R.id.post_desc)
        TextView description;
        @BindView(R.id.post_row_body)
        TextView body;
        @BindView(R.id.post_row_upvote)
        ImageView upvoteIcon;
        @BindView(R.id.upvote_count)
        TextView upvoteCount;
        @BindView(R.id.post_row_downvote)
        ImageView downvoteIcon;
        @BindView(R.id.downvote_count)
        TextView downvoteCount;
        @BindView(R.id.post_row_comment_icon)
        View commentIcon;
        @BindView(R.id.post_row_comment_count)
        TextView commentCount;
        @BindView(R.id.options_button)
        View optionButton;

        RootPostViewHolder(@NonNull View view) {
            super(view);
            // Binding happens in the constructor, so every field is set before onBindViewHolder
            // touches it. A missing id fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
