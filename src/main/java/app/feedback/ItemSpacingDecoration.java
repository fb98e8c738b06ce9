/*
 * Pushes the last adapter item down so it sits near the bottom of the RecyclerView, with a large
 * margin under it. getItemOffsets acts only when the laid-out view is at the last adapter
 * position. If that view is still unmeasured during a structure change, it reserves a big top gap
 * and posts a full adapter refresh so the offsets are computed again. Otherwise the top gap is the
 * parent height minus the child heights and the margin, never below zero.
 */
package app.feedback;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, final RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();

        // Every other item keeps the outRect it was handed.
        if (isLastItem(parent, view, adapter.getItemCount())) {
            if (view.getHeight() == 0 && state.didStructureChange()) {
                applyPlaceholderSpacing(outRect, view, parent);
            } else {
                applyDefaultSpacing(outRect, view, parent);
            }
        }
    }

    public final boolean isLastItem(RecyclerView parent, View view, int numItems) {
        return parent.getChildAdapterPosition(view) == numItems - 1;
    }

    public final void applyPlaceholderSpacing(Rect outRect, View view, final RecyclerView parent) {
        // we'll be triggered again after the view is measured so we can make the spacing actually depend on
        // the positions of the items and the size of the RecyclerView
        // set an arbitrarily big spacer
        outRect.set(0, 5000, 0, 0);
        view.post(new Runnable() {
            @Override
            public void run() {
                // A full refresh re-lays out the list, so getItemOffsets runs again, now with the
                // measured height.
                parent.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public final void applyDefaultSpacing(Rect outRect, View view, RecyclerView parent) {
        // Example: parent 1600, earlier children 400 and 400, last item 300, margin 48 gives a top
        // gap of 1600 - 1100 - 48 = 452.
        int bottomSpace = getBottomSpace(parent, view, parent.getAdapter().getItemCount());
        int bottomExtraSpace = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.vertical_margin_large);
        outRect.set(0, bottomSpace, 0, bottomExtraSpace);
    }

    public final int getBottomSpace(RecyclerView parent, View view, int numItems) {
        final int spacing = parent.getHeight() - getItemsOffset(parent, view, numItems) - parent.getContext().getResources().getDimensionPixelOffset(R.dimen.vertical_margin_large);
        // Clamps to 0 when the items already fill more than the parent's height.
        return spacing < 0 ? 0 : spacing;
    }

    public final int getItemsOffset(RecyclerView parent, View view, int numItems) {
        return sumChildHeights(parent, numItems) + view.getHeight();
    }

    public final int sumChildHeights(RecyclerView parent, int numItems) {
        int childHeightSum = 0;
        // Only attached children count. The loop stops before the last one because getItemsOffset
        // adds the last item's own height separately. Example: 3 attached children and 3 items
        // sums children 0 and 1.
        for (int i = 0, n = Math.min(parent.getChildCount(), numItems); i < n - 1; ++i) {
            childHeightSum += parent.getChildAt(i).getHeight();
        }
        return childHeightSum;
    }
}
