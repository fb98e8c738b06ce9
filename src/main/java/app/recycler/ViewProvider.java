package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * position is the adapter position, as CachedViewProvider uses it.
 */
public interface ViewProvider {
    View getView(RecyclerView parent, int position);
}
