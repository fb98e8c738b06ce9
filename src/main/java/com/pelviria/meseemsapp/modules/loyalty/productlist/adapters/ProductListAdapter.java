/*
 * Shows a mixed list of product entries and category title strings through two delegates. Both
 * delegates read from one data source that the adapter owns. getItemViewType picks the delegate
 * for a position from the class of the item stored there. The item delegate receives the click
 * listener, the analytics logger, the screen name and later the user's point balance.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.adapters;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.ProductModel;
import com.pelviria.meseemsapp.modules.global.datasource.DataSource;
import com.pelviria.meseemsapp.modules.global.datasource.DataSourceImpl;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListAdapterOnClickListener;
import com.pelviria.meseemsapp.modules.loyalty.productlist.adapters.delegates.CategoryTitleDelegate;
import com.pelviria.meseemsapp.modules.loyalty.productlist.adapters.delegates.ProductItemDelegate;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProductListAdapter extends DelegateManagedAdapter {

    /**
     * Span sizes: a category title spans twice the width of a single product item.
     */
    public static final int CATEGORY_TITLE_SPAN_SIZE = 2;
    public static final int ITEM_SPAN_SIZE = 1;

    /**
     * The same instance is passed to both delegates, so they bind from exactly the items that
     * getItemCount counts.
     */
    private final DataSource<Object> dataSource = new DataSourceImpl<>();
    private ProductItemDelegate productItemDelegate;

    public ProductListAdapter(ProductListAdapterOnClickListener listener, AnalyticsEventLogger userActionsEventLogger, String screenName) {
        // The listener is held weakly so the adapter does not keep it alive. The item delegate
        // checks the reference for null before each use.
        setUpDelegates(new WeakReference<>(listener), userActionsEventLogger, screenName);
    }

    /**
     * Appends to the existing items rather than replacing them. Call clear first to show a fresh
     * list, or earlier entries stay and can repeat.
     */
    public void updateProductsList(List<Object> productList) {
        dataSource.append(productList);
        notifyDataSetChanged();
    }


    /**
     * The item delegate is kept in a field so that setUserPoints can reach it after construction.
     */
    private void setUpDelegates(WeakReference<ProductListAdapterOnClickListener> listener, AnalyticsEventLogger userActionsEventLogger, String screenName){
        productItemDelegate = new ProductItemDelegate(dataSource, listener, userActionsEventLogger, screenName);
        addDelegate(productItemDelegate);
        addDelegate(new CategoryTitleDelegate(dataSource));

    }

    public Object getItem(int position){
        return dataSource.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // ProductModel maps to 102 and String maps to 101. Any other item, including null, maps to
        // 0, which neither delegate claims.
        if (getItem(position) instanceof ProductModel)
            return ProductItemDelegate.VIEWTYPE;
        if (getItem(position) instanceof String)
            return CategoryTitleDelegate.VIEWTYPE;
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    public void clear() {
        dataSource.clear();
        notifyDataSetChanged();
    }

    /**
     * Only stores the balance on the item delegate. No notify call is made, so rows that are
     * already bound keep their state until they are bound again.
     */
    public void setUserPoints(Long userPoints) {
        productItemDelegate.setUserPoints(userPoints);
    }
}
