/*
 * Renders the header row, which holds a tappable create-post area and a spinner for choosing the
 * feed order. Each bind attaches two listeners. A tap logs an analytics event and routes to the
 * post-creation screen, filled from selectedTopic when it is set. A spinner choice maps its index
 * to one of three filter actions on PostListActions. The view holder fills the spinner with three
 * fixed labels whose order must match the switch in onItemSelected.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.adapter.delegates;

import android.view.LayoutInflater;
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
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;

import java.util.ArrayList;
import java.util.List;

public class CreatePostDelegate implements AdapterDelegate {

    /**
     * The adapter dispatches on this value, so it must differ from the other delegates' view types
     * (LoadMorePostsDelegate uses 3).
     */
    public static final int VIEWTYPE = 1;
    private final PostListContract.PostListActions postListActions;
    private final PostListContract.Router router;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String currentScreenName;
    /**
     * Read on each header tap. When it is null, navigation passes a null topic id and true.
     */
    private TopicModel selectedTopic;

    public CreatePostDelegate(PostListContract.PostListActions postListActions,
                              PostListContract.Router router,
                              AnalyticsEventLogger userActionsEventLogger,
                              String currentScreenName) {
        this.postListActions = postListActions;
        this.router = router;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_feed_createpost, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Any holder that is not a HeaderViewHolder is skipped without error.
        if(holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder)holder;
            // Set on every bind. Android keeps only the latest click and item-selected listener,
            // so rebinding replaces the old listeners rather than stacking them.
            viewHolder.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("crt_pst_tppd", currentScreenName));
                    if(selectedTopic != null) {
                        router.navigateToCreatePostScreen(selectedTopic.getId(), selectedTopic.isSubscribed());
                    } else {
                        router.navigateToCreatePostScreen(null, true);
                    }
                }
            });

            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Index 0 ("Populares") selects popular, 1 ("Melhores") selects best, and any
                    // other index, including 2 ("Novas"), selects newest. Reordering the labels in
                    // HeaderViewHolder requires changing these cases too.
                    switch (position) {
                        case 0:
                            postListActions.changeFilterToPopular();
                            break;
                        case 1:
                            postListActions.changeFilterToBest();
                            break;
                        default:
                            postListActions.changeFilterToNewest();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return (viewType == VIEWTYPE);
    }

    /**
     * Looks up the views and builds the spinner adapter once per holder, not on each bind.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        AppCompatSpinner spinner;
        View header;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            spinner = (AppCompatSpinner)itemView.findViewById(R.id.post_filter_spinner);
            header = itemView.findViewById(R.id.post_header);

            List<String> listSpinner = new ArrayList<>();
            listSpinner.add("Populares");
            listSpinner.add("Melhores");
            listSpinner.add("Novas");

            PostFilterAdapter adapter = new PostFilterAdapter(itemView.getContext(), listSpinner);
            spinner.setAdapter(adapter);
        }
    }
}
