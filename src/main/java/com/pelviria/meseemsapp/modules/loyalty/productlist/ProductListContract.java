/*
 * Pairs the product list presenter's actions (refreshing products, fetching user points) with the
 * view callbacks the presenter drives: product rows, points balance, refresh spinner and the
 * unread-notification flag.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist;

import com.pelviria.meseemsapp.BaseActions;

import java.util.List;

public interface ProductListContract {
    interface Actions extends BaseActions {
        void refreshProductList();

        void getUserpointsFlow();
    }

    interface View {
        /**
         * The list is untyped because it mixes category titles and products, which the adapter
         * tells apart by view type.
         */
        void updateProductsList(List<Object> productList);

        void showUserPoints(Long balance);

        void showRefreshingStatus(boolean visibility);

        void setHasUnreadNotifications(boolean hasUnreadNotifications);
    }
}
