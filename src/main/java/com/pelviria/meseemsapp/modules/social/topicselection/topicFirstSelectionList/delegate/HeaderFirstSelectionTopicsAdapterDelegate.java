/*
 * Draws the header row of the first topic selection list. It inflates the header layout, fills the
 * title and description from string resources, then makes the whole title and one fragment of the
 * description bold and dark grey. It accepts only view type 106, which the adapter returns for
 * position 0. The holder's text views are filled by the ButterKnife binding when the holder is
 * built.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.ui.text.ClickableSpanBuilder;
import com.pelviria.ui.text.SpannableStringBuilder;
import com.pelviria.ui.text.exception.SequenceNotFoundException;

public class HeaderFirstSelectionTopicsAdapterDelegate implements AdapterDelegate {

    /**
     * Must differ from the topic row view types 104 and 105, because the adapter routes position 0
     * to this value.
     */
    public static final int VIEW_TYPE = 106;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HeaderFirstSelectionTopicsAdapterDelegate.HeaderFirstTopicSelectionViewHolder(
                inflater.inflate(R.layout.topic_selection_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderFirstSelectionTopicsAdapterDelegate.HeaderFirstTopicSelectionViewHolder) {
            bindHolder(((HeaderFirstSelectionTopicsAdapterDelegate.HeaderFirstTopicSelectionViewHolder) holder));
        }
    }

    private void bindHolder(HeaderFirstTopicSelectionViewHolder holder) {
        final String headerTitle = holder.itemView.getContext().getString(R.string.first_selection_topics_title);
        final String headerInfo = holder.itemView.getContext().getString(R.string.first_selection_topics_content);
        // The fragment of the description that is styled. The span builder has to find it inside
        // the description text.
        final String boldTrimmedContent = holder.itemView.getContext().getString(R.string.first_selection_topics_bold_trimmed_content);

        holder.title.setText(headerTitle);
        // Plain texts are set first, so the header still shows readable text if building a span
        // throws below.
        holder.description.setText(headerInfo);

        try {
            SpannableString styledSpannable = SpannableStringBuilder.newBuilder(headerInfo)
                    .setSpan(boldTrimmedContent, configureBoldLabelSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.design_dark_grey)))
                    .build();

            holder.description.setText(styledSpannable);
            // A ClickableSpan styles text only when the TextView has a link movement method.
            // Without it the bold spans would still draw, but clicks on them would not be handled.
            holder.description.setMovementMethod(LinkMovementMethod.getInstance());
            holder.description.setHighlightColor(Color.TRANSPARENT); // Prevent TextView change background when highlighted

            // The span here covers the whole title, so all of the title turns bold and grey.
            SpannableString titleSpan = SpannableStringBuilder.newBuilder(headerTitle)
                    .setSpan(headerTitle, configureBoldLabelSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.design_dark_grey)))
                    .build();

            holder.title.setText(titleSpan);
            holder.title.setMovementMethod(LinkMovementMethod.getInstance());
            holder.title.setHighlightColor(Color.TRANSPARENT); // Prevent TextView change background when highlighted

        } catch (SequenceNotFoundException e) {
            ExceptionLogger.getInstance().logException(e);
        }
    }

    /**
     * The click handler does nothing. The span is used only for its bold, non-underlined text in
     * the given color.
     */
    private ClickableSpan configureBoldLabelSpan(int color) {
        return ClickableSpanBuilder.newBuilder()
                .withBoldText(true)
                .withUnderlineText(false)
                .withColor(color)
                .withClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        // do nothing
                    }
                })
                .build();
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    /**
     * The title and description fields are left unset by this class and filled by ButterKnife.bind
     * in the constructor.
     */
    static class HeaderFirstTopicSelectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.interested_topic_content_type)
        TextView title;

        @BindView(R.id.interested_topic_content_selection_hint)
        TextView description;


        HeaderFirstTopicSelectionViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
