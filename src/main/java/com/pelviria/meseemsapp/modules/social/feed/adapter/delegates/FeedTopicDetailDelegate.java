/*
 * Feed header that shows one topic's icon, name and description along with a subscribe or
 * unsubscribe button. setHeaderData stores the TopicModel and passes its name to the presenter as
 * the activity title. onBindViewHolder renders the topic only once data is set. Tapping either
 * button logs an analytics event, asks the presenter to change the subscription, and swaps the
 * button text for a spinner. The spinner is hidden only inside showDetails, so it stays visible
 * until the holder is bound again.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts.FeedHeaderAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class FeedTopicDetailDelegate extends FeedHeaderAdapterDelegate<TopicModel> {

    private final FeedContract.Actions presenter;
    private final AnalyticsEventLogger userActionAnalyticsLogger;
    private final String currentScreenName;
    /**
     * Single topic shared by whatever holder this delegate binds; the click handlers read it when
     * tapped, not when bound.
     */
    private TopicModel data;

    public FeedTopicDetailDelegate(FeedContract.Actions presenter, AnalyticsEventLogger userActionAnalyticsLogger, String currentScreenName) {
        this.presenter = presenter;
        this.userActionAnalyticsLogger = userActionAnalyticsLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TopicDetailViewHolder(inflater.inflate(R.layout.topic_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Before setHeaderData has run, data is null and the inflated layout is left as it is.
        if (holder instanceof TopicDetailViewHolder && data != null) {
            showDetails((TopicDetailViewHolder)holder);
        }
    }

    @Override
    public void setHeaderData(TopicModel data) {
        this.data = data;

        // data must be non-null, because getName is called on it directly.
        presenter.showActivityTitle(data.getName());
    }

    /**
     * Resets every view from data, so a holder left mid-request by an earlier click is fully
     * restored.
     */
    private void showDetails(final TopicDetailViewHolder holder) {
        Glide.with(holder.topicIconImageView.getContext())
                .load(data.getIconUrl())
                .placeholder(R.drawable.logo_grey)
                .circleCrop()
                .into(holder.topicIconImageView);
        // A previous click may have shown the spinner, so it is hidden on each bind.
        holder.subscribeLoadingSpinner.setVisibility(View.GONE);

        // The texts are restored here because the click handlers blank them while a request is
        // pending.
        holder.subscribeButton.setText(holder.subscribeButton.getContext().getString(R.string.topic_subscribe));
        holder.unsubscribeButton.setText(holder.unsubscribeButton.getContext().getString(R.string.topic_unsubscribe));

        holder.topicNameTextView.setText(data.getName());
        holder.topicDescriptionTextView.setText(data.getTopicDescription());

        holder.subscribeButton.setOnClickListener(null);
        // The listener removes itself on the first tap, so repeated taps during a pending request
        // send nothing more; the next bind installs a fresh listener.
        holder.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setOnClickListener(null);

                userActionAnalyticsLogger.log(UserActionAnalyticsEvent.createEvent("sbscrb_to_grp_tppd", currentScreenName));

                // The id is read from the field when the button is tapped, so a newer topic set by
                // setHeaderData is the one sent.
                presenter.subscribeToTopic(data.getId());
                
                holder.subscribeButton.setText("");
                // Both buttons share this one spinner.
                holder.subscribeLoadingSpinner.setVisibility(View.VISIBLE);
            }
        });

        holder.unsubscribeButton.setOnClickListener(null);
        holder.unsubscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setOnClickListener(null);

                userActionAnalyticsLogger.log(UserActionAnalyticsEvent.createEvent("unsbscrb_to_grp_tppd", currentScreenName));

                presenter.unsubscribeFromTopic(data.getId());

                holder.unsubscribeButton.setText("");
                holder.subscribeLoadingSpinner.setVisibility(View.VISIBLE);
            }
        });

        int spinnerColor;
        // Subscribed topics show only the unsubscribe button with a green spinner. Other topics
        // show only the subscribe button with a white spinner.
        if (data.isSubscribed()) {
            holder.subscribeButton.setVisibility(View.GONE);
            holder.unsubscribeButton.setVisibility(View.VISIBLE);
            spinnerColor = ContextCompat.getColor(holder.subscribeLoadingSpinner.getContext(), R.color.design_green);
        } else {
            holder.subscribeButton.setVisibility(View.VISIBLE);
            holder.unsubscribeButton.setVisibility(View.GONE);
            spinnerColor = ContextCompat.getColor(holder.subscribeLoadingSpinner.getContext(), R.color.whiteColor);
        }
        Drawable progressBar = holder.subscribeLoadingSpinner.getIndeterminateDrawable();
        // MULTIPLY tints the spinner's indeterminate drawable with the chosen colour.
        progressBar.setColorFilter(spinnerColor, PorterDuff.Mode.MULTIPLY);

        // Forces the header to wrap its content on every bind. Changing the LayoutParams field
        // directly takes effect on the next layout pass.
        holder.rootView.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    static class TopicDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_header)View rootView;
        @BindView(R.id.topic_header_image) ImageView topicIconImageView;
        @BindView(R.id.topic_header_name) TextView topicNameTextView;
        @BindView(R.id.topic_header_description) TextView topicDescriptionTextView;
        @BindView(R.id.topic_header_subscribe) TextView subscribeButton;
        @BindView(R.id.topic_header_unsubscribe) TextView unsubscribeButton;
        @BindView(R.id.topic_subscribe_loading) ProgressBar subscribeLoadingSpinner;

        TopicDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
