/*
 * Renders one reply row in a post-detail list: it creates the row view, fills it from the reply at
 * a list position, and wires its controls to the presenter while logging each user action. A bind
 * reads the reply from the data source, then sets the depth arrow and indent, the author name and
 * avatar, the vote state and counts, a preview of the first child reply, the linked body and date,
 * and the options menu. The row may also flash if it is the reply to highlight. Own, favorited,
 * reported and vote status are looked up in the data source by position. Topic id and name come
 * from setters and are read only when a new reply is composed.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.adapter.delegates;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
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
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.ui.fonts.AppFonts;

import java.util.Date;

public class ReplyPostDelegate implements AdapterDelegate {

	/**
	 * This delegate handles only view type 2, as checked in isDelegateForViewType.
	 */
	final static public int VIEWTYPE = 2;

	private final PostDetailDataSource dataSource;
	private final PostDetailContract.Actions presenter;
	private final AnalyticsEventLogger userActionsEventLogger;
	private final String currentScreenName;
	/**
	 * Id of the reply to flash; highlightReply compares it with each bound reply's id.
	 */
	private final long replyId;

	/**
	 * Read only when the comment icon composes a new reply; topicId and topicName stay 0 and null
	 * until their setters run.
	 */
	private long rootPostId;
	private long topicId;
	private String topicName;

	/**
	 * Highest position animated so far; it starts at -1 so position 0 animates on its first bind.
	 */
	private int lastPosition = -1;

	public ReplyPostDelegate(PostDetailDataSource dataSource, PostDetailContract.Actions presenter, AnalyticsEventLogger userActionsEventLogger, String currentScreenName,
	                         long highlightReplyId, long rootPostId) {
		this.dataSource = dataSource;
		this.presenter = presenter;
		this.userActionsEventLogger = userActionsEventLogger;
		this.currentScreenName = currentScreenName;
		this.replyId = highlightReplyId;
		this.rootPostId = rootPostId;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
		// attachToRoot is false because the RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_node_new_layout, parent, false);
		return new ReplyPostViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final int position, final RecyclerView.ViewHolder holder) {
		// Runs before the type check, so every holder passed here can be animated.
		setAnimation(holder.itemView, position);
		if (holder instanceof ReplyPostViewHolder) {
			bindReplyViewHolder(position, (ReplyPostViewHolder) holder);
		}
	}

	private void bindReplyViewHolder(int position, ReplyPostViewHolder holder) {
		// Positions outside 0 to count minus 1 are skipped, so the row keeps whatever it showed
		// before.
		if (isValidPosition(position)) {
			ReplyViewModel post = dataSource.getPost(position);

			setupDepth(post, holder);
			setupAuthor(post, position, holder);
			setupVotes(post, position, holder);
			setupRepliesPreview(post, holder);
			setupBody(post, holder);
			setupOptions(post, position, holder);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				highlightReply(post.getPostId(), holder);
			}
		}
	}

	/**
	 * Fades the row background from the highlight color to white over 1300 ms. ArgbEvaluator
	 * blends each color channel separately instead of interpolating the packed int. The animation
	 * restarts on every bind of the matching reply, for example when it scrolls back into view.
	 */
	private void highlightReply(long postId, final ReplyPostViewHolder holder) {
		if (postId == replyId) {
			final int startColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.reply_highlight);
			ValueAnimator colorAnimation = new ValueAnimator();
			colorAnimation.setIntValues(startColor, Color.WHITE);
			colorAnimation.setEvaluator(new ArgbEvaluator());
			colorAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					// The animated value is an ARGB int, and the last frame leaves the background
					// white.
					holder.itemView.setBackgroundColor((int) animator.getAnimatedValue());
				}
			});
			colorAnimation.setDuration(1300);
			colorAnimation.start();
		}
	}

	private boolean isValidPosition(int position) {
		return position >= 0 && position < dataSource.getCount();
	}

	private void setupDepth(ReplyViewModel post, ReplyPostViewHolder holder) {
		setupDepthIcon(holder.commentLevel, post.getDepth());
		setupMargins(holder.commentLevel, post.getDepth());
	}

	/**
	 * Depth 1 hides the arrow. Depths 2, 3 and 4 show arrows 1, 2 and 3. Any other depth,
	 * including 0 or values above 4, shows arrow 4.
	 */
	private void setupDepthIcon(final ImageView depthIcon, final int depth) {
		switch (depth) {
			case 1: {
				depthIcon.setVisibility(View.GONE);
				break;
			}
			case 2: {
				depthIcon.setImageResource(R.drawable.ic_arrow_commentlevel_1);
				depthIcon.setVisibility(View.VISIBLE);
				break;
			}
			case 3: {
				depthIcon.setImageResource(R.drawable.ic_arrow_commentlevel_2);
				depthIcon.setVisibility(View.VISIBLE);
				break;
			}
			case 4: {
				depthIcon.setImageResource(R.drawable.ic_arrow_commentlevel_3);
				depthIcon.setVisibility(View.VISIBLE);
				break;
			}
			default: {
				depthIcon.setImageResource(R.drawable.ic_arrow_commentlevel_4);
				depthIcon.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	private void setupMargins(View depthIcon, int depth) {
		// The indent is capped at depth 4: depth 3 gets a 3 x 16 dp left margin and depth 9 gets 4
		// x 16 = 64 dp. The top margin is always 20 dp, and depth 1 still gets 16 dp although its
		// arrow is hidden.
		int deepLevel = depth >= 4 ? 4 : depth;
		Context context = depthIcon.getContext();
		// The cast requires the arrow's parent to be a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) depthIcon.getLayoutParams();
		params.setMargins(deepLevel * Utility.getDensityIndependentPixels(context, 16), Utility.getDensityIndependentPixels(context, 20), 0, 0);
		depthIcon.setLayoutParams(params);
	}

	private void setupAuthor(final ReplyViewModel post, final int position, ReplyPostViewHolder holder) {
		// One listener serves both the name and the avatar, so both log the same event and open
		// the same author screen.
		View.OnClickListener authorClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_authr_scrn_tppd", currentScreenName)
						.addAttribute("postId", post.getPostId())
						.addAttribute("parentPostId", post.getParentPostId())
						.addAttribute("profileId", post.getAppUserId()));
				// Own-post status is looked up at click time, using the position captured at bind.
				presenter.navigateToAuthorScreen(post.getAppUserId(), dataSource.isOwnPost(position));
			}
		};
		holder.author.setText(post.getAuthorNickname());
		holder.author.setOnClickListener(authorClickListener);
		holder.icon.setOnClickListener(authorClickListener);
		// With a non-empty author id, the avatar URL is built from the profile-picture string
		// template; otherwise the local placeholder is loaded. Both are cropped to a circle,
		// replacing any image the recycled view held.
		if (post.getAuthorFacebookId() != null && !post.getAuthorFacebookId().isEmpty()) {
			Glide.with(holder.itemView.getContext()).load(String.format(holder.itemView.getResources().getString(R.string.facebook_profile_picture_64x64), post.getAuthorFacebookId()))
					.placeholder(R.drawable.facebook_no_profile_circle)
					.circleCrop()
					.into(holder.icon);
		} else {
			Glide.with(holder.itemView.getContext()).load(R.drawable.placeholder_imgprofile)
					.placeholder(R.drawable.placeholder_imgprofile)
					.circleCrop()
					.into(holder.icon);
		}
	}

	/**
	 * Only a position above every earlier one animates, so scrolling back up does not replay the
	 * fade. lastPosition only grows in this delegate.
	 */
	private void setAnimation(View viewToAnimate, int position) {
		// If the bound view wasn't previously displayed on screen, it's animated
		if (position > lastPosition) {
			YoYo.with(Techniques.FadeInUp)
					.duration(500)
					.playOn(viewToAnimate);

			lastPosition = position;
		}
	}

	/**
	 * Whether to show the own-post menu or the general menu is decided when the button is tapped,
	 * not at bind.
	 */
	private void setupOptions(final PostViewModel post, final int position, ReplyPostViewHolder holder) {
		holder.options.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("more_optns_for_pst_tppd", currentScreenName)
						.addAttribute("postId", post.getPostId())
						.addAttribute("parentPostId", post.getParentPostId()));
				if (dataSource.isOwnPost(position)) {
					showOwnPostOptionsPopup(post, v, position);
				} else {
					showPopupMenu(post, v, position);
				}
			}
		});
	}

	private void showOwnPostOptionsPopup(final PostViewModel post, final View v, final int position) {
		PopupMenu popup = new PopupMenu(v.getContext(), v);
		// The menu with the edit entry is used only while the reply's maximum edition time is
		// still in the future. After that, the self menu is inflated instead.
		Date maxEditionTime = Utility.parseStringAsDate(post.getMaxEditionTime());
		if (maxEditionTime.after(new Date())) {
			popup.getMenuInflater().inflate(R.menu.menu_forum_row_self_withedit_options, popup.getMenu());
		} else {
			popup.getMenuInflater().inflate(R.menu.menu_forum_row_self_options, popup.getMenu());
		}
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
					case R.id.item_edit: {
						// A reply with a null parent id does nothing when edit is tapped.
						if (post.getParentPostId() != null) {
							dataSource.getPostById(post.getParentPostId());
							userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("edit_pst_tppd", currentScreenName)
									.addAttribute("postId", post.getPostId())
									.addAttribute("parentPostId", post.getParentPostId()));
							// The edit model carries the reply's own body, id and topic; the
							// presenter also receives the reply id as a separate argument.
							SubmitPostViewModel replyToEditViewModel = SubmitPostViewModel.Builder.newBuilder()
									.withPostBody(post.getBody())
									.withPostId(post.getPostId())
									.withTopicId(post.getTopicId())
									.withTopicName(post.getTopicName())
									.build();
							presenter.editReply(replyToEditViewModel, post.getPostId());
						}
						break;
					}
					case R.id.item_delete:
						// Deletion waits for confirmation; cancel only logs the event and closes
						// the dialog.
						new SweetAlertDialog(v.getContext(), SweetAlertDialog.NORMAL_TYPE)
								.setTitleText(v.getContext().getString(R.string.delete))
								.setContentText(v.getContext().getString(R.string.confirm_post_delete))
								.setConfirmText(v.getContext().getString(R.string.yes))
								.setCancelText(v.getContext().getString(R.string.cancel))
								.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(SweetAlertDialog sDialog) {
										userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cnfrm_dlt_pst_tppd", currentScreenName)
												.addAttribute("postId", post.getPostId())
												.addAttribute("parentPostId", post.getParentPostId())
										);
										// The position passed is the one captured when the row was
										// bound.
										presenter.deletePost(post.getPostId(), position);
										sDialog.dismissWithAnimation();
									}
								})
								.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(SweetAlertDialog sDialog) {
										userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cncl_dlt_pst_tppd", currentScreenName)
												.addAttribute("postId", post.getPostId())
												.addAttribute("parentPostId", post.getParentPostId()));
										sDialog.dismissWithAnimation();
									}
								})
								.show();
						break;
					default:
						break;
				}

				// Returning true marks every menu click as handled, including items that match no
				// case.
				return true;
			}
		});

		popup.show();
	}

	private void showPopupMenu(final PostViewModel post, final View v, final int position) {
		PopupMenu popup = new PopupMenu(v.getContext(), v);
		popup.getMenuInflater().inflate(R.menu.menu_forum_row_options, popup.getMenu());
		// One menu serves both states: the favorite and flag items are retitled to their remove
		// actions when already set.
		if (dataSource.isFavorited(position)) {
			popup.getMenu().findItem(R.id.item_favorite).setTitle(v.getContext().getString(R.string.remove_from_favorites));
		}
		if (dataSource.isReported(position)) {
			popup.getMenu().findItem(R.id.item_flag).setTitle(v.getContext().getString(R.string.remove_post_report));
		}
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
					case R.id.item_favorite: {
						UserActionAnalyticsEvent actionEvent;
						// Favorite state is re-read on click, so a tap toggles it: favorited
						// replies are unfavorited, all others are favorited.
						if (dataSource.isFavorited(position)) {
							actionEvent = UserActionAnalyticsEvent.createEvent("rmv_pst_frm_fvrts_tppd", currentScreenName);
							presenter.unfavoritePost(post.getPostId(), position);
						} else {
							actionEvent = UserActionAnalyticsEvent.createEvent("add_pst_to_fvrts_tppd", currentScreenName);
							presenter.favoritePost(post.getPostId(), position, post.getAppUserId());
						}
						userActionsEventLogger.log(actionEvent);
						break;
					}
					case R.id.item_flag: {
						// A report is removed immediately and then a success dialog is shown,
						// while adding a report needs confirmation first.
						if (dataSource.isReported(position)) {
							userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("unrprt_pst_tppd", currentScreenName)
									.addAttribute("postId", post.getPostId())
									.addAttribute("parentPostId", post.getParentPostId()));
							presenter.unreportPost(post.getPostId(), position);
							SweetAlertDialog dialog = new SweetAlertDialog(v.getContext(), SweetAlertDialog.SUCCESS_TYPE)
									.setTitleText(v.getContext().getString(R.string.success))
									.setContentText(v.getContext().getString(R.string.post_report_removed_successfully))
									.showCancelButton(false)
									.setConfirmText(v.getContext().getString(R.string.dialog_ok));
							dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sDialog) {
									sDialog.dismissWithAnimation();
								}
							});
							dialog.show();
						} else {
							new SweetAlertDialog(v.getContext(), SweetAlertDialog.NORMAL_TYPE)
									.setTitleText(v.getContext().getString(R.string.warning))
									.setContentText(v.getContext().getString(R.string.confirm_post_report))
									.setConfirmText(v.getContext().getString(R.string.yes))
									.setCancelText(v.getContext().getString(R.string.no))
									.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
										@Override
										public void onClick(SweetAlertDialog sDialog) {
											userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cnfrm_rprt_pst_tppd", currentScreenName)
													.addAttribute("postId", post.getPostId())
													.addAttribute("parentPostId", post.getParentPostId()));
											presenter.reportPost(post.getPostId(), position, post.getAppUserId());
											// On confirm, the same dialog is switched to the
											// success type and retitled instead of opening a
											// second one; its new confirm button only dismisses
											// it.
											sDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
											sDialog.setTitleText(v.getContext().getString(R.string.success))
													.setContentText(v.getContext().getString(R.string.post_reported_successfully))
													.showCancelButton(false)
													.setConfirmText(v.getContext().getString(R.string.dialog_ok));
											sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialog sDialog) {
													sDialog.dismissWithAnimation();
												}
											});
										}
									})
									.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
										@Override
										public void onClick(SweetAlertDialog sDialog) {
											userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cncl_rprt_pst_tppd", currentScreenName)
													.addAttribute("postId", post.getPostId())
													.addAttribute("parentPostId", post.getParentPostId()));
											sDialog.dismissWithAnimation();
										}
									})
									.show();
						}
						break;
					}
					default:
						break;
				}

				return true;
			}
		});

		popup.show();
	}

	/**
	 * Each vote icon toggles. A tap on an active vote removes it through removeRatingVote;
	 * otherwise it casts that vote. Both up and down removal use the same presenter call.
	 */
	private void setupVotes(final ReplyViewModel post, final int position, final ReplyPostViewHolder holder) {
		holder.upvoteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserActionAnalyticsEvent actionEvent;
				if (dataSource.isUpvoted(position)) {
					actionEvent = UserActionAnalyticsEvent.createEvent("rmv_upvt_tppd", currentScreenName);
					presenter.removeRatingVote(post.getPostId(), position);
				} else {
					actionEvent = UserActionAnalyticsEvent.createEvent("upvt_pst_tppd", currentScreenName);
					presenter.upvotePost(post.getPostId(), position, post.getAppUserId());
				}
				actionEvent.addAttribute("postId", post.getPostId())
						.addAttribute("parentPostId", post.getParentPostId());
				userActionsEventLogger.log(actionEvent);
			}
		});
		// An active vote shows in bold and color, green for up and red for down; an inactive one
		// uses the default font and light grey.
		holder.upvoteIcon.setTypeface(dataSource.isUpvoted(position) ? AppFonts.getBold(holder.itemView.getContext()) : AppFonts.getDefault(holder.itemView.getContext()));
		if (dataSource.isUpvoted(position)) {
			holder.upvoteIcon.setTextColor(holder.itemView.getResources().getColor(R.color.design_green));
		} else {
			holder.upvoteIcon.setTextColor(holder.itemView.getResources().getColor(R.color.grey_light));
		}
		// The shown count adds the user's own vote to the model count, so 5 upvotes with an active
		// upvote shows 6.
		holder.upvoteCount.setText(String.valueOf(post.getUpvoteCount() + (dataSource.isUpvoted(position) ? 1 : 0)));

		holder.downvoteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserActionAnalyticsEvent actionEvent;
				if (dataSource.isDownvoted(position)) {
					actionEvent = UserActionAnalyticsEvent.createEvent("rmv_dwnvt_tppd", currentScreenName);
					presenter.removeRatingVote(post.getPostId(), position);
				} else {
					actionEvent = UserActionAnalyticsEvent.createEvent("dwnvt_pst_tppd", currentScreenName);
					presenter.downvotePost(post.getPostId(), position, post.getAppUserId());
				}
				actionEvent.addAttribute("postId", post.getPostId())
						.addAttribute("parentPostId", post.getParentPostId());
				userActionsEventLogger.log(actionEvent);
			}
		});
		holder.downvoteIcon.setTypeface(dataSource.isDownvoted(position) ? AppFonts.getBold(holder.itemView.getContext()) : AppFonts.getDefault(holder.itemView.getContext()));
		if (dataSource.isDownvoted(position)) {
			holder.downvoteIcon.setTextColor(holder.itemView.getResources().getColor(R.color.red_dark));
		} else {
			holder.downvoteIcon.setTextColor(holder.itemView.getResources().getColor(R.color.grey_light));
		}
		holder.downvoteCount.setText(String.valueOf(post.getDownvoteCount() + (dataSource.isDownvoted(position) ? 1 : 0)));

		holder.commentIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("crt_pst_tppd", currentScreenName)
						.addAttribute("postId", post.getPostId())
						.addAttribute("parentPostId", post.getParentPostId()));
				String parentPostUserImageUrl = String.format(v.getContext().getString(R.string.facebook_profile_picture_128x128), post.getAuthorFacebookId());
				// The new reply has this reply as parent and the constructor's rootPostId as root,
				// and takes topic id and name from the setters.
				EditPostViewModel editPostViewModel = EditPostViewModel.Builder.newBuilder()
						.withParentPostId(post.getPostId())
						.withRootPostId(rootPostId)
						.withIsRoot(false)
						.withParentPostMessage(post.getBody())
						.withParentAuthorName(post.getAuthorNickname())
						.withParentAuthorPictureUrl(parentPostUserImageUrl)
						.withTopicId(topicId)
						.withTopicName(topicName)
						.build();
				presenter.replyPost(editPostViewModel, post.getPostId());
			}
		});
	}

	private void setupRepliesPreview(ReplyViewModel post, ReplyPostViewHolder holder) {
		// A reply with children shows the preview line only while collapsed. If the first child is
		// not found, the preview keeps its earlier text, but its visibility still follows the
		// expanded flag.
		if (post.hasChildren()) {
			ReplyViewModel firstChildReply = dataSource.getFirstChildReply(post.getPostId());
			if(firstChildReply != null) {
				String nickName = getAuthorNameCrop(firstChildReply);
				SpannableStringBuilder stringBuilder = new SpannableStringBuilder(String.format("%s: %s", nickName, firstChildReply.getBody()));
				// The bold span covers the name plus the colon: nickname "Ana" gives "Ana: text"
				// with characters 0 to 4 in bold.
				stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.commentPreview.setText(stringBuilder);
			}
			if (!post.isExpanded()) {
				showRepliesPreview(holder);
			} else {
				hideRepliesPreview(holder);
			}
		} else {
			hideRepliesPreview(holder);
		}
	}

	private void setupBody(final ReplyViewModel post, final ReplyPostViewHolder holder) {
		holder.body.setClickable(true);
		// The body goes through StringUtils.getClickableText and is parsed as HTML so links become
		// spans. A tapped link is sent to the presenter's in-app browser screen and the tap is
		// logged.
		holder.body.setText(Html.fromHtml(StringUtils.getClickableText(post.getBody())));
		holder.body.setMovementMethod(new InternalLinkMovementMethod(new InternalLinkMovementMethod.OnLinkClickedListener() {
			@Override
			public boolean onLinkClicked(String url) {
				presenter.navigateToInAppBrowserScreen(url);
				userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("rl_lnk_tppd", currentScreenName));
				return false;
			}
		}));

		// Shows a relative time computed from the parsed creation date string.
		holder.creationDate.setText(Utility.getFormattedTimeDiff(DateUtil.parseStringAsDate(post.getCreationDate()), holder.creationDate.getContext()));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This uses the holder's live adapter position rather than the bind position, and
				// ignores taps while the holder has no position.
				if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
					// The logged event reflects the state before the toggle: expanded replies log
					// a collapse, the rest log an expand, each with the depth attached.
					if (post.isExpanded()) {
						userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cllps_pst_cmmnts_tppd", currentScreenName)
								.addAttribute("postId", post.getPostId())
								.addAttribute("parentPostId", post.getParentPostId())
								.addAttribute("depth", post.getDepth()));
					} else {
						userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("xpnd_pst_cmmnts_tppd", currentScreenName)
								.addAttribute("postId", post.getPostId())
								.addAttribute("parentPostId", post.getParentPostId())
								.addAttribute("depth", post.getDepth()));
					}
					presenter.toggleReplies(holder.getAdapterPosition());
				}
			}
		});
	}

	private void showRepliesPreview(ReplyPostViewHolder holder) {
		holder.commentPreview.setVisibility(View.VISIBLE);
	}

	private void hideRepliesPreview(ReplyPostViewHolder holder) {
		holder.commentPreview.setVisibility(View.GONE);
	}

	/**
	 * Read at click time, so a later call also affects rows that are already bound.
	 */
	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	/**
	 * Utility.cropName is used only when the nickname equals first and last name joined by one
	 * space; any other nickname is returned unchanged.
	 */
	private String getAuthorNameCrop(PostViewModel post) {
		if (post.getAuthorNickname().equals(post.getAuthorFirstName() + " " + post.getAuthorLastName())) {
			return Utility.cropName(post.getAuthorFirstName(), post.getAuthorLastName());
		} else {
			return post.getAuthorNickname();
		}
	}

	@Override
	public boolean isDelegateForViewType(int viewType) {
		return viewType == VIEWTYPE;
	}

	/**
	 * Holds the twelve row views. ButterKnife.bind fills the annotated fields from itemView, and
	 * it throws if a required view is missing or has the wrong type.
	 */
	static class ReplyPostViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.comment_level) ImageView commentLevel;
		@BindView(R.id.icon) ImageView icon;
		@BindView(R.id.node_author) TextView author;
		@BindView(R.id.node_body) TextView body;
		@BindView(R.id.post_row_date) TextView creationDate;
		@BindView(R.id.post_row_upvote) TextView upvoteIcon;
		@BindView(R.id.upvote_count) TextView upvoteCount;
		@BindView(R.id.post_row_downvote) TextView downvoteIcon;
		@BindView(R.id.downvote_count) TextView downvoteCount;
		@BindView(R.id.post_row_comment_icon) TextView commentIcon;
		@BindView(R.id.options_button) ImageView options;
		@BindView(R.id.comment_preview) TextView commentPreview;

		ReplyPostViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
