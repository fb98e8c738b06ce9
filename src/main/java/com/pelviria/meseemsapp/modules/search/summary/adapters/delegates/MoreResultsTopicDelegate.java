/*
 * Makes the topic "more results" row open the full topic results for the current terms. On bind it
 * attaches a click listener that first logs a user-action event tagged with the screen name and
 * the search term, then asks the router to navigate. It claims view type 106.
 */
package com.pelviria.meseemsapp.modules.search.summary.adapters.delegates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchContract;

public class MoreResultsTopicDelegate extends MoreResultsDelegate{

    public static final int VIEWTYPE = 106;

    private final SummarySearchContract.Router router;
    private final String searchTerms;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String screenName;

    public MoreResultsTopicDelegate(SummarySearchContract.Router router, String searchTerms, AnalyticsEventLogger userActionsEventLogger, String screenName) {
        this.searchTerms = searchTerms;
        this.router = router;
        this.userActionsEventLogger = userActionsEventLogger;
        this.screenName = screenName;
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Each bind replaces the holder's earlier listener, so a recycled row fires only once per
        // tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before navigation starts, and it carries the terms under
                // searchTerm.
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_srch_grps_tppd", screenName).addAttribute("searchTerm",searchTerms));
                router.navigateToMoreResultsTopic(searchTerms);
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int ViewType) {
        return ViewType == VIEWTYPE;
    }
}
