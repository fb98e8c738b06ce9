/*
 * Renders the trailing more-results row of the type-ahead list. It shows the current search terms
 * and, when tapped, logs a user-action analytics event and asks the router to open the full
 * results for those terms. The adapter returns view type 104 for this row and updates the terms
 * through setSearchTerms.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchContract;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class TypeAheadMoreResultsDelegate implements AdapterDelegate {

    /**
     * Must equal what the adapter returns for TypeAheadMoreResultsViewModel in getItemViewType.
     */
    public static final int VIEWTYPE = 104;

    private final TypeAheadSearchContract.Router router;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String currentScreenName;

    /**
     * Empty until setSearchTerms is called, so a bind before then shows blank text.
     */
    private String searchTerms = "";

    public TypeAheadMoreResultsDelegate(TypeAheadSearchContract.Router router, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        super();

        this.router = router;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_typeahead_more_results, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder viewHolder) {

        // Guards the cast; a holder made by another delegate is left untouched.
        if (viewHolder instanceof ViewHolder) {
            TypeAheadMoreResultsDelegate.ViewHolder viewHolderReal = (TypeAheadMoreResultsDelegate.ViewHolder) viewHolder;

            viewHolderReal.textViewSearchTerms.setText(searchTerms);

            // The listener reads searchTerms when tapped, not when bound, so a tap uses the latest
            // terms even if the row still shows older text.
            viewHolderReal.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logged before navigation, with the screen name and the tapped terms as the
                    // searchTerm attribute.
                    userActionsEventLogger.log(UserActionAnalyticsEvent
                            .createEvent("nvgt_to_more_srch_rslts_tppd", currentScreenName)
                            .addAttribute("searchTerm", searchTerms));

                    router.navigateToMoreResults(searchTerms);
                }
            });
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    public void setSearchTerms(String searchTerms) {
        this.searchTerms = searchTerms;
    }

    /**
     * Inner, non-static class; ButterKnife.bind fills textViewSearchTerms through the matching
     * ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_searched_terms)
        TextView textViewSearchTerms;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
