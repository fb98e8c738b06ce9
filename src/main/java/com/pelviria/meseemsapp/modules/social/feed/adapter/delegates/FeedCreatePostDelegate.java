/*
 * Builds and binds the row that holds the create-post entry and the post filter spinner. A tap on
 * the entry logs an analytics event, then goes to post creation for the selected topic, or to
 * topic selection when none is set. Spinner choices log an event and switch the presenter's feed
 * filter, with the first selection callback of each view holder ignored. The selected topic is
 * supplied from outside through setSelectedTopic.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.social.PostFilterAdapter;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class FeedCreatePostDelegate implements AdapterDelegate {

    /**
     * FeedAdapter returns this for the create-post row; it must differ from the other delegates'
     * view types.
     */
    public static final int VIEWTYPE = 10;

    private final FeedContract.Actions presenter;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String currentScreenName;

    /**
     * Null until setSelectedTopic is called. The click handler reads it at tap time, so a later
     * call takes effect without rebinding.
     */
    private TopicModel selectedTopic;

    public FeedCreatePostDelegate(FeedContract.Actions presenter, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        this.presenter = presenter;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_feed_createpost, parent, false);
        return new FeedCreatePostDelegate.HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Holders of any other type are left unbound.
        if (holder instanceof FeedCreatePostDelegate.HeaderViewHolder) {
            final FeedCreatePostDelegate.HeaderViewHolder viewHolder = (FeedCreatePostDelegate.HeaderViewHolder) holder;
            // Listeners are set again on every bind and replace those from an earlier bind of the
            // same holder.
            viewHolder.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("crt_pst_tppd", currentScreenName));
                    if (selectedTopic != null) {
                        presenter.navigateToCreatePostScreen(selectedTopic.getId(), selectedTopic.getName(), selectedTopic.isSubscribed());
                    } else {
                        presenter.navigateToTopicSelection();
                    }
                }
            });
            viewHolder.spinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("pst_fltr_spnnr_tppd", currentScreenName));
                        }
                    }
                    // Returning false leaves the touch unconsumed, so the spinner still opens its
                    // dropdown; only ACTION_DOWN is logged, once per touch.
                    return false;
                }
            });
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // skip the initial selection callbacks fired when the spinner is set up
                    viewHolder.spinnerCheck++;

                    // spinnerCheck lives in the holder and counts every callback. The first one
                    // reaches 1 and is skipped. If the user then picks position 1, the count
                    // becomes 2 and the best filter is applied. A newly created holder starts from
                    // 0 again.
                    if (viewHolder.spinnerCheck > 1) {
                        UserActionAnalyticsEvent event = UserActionAnalyticsEvent.createEvent("pst_fltr_slctd", currentScreenName);
                        // Positions follow the order of the three entries added in
                        // HeaderViewHolder; any position above 1 selects the newest filter.
                        switch (position) {
                            case 0: {
                                event.addAttribute("filterName", "Popular");
                                presenter.changeFilterToPopular();
                                break;
                            }
                            case 1: {
                                event.addAttribute("filterName", "Melhores");
                                presenter.changeFilterToBest();
                                break;
                            }
                            default: {
                                event.addAttribute("filterName", "Novas");
                                presenter.changeFilterToNewest();
                                break;
                            }
                        }
                        userActionsEventLogger.log(event);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    public void setSelectedTopic(TopicModel selectedTopic) {
        this.selectedTopic = selectedTopic;
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        AppCompatSpinner spinner;
        View header;
        /**
         * Per-holder count of onItemSelected calls, starting at 0.
         */
        int spinnerCheck = 0;


        HeaderViewHolder(View view) {
            super(view);
            spinner = view.findViewById(R.id.post_filter_spinner);
            header = view.findViewById(R.id.post_header);

            List<String> spinnerArray = new ArrayList<String>();
            spinnerArray.add("Populares");
            spinnerArray.add("Melhores");
            spinnerArray.add("Novas");

            spinner.setAdapter(new PostFilterAdapter(view.getContext(), spinnerArray));


        }
    }
}
