/*
 * Drives paging of post results from the foot of the list. Each time the progress row is bound
 * while more posts remain, it asks the presenter for more, passing how many items the data source
 * already holds. After setAllPostsLoaded is called, every later bind hides the row and requests
 * nothing. Binding is the trigger, so a row bound again, for example after scrolling away and
 * back, requests again with the count at that moment.
 */
package com.pelviria.meseemsapp.modules.search.summary.adapters.delegates;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchContract;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class LoadMorePostsDelegate implements AdapterDelegate {

    public static final int VIEWTYPE = 107;

    private final SummarySearchContract.Actions presenter;
    private final SearchContract.DataSource dataSource;
    private final String searchTerms;
    /**
     * Only ever changes from false to true; nothing here resets it.
     */
    private boolean allPostsLoaded = false;

    public LoadMorePostsDelegate(String searchTerms, SummarySearchContract.Actions presenter, SearchContract.DataSource dataSource) {
        this.presenter = presenter;
        this.dataSource = dataSource;
        this.searchTerms = searchTerms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_loadmore, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {

        if(!this.allPostsLoaded) {
            if(holder instanceof ViewHolder){
                ViewHolder viewHolder = (ViewHolder) holder;
                // Tints the spinner orange by multiplying its colours; this is done only for this
                // delegate's own holder type.
                viewHolder.loadingIndicator.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor( viewHolder.loadingIndicator.getContext(),R.color.design_dark_orange), PorterDuff.Mode.MULTIPLY);
            }

            holder.itemView.setVisibility(View.VISIBLE);
            // Passes the current item count, so with 20 items held, loadMorePosts receives 20.
            this.presenter.loadMorePosts(this.searchTerms, this.dataSource.getCount());
        }
        else {
            // GONE removes the row from layout instead of leaving a blank gap.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public void setAllPostsLoaded(){
        this.allPostsLoaded = true;
    }

    @Override
    public boolean isDelegateForViewType(int ViewType) {
        return ViewType == VIEWTYPE;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar2)
        ProgressBar loadingIndicator;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
