package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter made of item adapters: each row goes to the first added item adapter that
 * claims the row's view type. Subclasses give the item count and the view type of each position.
 */
public abstract class CompositeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ItemAdapter> adapters = new ArrayList<>();

    public void addAdapter(ItemAdapter adapter) {
        adapters.add(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapterFor(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapterFor(getItemViewType(position)).bindViewHolder(position, holder);
    }

    private ItemAdapter adapterFor(int viewType) {
        for (ItemAdapter adapter : adapters) {
            if (adapter.isForViewType(viewType)) {
                return adapter;
            }
        }
        throw new IllegalStateException("No item adapter for view type " + viewType);
    }
}
