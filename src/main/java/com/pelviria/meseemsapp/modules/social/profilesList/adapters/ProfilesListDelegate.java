/*
 * Creates and binds profile rows. Each row shows the nickname, a pluralized follower count hidden
 * at zero, and a circular avatar. Every profile other than the current user also gets either a
 * Follow or a Following button. Tapping Follow logs an analytics event, spins the button, marks
 * the position as loading and calls presenter.follow. Tapping Following spins the button and opens
 * a confirmation dialog: Yes calls presenter.unfollow and No stops the spinner. Rows fade in the
 * first time a position deeper than any earlier one is bound.
 */
package com.pelviria.meseemsapp.modules.social.profilesList.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.ui.widget.SpinnerButton;

import java.util.HashMap;

public class ProfilesListDelegate implements AdapterDelegate {

    public static final int VIEW_TYPE = 1;
    /**
     * Compared with each profile id to hide the follow buttons and to tell the presenter whether a
     * tapped profile is the user's own; it stays 0 until setCurrentAppUserId is called.
     */
    private long currentAppUserId = 0;
    /**
     * Created from the first parent's context and reused for all later rows.
     */
    private LayoutInflater inflater;

    private final ProfilesListContract.Actions presenter;
    private final ProfilesListContract.DataSource dataSource;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String currentScreenName;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    /**
     * Maps a position to whether its follow request is pending; a missing entry counts as not
     * loading.
     */
    private HashMap<Integer, Boolean> loadingStatus = new HashMap<>();


    ProfilesListDelegate(ProfilesListContract.Actions presenter,
                         ProfilesListContract.DataSource dataSource,
                         AnalyticsEventLogger userActionsEventLogger,
                         String currentScreenName) {
        this.presenter = presenter;
        this.dataSource = dataSource;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    public void setCurrentAppUserId(long currentAppUserId) {
        this.currentAppUserId = currentAppUserId;
    }

    public int getItemCount() {
        return dataSource.getSize();
    }

    /**
     * Package-private; ProfilesAdapter calls it once a row's follow state has been updated.
     */
    void stopLoadingItem(int position) {
        loadingStatus.put(position, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View itemView = inflater.inflate(R.layout.item_follower, parent, false);
        return new ViewHolder(itemView);
    }

    private boolean isValidPosition(int position){
        return position >= 0 && position < dataSource.getSize();
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        setAnimation(holder.itemView, position);

        // Positions outside the data source, and holders of another type, get only the animation
        // and no data.
        if(isValidPosition(position) && holder instanceof ViewHolder) {
            final SocialProfileModel profileModel = dataSource.get(position);
            bindViewHolder(profileModel, (ViewHolder) holder);
        }
    }

    private void bindViewHolder(final SocialProfileModel profileModel,
                                final ViewHolder holder) {
        holder.followerName.setText(profileModel.getNickname());
        holder.followerName.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second argument is true exactly when the tapped profile is the
                        // current user.
                        presenter.navigateToProfileScreen(profileModel.getId(), currentAppUserId == profileModel.getId());
                    }
                }
        );
        // The follower count both selects the plural form and fills the format argument.
        holder.followersCount.setText(holder.itemView.getContext().getResources().getQuantityString(R.plurals.followers_count,
                profileModel.getFollowers(),
                profileModel.getFollowers()));
        holder.followersCount.setVisibility(profileModel.getFollowers() > 0 ? View.VISIBLE : View.GONE);
        if (currentAppUserId != profileModel.getId()) {
            holder.buttonFollow.setVisibility(profileModel.isFollowed() ? View.GONE : View.VISIBLE);
            holder.buttonFollowing.setVisibility(profileModel.isFollowed() ? View.VISIBLE : View.GONE);
            // Loading state is read by layout position, while the Follow click stores it under the
            // adapter position.
            int boundPosition = holder.getLayoutPosition();
            // Boolean.TRUE.equals treats a missing (null) entry as not loading.
            if(Boolean.TRUE.equals(loadingStatus.get(boundPosition))){
                holder.buttonFollow.setLoading(true,false);
                holder.buttonFollowing.setLoading(true,false);
            }else{
                // Both buttons are reset on every bind because holders are recycled between
                // profiles; otherwise a spinner could carry over to an unrelated row.
                holder.buttonFollow.setLoading(false,false);
                holder.buttonFollowing.setLoading(false,false);
            }
            holder.buttonFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("fllw_user_btn_tppd", currentScreenName)
                            .addAttribute("followedUserId", profileModel.getId())
                    );
                    holder.buttonFollow.setLoading(true, true);
                    // Recorded before the presenter call so that a rebind during the request keeps
                    // showing the spinner.
                    loadingStatus.put(holder.getAdapterPosition(),true);
                    presenter.follow(profileModel.getId(), holder.getAdapterPosition());
                }
            });
            holder.buttonFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("unfllw_user_btn_tppd", currentScreenName)
                            .addAttribute("followedUserId", profileModel.getId())
                    );
                    // No loadingStatus entry is written for unfollow, so this spinner lives only
                    // on this button until Yes, No or a rebind changes it.
                    holder.buttonFollowing.setLoading(true, true);
                    showUnfollowConfirmationDialog(holder.itemView.getContext(),
                            profileModel.getNickname(),
                            new SweetAlertDialog.OnSweetClickListener() {
                                public void onClick(SweetAlertDialog sDialog) {
                                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cnfrm_unfllw_tppd", currentScreenName)
                                            .addAttribute("followedUserId", profileModel.getId())
                                    );
                                    // The adapter position is read at confirm time, so it reflects
                                    // any moves while the dialog was open.
                                    presenter.unfollow(profileModel.getId(), holder.getAdapterPosition());
                                    sDialog.dismiss();
                                }
                            },
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cncl_unfllw_tppd", currentScreenName)
                                            .addAttribute("followedUserId", profileModel.getId())
                                    );
                                    // Cancel stops the spinner without calling the presenter.
                                    holder.buttonFollowing.setLoading(false, false);
                                    sweetAlertDialog.dismiss();
                                }
                            }
                    );
                }
            });
        } else {
            // The user's own row shows neither button and gets no click listeners.
            holder.buttonFollow.setVisibility(View.GONE);
            holder.buttonFollowing.setVisibility(View.GONE);
        }
        // Glide shows the placeholder until the image loads, then crops the picture into a circle.
        Glide.with(holder.itemView.getContext())
                .load(profileModel.getProfilePictureUrl())
                .placeholder(R.drawable.placeholder_imgprofile)
                .circleCrop()
                .into(holder.followerPicture);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            YoYo.with(Techniques.FadeInUp)
                    .duration(500)
                    .playOn(viewToAnimate);
            // lastPosition is never lowered, so scrolling back up or rebinding after a refresh
            // does not animate rows at or above it.
            lastPosition = position;
        }
    }

    /**
     * The package-private fields are filled by the generated binding class when ButterKnife.bind
     * runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview_follower_picture)
        ImageView followerPicture;
        @BindView(R.id.textview_follower_name)
        TextView followerName;
        @BindView(R.id.textview_followers_count)
        TextView followersCount;
        @BindView(R.id.button_follow)
        SpinnerButton buttonFollow;
        @BindView(R.id.button_following)
        SpinnerButton buttonFollowing;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fails at construction if the inflated layout lacks any of the annotated views.
            ButterKnife.bind(this, itemView);
        }
    }

    private void showUnfollowConfirmationDialog(Context context,
                                                String nickname,
                                                SweetAlertDialog.OnSweetClickListener confirmClick,
                                                SweetAlertDialog.OnSweetClickListener cancelClick) {
        final SweetAlertDialog dialog = new SweetAlertDialog(context);
        // Not cancelable, so the dialog closes only through Yes or No, which are the only paths
        // that dismiss it.
        dialog.setCancelable(false);
        dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        dialog.setConfirmText(context.getString(R.string.yes));
        dialog.setCancelText(context.getString(R.string.no));
        dialog.setTitleText(context.getString(R.string.unfollow));
        // Inserts the nickname into the localized confirmation text.
        dialog.setContentText(String.format(context.getString(R.string.confirm_unfollow), nickname));
        dialog.setConfirmClickListener(confirmClick);
        dialog.setCancelClickListener(cancelClick);
        dialog.show();
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

}
