/*
 * Makes the profile "more results" row open the full profile results for the current terms. On
 * bind it attaches a click listener that first logs a user-action event tagged with the screen
 * name and the search term, then asks the router to navigate. It claims view type 105.
 */
package com.pelviria.meseemsapp.modules.search.summary.adapters.delegates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchContract;

public class MoreResultsProfileDelegate extends MoreResultsDelegate{

    public static final int VIEWTYPE = 105;

    private final SummarySearchContract.Router router;
    private final String searchTerms;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String currentScreenName;

    public MoreResultsProfileDelegate(SummarySearchContract.Router router, String searchTerms, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        this.router = router;
        this.searchTerms = searchTerms;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Each bind replaces the holder's earlier listener, so a recycled row fires only once per
        // tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before navigation starts, and it carries the terms under the
                // attribute searchTerm.
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_srch_prfls_tppd", currentScreenName).addAttribute("searchTerm",searchTerms));
                router.navigateToMoreResultsProfile(searchTerms);
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int ViewType) {
        return ViewType == VIEWTYPE;
    }
}
