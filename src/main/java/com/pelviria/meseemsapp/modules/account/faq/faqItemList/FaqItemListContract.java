package com.pelviria.meseemsapp.modules.account.faq.faqItemList;

import com.pelviria.domain.usecases.models.FaqItemModel;
import com.pelviria.meseemsapp.modules.account.faq.baseFaq.BaseFaqContract;

import java.util.List;

/**
 * Contract for the FAQ item list screen, adding loading, error and unavailable states to the base
 * FAQ contract.
 */
public interface FaqItemListContract extends BaseFaqContract {


    interface Actions extends BaseFaqContract.Actions {
        /**
         * Load the faq items
         *
         * @param itemId   The Id of the faq item
         * @param parentId The parent id of the item
         */
        void loadFaqItems(String itemId, String parentId);
    }

    interface View extends BaseFaqContract.View {
        /**
         * Called once per item. The fragment takes its feedback title from the last item passed
         * here.
         */
        void appendFaqItem(FaqItemModel faqItemModel);

        void hideLoadingIndicator();

        void showErrorMessage(Throwable error);

        void showUnavailableItemMessage();
    }

    /**
     * Position-based storage for list items. getItem may return null for a position outside the
     * list.
     */
    interface DataSource<T> {

        T getItem(int position);

        int getCount();

        void append(List<T> items);

        void remove(int index);

        void append(int index, List<T> items);

        void add(T item);

        void clear();
    }
}
