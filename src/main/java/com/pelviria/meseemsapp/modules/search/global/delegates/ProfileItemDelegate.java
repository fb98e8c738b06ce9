/*
 * Creates and fills author rows in search results using the typeahead element layout.
 * onBindViewHolder acts only when the item at the position is an AuthorModel. It sets a tap
 * handler that logs a user-action event with the author id and screen name and then routes to that
 * profile. It also loads or resets the round picture and writes the nickname beside a fixed
 * result-type label.
 */
package com.pelviria.meseemsapp.modules.search.global.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.domain.utils.StringUtils;

public class ProfileItemDelegate implements AdapterDelegate {

    /**
     * Matched exactly by isDelegateForViewType, and differs from the post (101) and header (113)
     * types.
     */
    public final static int VIEWTYPE = 102;
    private final SearchContract.ProfileRouter router;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final SearchContract.DataSource dataSource;
    private final String currentScreenName;
    /**
     * Created lazily in onCreateViewHolder and reused for every later row.
     */
    private LayoutInflater layoutInflater;

    public ProfileItemDelegate(SearchContract.ProfileRouter router, SearchContract.DataSource dataSource, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        this.dataSource = dataSource;
        this.router = router;
        this.currentScreenName = currentScreenName;
        this.userActionsEventLogger = userActionsEventLogger;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(recyclerView.getContext());
        }
        View itemView = layoutInflater.inflate(R.layout.item_typeahead_element, recyclerView, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Any item that is not an AuthorModel, null included, leaves the row unchanged.
        if (holder instanceof ViewHolder && dataSource.getItem(position) instanceof AuthorModel) {

            final ViewHolder viewHolder = (ViewHolder) holder;
            final AuthorModel authorModel = (AuthorModel) dataSource.getItem(position);
            // Rebinding replaces the listener, so a recycled row routes with the id of the author
            // it now shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_authr_scrn_tppd", currentScreenName).addAttribute("authorId", authorModel.getId()));
                    router.navigateToProfile(authorModel.getId());
                }
            });

            // A null or empty id takes the else branch, and both branches set the image so no
            // earlier author's picture survives recycling.
            if (!StringUtils.isNullOrEmpty(authorModel.getFacebookId())) {
                Glide.with(holder.itemView.getContext())
                        .load(String.format(holder.itemView.getContext().getString(R.string.facebook_profile_picture_128x128), authorModel.getFacebookId()))
                        .placeholder(R.drawable.placeholder_imgprofile)
                        .circleCrop()
                        .into(viewHolder.imageViewResultThumb);
            } else {
                // Clearing first cancels any pending load that could land after the placeholder is
                // set.
                Glide.with(holder.itemView.getContext()).clear(viewHolder.imageViewResultThumb);
                viewHolder.imageViewResultThumb.setImageResource(R.drawable.placeholder_imgprofile);
            }
            viewHolder.textViewResultTitle.setText(authorModel.getNickname());
            // The type label is the same string for every author row.
            viewHolder.textViewResultType.setText(viewHolder.textViewResultType.getResources().getString(R.string.appuser_result_type));

        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview_search_result_thumb)
        ImageView imageViewResultThumb;

        @BindView(R.id.textview_search_result_type)
        TextView textViewResultType;

        @BindView(R.id.textview_search_result_title)
        TextView textViewResultTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds through ProfileItemDelegate$ViewHolder_ViewBinding, which ButterKnife finds
            // from this class's name.
            ButterKnife.bind(this, itemView);
        }
    }
}
