/*
 * Renders topic results in the global search list and handles taps on them. For view type 103,
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it from the TopicSummaryModel at
 * that position: a circular icon or a placeholder, the topic name and a fixed type label. A tap
 * logs a user action event tagged with the screen name given to the constructor. It then asks the
 * topic router to open that topic by id.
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
import com.bumptech.glide.RequestBuilder;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicSummaryModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.domain.utils.StringUtils;

public class TopicItemDelegate implements AdapterDelegate {

    public static final int VIEWTYPE = 103;

    /**
     * Built once from the first parent's context and reused for later rows.
     */
    private LayoutInflater layoutInflater;

    private final SearchContract.DataSource dataSource;
    private final SearchContract.TopicRouter router;
    private final String currentScreenName;
    private final AnalyticsEventLogger userActionsEventLogger;

    public TopicItemDelegate(SearchContract.TopicRouter router, SearchContract.DataSource dataSource, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        this.dataSource = dataSource;
        this.router = router;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {

        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        View topicElement = layoutInflater.inflate(R.layout.item_typeahead_element, parent,
                false);

        return new ViewHolder(topicElement);

    }

    @Override
    public void onBindViewHolder(final int position, RecyclerView.ViewHolder holder) {
        // Rows whose holder or item has another type are skipped, leaving whatever a recycled
        // holder showed before.
        if (holder instanceof ViewHolder && dataSource.getItem(position) instanceof TopicSummaryModel) {
            ViewHolder topicHolder = (ViewHolder) holder;
            final TopicSummaryModel topicModel = (TopicSummaryModel) dataSource.getItem(position);
            // The listener is replaced on each matching bind and captures this position's model,
            // so a recycled row navigates to the topic it now shows.
            topicHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged before navigation, with the topic's id and name as
                    // attributes.
                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_grp_scrn_tppd", currentScreenName)
                            .addAttribute("topicId", topicModel.getId())
                            .addAttribute("topicName", topicModel.getName()));
                    router.navigateToTopic(topicModel.getId());
                }
            });

            // A null or empty icon URL takes the placeholder branch instead of starting a load.
            if (!StringUtils.isNullOrEmpty(topicModel.getIconUrl())) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView.getContext())
                        .load(topicModel.getIconUrl())
                        .placeholder(R.drawable.placeholder_imgprofile))
                        .circleCrop())
                        .into(topicHolder.imageViewResultThumb);
            } else {
                // Clearing cancels any load still pending from the holder's previous item, so a
                // late image cannot overwrite the placeholder set next.
                Glide.with(holder.itemView.getContext()).clear(topicHolder.imageViewResultThumb);
                topicHolder.imageViewResultThumb.setImageResource(R.drawable.placeholder_imgprofile);
            }

            topicHolder.textViewResultTitle.setText(topicModel.getName());
            // The type label is the same string resource for every topic row.
            topicHolder.textViewResultType.setText(topicHolder.textViewResultType.getResources()
                    .getString(R.string.topic_result_type));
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


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
