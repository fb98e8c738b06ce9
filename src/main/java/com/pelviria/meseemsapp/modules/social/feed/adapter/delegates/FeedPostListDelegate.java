/*
 * Renders one feed post per RecyclerView row and turns taps on that row into analytics events and
 * presenter calls. The delegate answers for view type 1 only, inflates the row layout, and on bind
 * reads the post, its author and the user's vote, favorite, report and ownership flags from the
 * shared PostListDataSource by position. Tap handlers log a UserActionAnalyticsEvent tagged with
 * the screen name and hand the action to FeedContract.Actions for navigation, voting, favoriting,
 * reporting, editing or deletion. Popup menus and confirmation dialogs are built on demand from
 * the tapped view's context.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.text.Html;
import android.text.TextUtils;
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
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostDto;
import com.pelviria.domain.repositories.exceptions.InconsistentRepositoryException;
import com.pelviria.domain.utils.DateUtil;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.data.PostListDataSource;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.util.Date;

/**
 * Keeps no per-row state. Everything a row shows is read from dataSource at bind time, and each
 * listener captures the post, author and position of that bind; a rebind replaces the listeners.
 */
public class FeedPostListDelegate implements AdapterDelegate {
    /**
     * The only view type isDelegateForViewType accepts.
     */
    public static final int VIEWTYPE = 1;

    /**
     * Shared source of posts, authors and per-user flags, all looked up by adapter position.
     */
    private final PostListDataSource dataSource;
    /**
     * Receives the navigation and post actions triggered from the row; this class only builds view
     * models and analytics events for them.
     */
    private final FeedContract.Actions presenter;
    private final AnalyticsEventLogger userActionsEventLogger;
    /**
     * Attached to every analytics event built here as the screen the tap came from.
     */
    private final String currentScreenName;
    /**
     * When true, the "Publicou em" topic line becomes a tappable link to the topic feed; otherwise
     * it is plain text.
     */
    private final boolean allowTopicNavigation;

    public FeedPostListDelegate(PostListDataSource dataSource, FeedContract.Actions presenter, AnalyticsEventLogger userActionsEventLogger, String currentScreenName, boolean allowTopicNavigation) {
        this.dataSource = dataSource;
        this.presenter = presenter;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
        this.allowTopicNavigation = allowTopicNavigation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        return new PostListViewHolder(inflater.inflate(R.layout.item_feed_postlist, parent, false));
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    /**
     * One row per post in the data source.
     */
    public int getItemCount() {
        return dataSource.postsCount();
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Holders of any other type are left untouched.
        if(holder instanceof PostListViewHolder) {
            bindPostListViewHolder((PostListViewHolder) holder, position, dataSource);
        }
    }

    private void bindPostListViewHolder(final PostListViewHolder holder, final int position, PostListDataSource dataSource) {
        // The author may be null. In that case a placeholder is shown and the mismatch is logged,
        // but the post is still rendered.
        final PostDto post = dataSource.post(position);
        final AuthorDto author = dataSource.author(position);

        // Highlighted posts show the badge, label and highlight view and hide the creation date;
        // all other posts get the reverse. Both branches set all four views, so a recycled holder
        // does not keep the previous post's highlight state.
        if (post != null && post.isHighlighted()) {
            showHighlightedPost(holder);
        } else {
            hideHighlightedPost(holder);
        }

        // Shared by the row and the body text, so tapping either one opens post details.
        View.OnClickListener postClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvigt_to_pst_dtls_scrn_tppd",
                        currentScreenName).addAttribute("postId",post.getPostId()));
                // With no author, the reply model gets an empty name and a null picture URL.
                // Otherwise it gets "First Last" and the 128x128 picture URL resource filled with
                // the author's FacebookId.
                String authorFullName = author == null ? "" : String.format("%s %s", author.FirstName, author.LastName);
                String parentProfilePicUrl = author == null ? null : String.format(v.getContext().getString(R.string.facebook_profile_picture_128x128), author.FacebookId);
                // The tapped post is both parent and root of the thread being opened, so isRoot is
                // true.
                EditPostViewModel viewModelEditPost = EditPostViewModel.Builder.newBuilder()
                        .withParentPostId(post.getPostId())
                        .withRootPostId(post.getPostId())
                        .withIsRoot(true)
                        .withParentPostMessage(post.getBody())
                        .withParentAuthorName(authorFullName)
                        .withParentAuthorPictureUrl(parentProfilePicUrl)
                        .withTopicId(post.getTopicId())
                        .withTopicName(post.getTopicName())
                        .build();
                presenter.navigateToPostDetailsScreen(post.getPostId(), viewModelEditPost);
            }
        };

        holder.postRow.setOnClickListener(postClickListener);

        // The creation date string is parsed to a Date and shown as the text from
        // Utility.getFormattedTimeDiff, using the view's context.
        holder.creationDate.setText(Utility.getFormattedTimeDiff(DateUtil.parseStringAsDate(post.getCreationDate()), holder.creationDate.getContext()));

        if (author == null) {
            // A missing author is reported as an InconsistentRepositoryException that carries the
            // post's author id and post id.
            ExceptionLogger.getInstance().logException(
                    new InconsistentRepositoryException("Author not found!\n\nAuthorId: " + post.getAppUserId() +
                            "\nPostId: " + post.getPostId()));
            // Clearing the Glide request stops an image load still headed for this recycled view
            // from replacing the placeholder. The comment listener is removed, so the comment icon
            // does nothing on this row.
            Glide.with(holder.itemView.getContext()).clear(holder.authorPicture);
            holder.authorPicture.setImageResource(R.drawable.placeholder_imgprofile);
            holder.authorName.setText("");
            holder.comment.setOnClickListener(null);
        } else {
            setAuthorInfo(holder, author, post);
        }

        // Used by both the picture and the name. Passes the author id and the bound position's
        // isOwnPost flag to the presenter.
        View.OnClickListener onClickListenerAuthorScreen = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_authr_scrn_tppd",
                        currentScreenName).addAttribute("authorId",post.getAppUserId()));
                presenter.navigateToAuthorScreen(post.getAppUserId(), dataSource.isOwnPost(position));
            }
        };

        holder.authorPicture.setOnClickListener(onClickListenerAuthorScreen);
        holder.authorName.setOnClickListener(onClickListenerAuthorScreen);

        if (allowTopicNavigation) {
            String topicName = post.getTopicName() == null ? "null" : post.getTopicName();
            // The topic name is HTML-escaped before it goes inside the gray underlined font
            // markup, so characters such as < in a name show as text instead of being parsed by
            // Html.fromHtml.
            holder.description.setText(Html.fromHtml(String.format("Publicou em %s", "<font color='gray'><u>"+TextUtils.htmlEncode(topicName)+"</u></font>")), TextView.BufferType.SPANNABLE);
            holder.description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_grp_scrn_tppd",
                            currentScreenName).addAttribute("topicId",post.getTopicId()).addAttribute("topicName",post.getTopicName()));
                    presenter.navigateToTopicFeedScreen(post.getTopicId());
                }
            });
        }
        else {
            // allowTopicNavigation is fixed for the delegate, so holders bound through this branch
            // never receive the topic click listener.
            holder.description.setText(String.format("Publicou em %s", post.getTopicName()));
        }

        holder.body.setClickable(true);

        // Link taps inside the body are routed by InternalLinkMovementMethod to the in-app
        // browser, while taps elsewhere on the body fall through to postClickListener.
        holder.body.setText(Html.fromHtml(String.format("%s", StringUtils.getClickableText(post.getBody()))));
        holder.body.setMovementMethod(new InternalLinkMovementMethod(new InternalLinkMovementMethod.OnLinkClickedListener() {
            @Override
            public boolean onLinkClicked(String url) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("rl_lnk_tppd",
                        currentScreenName));
                presenter.navigateToInAppBrowserScreen(url);
                return false;
            }
        }));
        holder.body.setOnClickListener(postClickListener);

        // Upvotes e Downvotes
        holder.upvote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upvote is a toggle. An upvote already recorded at this position is removed;
                // otherwise the post is upvoted with its author's id. The event is chosen in the
                // branch and logged after the presenter call, with postId and parentPostId
                // attached.
                UserActionAnalyticsEvent userActionAnalyticsEvent;
                if (dataSource.hasUpvote(position)) {
                    userActionAnalyticsEvent = UserActionAnalyticsEvent.createEvent("rmv_upvt_tppd", currentScreenName);
                    presenter.removeRatingVote(post.getPostId(),position);
                } else {
                    userActionAnalyticsEvent = UserActionAnalyticsEvent.createEvent("upvt_pst_tppd", currentScreenName);
                    presenter.upvotePost(post.getPostId(), position, post.getAppUserId());
                }
                userActionAnalyticsEvent.addAttribute("postId", post.getPostId()).addAttribute("parentPostId", post.getParentPostId());
                userActionsEventLogger.log(userActionAnalyticsEvent);
            }
        });

        // The icon follows the data source's vote flag, not the post's counts.
        if (dataSource.hasUpvote(position)) {
            holder.upvote.setImageResource(R.drawable.ic_idea_upvote_selected3x);
        } else {
            holder.upvote.setImageResource(R.drawable.ic_idea_upvote3x);
        }

        // The shown count is the post's upvote count plus one when the data source records the
        // user's upvote. For example, getUpvoteCount 4 shows 5 with hasUpvote true and 4 with
        // hasUpvote false.
        holder.upvoteCount.setText(String.valueOf(post.getUpvoteCount() + (dataSource.hasUpvote(position) ? 1 : 0)));

        holder.downvote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserActionAnalyticsEvent userActionAnalyticsEvent;
                // Same toggle as upvote. removeRatingVote is the same call used to remove an
                // upvote.
                if (dataSource.hasDownvote(position)) {
                    userActionAnalyticsEvent = UserActionAnalyticsEvent.createEvent("rmv_dwnvt_tppd", currentScreenName);
                    presenter.removeRatingVote(post.getPostId(),position);
                } else {
                    userActionAnalyticsEvent = UserActionAnalyticsEvent.createEvent("dwnvt_pst_tppd", currentScreenName);
                    presenter.downvotePost(post.getPostId(),position, post.getAppUserId());
                }
                userActionAnalyticsEvent.addAttribute("postId", post.getPostId()).addAttribute("parentPostId", post.getParentPostId());
                userActionsEventLogger.log(userActionAnalyticsEvent);
            }
        });

        if (dataSource.hasDownvote(position)) {
            holder.downvote.setImageResource(R.drawable.ic_idea_downvote_selected3x);
        } else {
            holder.downvote.setImageResource(R.drawable.ic_idea_downvote3x);
        }

        // Same rule as upvotes: getDownvoteCount plus one when hasDownvote is true.
        holder.downvoteCount.setText(String.valueOf(post.getDownvoteCount() + (dataSource.hasDownvote(position) ? 1 : 0)));

        holder.commentCount.setText(String.valueOf(post.getCommentCount()));

        holder.optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionAnalyticsEvent userActionAnalyticsEvent = UserActionAnalyticsEvent.createEvent("more_optns_for_pst_tppd", currentScreenName)
                        .addAttribute("postId", post.getPostId())
                        .addAttribute("parentPostId", post.getParentPostId());
                userActionsEventLogger.log(userActionAnalyticsEvent);

                // Own posts get the delete/edit menu; other posts get the favorite/report menu.
                if (dataSource.isOwnPost(position)) { showOwnPostOptionsPopup(holder.optionButton, position); }
                else { showPopupMenu(holder.optionButton, position); }
            }
        });


        //Evento Del que não se trata nada;
        View.OnClickListener emptyClickEvent = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        // Setting a click listener makes these views clickable, so taps on the date and the counts
        // are consumed there and do not reach postRow's listener that opens post details.
        holder.creationDate.setOnClickListener(emptyClickEvent);
        holder.commentCount.setOnClickListener(emptyClickEvent);
        holder.downvoteCount.setOnClickListener(emptyClickEvent);
        holder.upvoteCount.setOnClickListener(emptyClickEvent);
    }

    /**
     * Pairs with hideHighlightedPost so the creation date and the highlight decorations are never
     * visible together.
     */
    private void showHighlightedPost(PostListViewHolder holder) {
        holder.highlightBadgeImage.setVisibility(View.VISIBLE);
        holder.highlightLabelText.setVisibility(View.VISIBLE);
        holder.highlightView.setVisibility(View.VISIBLE);
        holder.creationDate.setVisibility(View.GONE);
    }

    private void hideHighlightedPost(PostListViewHolder holder) {
        holder.highlightBadgeImage.setVisibility(View.GONE);
        holder.highlightLabelText.setVisibility(View.GONE);
        holder.highlightView.setVisibility(View.GONE);
        holder.creationDate.setVisibility(View.VISIBLE);
    }

    private void setAuthorInfo(final PostListViewHolder holder, final AuthorDto author, final PostDto post) {
        // A non-empty FacebookId loads a circle-cropped 128x128 profile picture, with the
        // placeholder shown meanwhile. Otherwise the pending load on authorPicture is cleared and
        // the placeholder is set directly.
        if (author.FacebookId != null && !author.FacebookId.isEmpty()) {
            Glide.with(holder.itemView.getContext()).clear(holder.itemView);
            Glide.with(holder.itemView.getContext())
                    .load(String.format("https://graph.facebook.com/%s/picture?width=128&height=128", author.FacebookId))
                    .placeholder(R.drawable.placeholder_imgprofile)
                    .circleCrop()
                    .into(holder.authorPicture);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.authorPicture);
            holder.authorPicture.setImageResource(R.drawable.placeholder_imgprofile);
        }

        final String displayName;
        // A nickname wins when present. Otherwise the name is "First Last": FirstName A and
        // LastName B with no nickname shows "A B".
        if(StringUtils.isNullOrEmpty(author.Nickname))
            displayName = String.format("%s %s", author.FirstName, author.LastName);
        else
            displayName = author.Nickname;
        holder.authorName.setText(displayName);

        // The comment icon starts a reply. Its view model carries displayName, so the reply shows
        // the nickname when one exists, while postClickListener always uses the full name.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionAnalyticsEvent userActionAnalyticsEvent = UserActionAnalyticsEvent.createEvent("crt_pst_tppd", currentScreenName)
                        .addAttribute("postId", post.getPostId())
                        .addAttribute("parentPostId", post.getParentPostId());
                userActionsEventLogger.log(userActionAnalyticsEvent);


                String parentProfilePicUrl = String.format(v.getContext().getString(R.string.facebook_profile_picture_128x128), author.FacebookId);
                EditPostViewModel viewModelEditPost = EditPostViewModel.Builder.newBuilder()
                        .withParentPostId(post.getPostId())
                        .withRootPostId(post.getPostId())
                        .withIsRoot(true)
                        .withParentPostMessage(post.getBody())
                        .withParentAuthorName(displayName)
                        .withParentAuthorPictureUrl(parentProfilePicUrl)
                        .withTopicId(post.getTopicId())
                        .withTopicName(post.getTopicName())
                        .build();
                presenter.replyPost(viewModelEditPost, post.getPostId());
            }
        });
    }

    private void showOwnPostOptionsPopup(final View anchor, final int position){
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        final PostDto postDto = dataSource.post(position);

        Date maxEditionTime = Utility.parseStringAsDate(postDto.getMaxEditionTime());
        // The menu is chosen when it opens, not at bind time. While maxEditionTime is still in the
        // future, the menu with an edit item is inflated; after that, only the own-post options
        // menu without edit.
        if (maxEditionTime.after(new Date()))
            popup.getMenuInflater().inflate(R.menu.menu_forum_row_self_withedit_options, popup.getMenu());
        else
            popup.getMenuInflater().inflate(R.menu.menu_forum_row_self_options, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only delete and edit are handled; any other item is still reported as consumed
                // by returning true.
                switch (item.getItemId()) {
                    case R.id.item_delete:
                        showDeletePostConfirmationDialog(anchor, postDto, position);
                        return true;
                    case R.id.item_edit:
                        editPost(postDto);
                        return true;
                }
                return true;
            }
        });
        popup.show();
    }

    /**
     * The delete tap is logged at once, before confirmation. deletePost runs only from the confirm
     * button, and cancelling only logs.
     */
    private void showDeletePostConfirmationDialog(final View anchor, final PostDto postDto, final int position) {
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("dlt_pst_tppd", currentScreenName)
                .addAttribute("postId", postDto.getPostId())
                .addAttribute("parentPostId", postDto.getParentPostId()));

        new SweetAlertDialog(anchor.getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(anchor.getContext().getString(R.string.delete))
                .setContentText("Tem certeza que deseja apagar esse post?")
                .setConfirmText("Sim")
                .setCancelText("Cancelar")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cnfrm_dlt_pst_tppd", currentScreenName)
                                .addAttribute("postId", postDto.getPostId())
                                .addAttribute("parentPostId", postDto.getParentPostId()));
                        presenter.deletePost(postDto.getPostId(),position);
                        sDialog.dismissWithAnimation();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cncl_dlt_pst_tppd", currentScreenName)
                                .addAttribute("postId", postDto.getPostId())
                                .addAttribute("parentPostId", postDto.getParentPostId()));
                    }
                }).show();
    }

    //Editar post
    private void editPost(final PostDto dto) {
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("edit_pst_tppd", currentScreenName)
                .addAttribute("postId", dto.getPostId())
                .addAttribute("parentPostId", dto.getParentPostId()));
        // The edit model carries the post id, topic id and name, and the current body to
        // presenter.editPost.
        SubmitPostViewModel viewModelEdit = SubmitPostViewModel.Builder.newBuilder()
                .withPostId(dto.getPostId())
                .withTopicId(dto.getTopicId())
                .withPostBody(dto.getBody())
                .withTopicName(dto.getTopicName())
                .build();
        presenter.editPost(viewModelEdit);
    }

    private void showPopupMenu(final View anchor, final int position) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        final PostDto postDto = dataSource.post(position);
        popup.getMenuInflater().inflate(R.menu.menu_forum_row_options, popup.getMenu());
        // Titles switch to the undo wording when the post is already favorited or reported, so
        // each item reads as the toggle that toggleFavoritePost and togglePostReport perform.
        if (dataSource.isFavorited(position)) popup.getMenu().findItem(R.id.item_favorite).setTitle("Remover dos favoritos");
        if (dataSource.isReported(position)) popup.getMenu().findItem(R.id.item_flag).setTitle("Remover Denúncia");
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.item_favorite:
                        toggleFavoritePost(postDto, position);
                        return true;

                    case R.id.item_flag:
                        togglePostReport(anchor, postDto, position);
                        return true;
                }
                return true;
            }
        });
        popup.show();
    }

    private void toggleFavoritePost(final PostDto dto, final int position) {
        final UserActionAnalyticsEvent userAnalytics;

        // The favorite flag at click time picks the action: unfavorite when set, otherwise
        // favorite with the author's id.
        if (dataSource.isFavorited(position)) {
            userAnalytics = UserActionAnalyticsEvent.createEvent("rmv_pst_frm_fvrts_tppd", currentScreenName);
            presenter.unfavoritePost(dto.getPostId(), position);
        } else {
            userAnalytics = UserActionAnalyticsEvent.createEvent("add_pst_to_fvrts_tppd", currentScreenName);
            presenter.favoritePost(dto.getPostId(), position, dto.getAppUserId());
        }

        userAnalytics.addAttribute("postId", dto.getPostId()).addAttribute("parentPostId", dto.getParentPostId());
        userActionsEventLogger.log(userAnalytics);
    }

    private void togglePostReport(final View anchor, final PostDto dto, final int position) {
        final UserActionAnalyticsEvent userAnalytics;

        // Unreporting happens at once and shows a success dialog. Reporting only starts here and
        // waits for confirmPostReport's confirm button. Either way, this tap's event is logged
        // after the branch.
        if (dataSource.isReported(position)) {
            userAnalytics = UserActionAnalyticsEvent.createEvent("unrprt_pst_tppd", currentScreenName);
            presenter.unreportPost(dto.getPostId(), position);

            showUnreportPostDialog(anchor);
        } else {
            userAnalytics = UserActionAnalyticsEvent.createEvent("rprt_pst_tppd", currentScreenName);
            confirmPostReport(anchor, dto, position);
        }

        userAnalytics.addAttribute("postId", dto.getPostId()).addAttribute("parentPostId", dto.getParentPostId());
        userActionsEventLogger.log(userAnalytics);
    }

    /**
     * Success notice with no cancel button; its OK button only dismisses it.
     */
    private void showUnreportPostDialog(View anchor) {
        SweetAlertDialog confirmDialog = new SweetAlertDialog(anchor.getContext(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Sucesso")
                .setContentText("Removido a denúncia da publicação.")
                .showCancelButton(false)
                .setConfirmText(anchor.getContext().getString(R.string.dialog_ok));
        confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        });
        confirmDialog.show();
    }

    /**
     * On confirm, the report is sent and the same dialog turns into a success notice. Cancel logs
     * the event and dismisses.
     */
    private void confirmPostReport(final View anchor, final PostDto postDto, final int position) {
        new SweetAlertDialog(anchor.getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("Atenção")
                .setContentText("Deseja mesmo denunciar essa publicação?")
                .setConfirmText(anchor.getContext().getString(R.string.yes))
                .setCancelText(anchor.getContext().getString(R.string.no))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {
                        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cnfrm_rprt_pst_tppd", currentScreenName)
                                .addAttribute("postId", postDto.getPostId())
                                .addAttribute("parentPostId", postDto.getParentPostId()));
                        presenter.reportPost(postDto.getPostId(),position, postDto.getAppUserId());
                        // Changing the type and texts in place reuses the open dialog rather than
                        // opening another. The confirm listener is replaced so the next tap
                        // dismisses instead of reporting again.
                        sDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        sDialog.setTitleText("Sucesso")
                                .setContentText("Publicação denunciada com sucesso.")
                                .showCancelButton(false)
                                .setConfirmText(anchor.getContext().getString(R.string.dialog_ok));
                        sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sDialog.dismissWithAnimation();

                            }
                        });;
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        UserActionAnalyticsEvent userAnalytics = UserActionAnalyticsEvent.createEvent("cncl_rprt_pst_tppd", currentScreenName)
                                .addAttribute("postId", postDto.getPostId())
                                .addAttribute("parentPostId", postDto.getParentPostId());
                        userActionsEventLogger.log(userAnalytics);

                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }






    /**
     * Holds the row's views. The constructor fills the annotated fields by resource id through the
     * matching ViewBinding class.
     */
    static class PostListViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.post_row) View postRow;
        @BindView(R.id.options_button) View optionButton;
        @BindView(R.id.textview_postlist_highlight_label) TextView highlightLabelText;
        @BindView(R.id.imageview_postlist_highlight_badge) ImageView highlightBadgeImage;
        @BindView(R.id.view_postlist_highlight) View highlightView;

        PostListViewHolder(View itemView) {
            super(itemView);
            // Runs after super so itemView is set. A missing or wrongly typed view throws here,
            // when the row is created, rather than during a later bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
