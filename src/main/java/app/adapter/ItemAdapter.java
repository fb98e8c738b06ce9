package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One kind of row in a CompositeAdapter: it claims the view types it draws, creates their holders
 * and binds them by adapter position.
 */
public interface ItemAdapter {

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(int position, RecyclerView.ViewHolder holder);

    boolean isForViewType(int viewType);
}
