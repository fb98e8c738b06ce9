package app.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import layout.LayoutDirectionHelper;

import cache.ViewCache;

import adapter.ItemAdapter;

/**
 * Builds, binds, measures and lays out item Views outside the RecyclerView and caches them by item
 * key, not position. A cache hit returns the stored View without binding or measuring it again.
 */
public class CachedViewProvider implements ViewProvider {
    public final ViewCache<View> viewCache = new ViewCache<>();
    public final ItemAdapter adapter;
    public final LayoutDirectionHelper layoutDirection;

    public CachedViewProvider(ItemAdapter adapter, LayoutDirectionHelper layoutDirection) {
        this.adapter = adapter;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public View getView(RecyclerView parent, int position) {
        // Check whether a View for the passed position exists in the cache.
        long id = adapter.getItemKey(position);
        View itemView = viewCache.get(id);

        if (itemView == null) {
            RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(parent);

            // Bind adapter's data to the viewHolder.
            // Note that at this point the viewHolder's View is not yet attached to the RecyclerView.
            adapter.bindViewHolder(viewHolder, position);

            // Get the viewHolder's View to measure and layout it.
            itemView = viewHolder.itemView;

            // measure() below reads getLayoutParams().width and height, so the View needs params.
            // Without them those calls would throw NullPointerException.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if (layoutDirection.getOrientation(parent) == RecyclerView.VERTICAL) {
                // Measure and layout the View with the widthSpec and heightSpec available for the RecyclerView.

                // For vertical RecyclerViews, the itemView should take the whole available width, but choose its own height.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

                // getChildMeasureSpec removes the parent's padding. Example: a 1080 px wide parent
                // with 16 px padding on each side and a MATCH_PARENT item gives EXACTLY 1048.
                itemView.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), itemView.getLayoutParams().width),
                        ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), itemView.getLayoutParams().height));
            } else {
                // For horizontal RecyclerViews, the itemView should take the whole available height, but choose its own width.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);

                itemView.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), itemView.getLayoutParams().width),
                        ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), itemView.getLayoutParams().height));
            }
            // Gives the View real bounds at the origin, so its size is usable even though it is
            // never attached.
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());

            // Cache the View for later retrieval.
            viewCache.put(id, itemView);
        }
        return itemView;
    }
}
