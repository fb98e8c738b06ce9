/*
 * Builds a RecyclerView list of FAQ rows from one shared data source. Five delegates are
 * registered, and the adapter maps each row's class to the view type of the delegate that draws
 * it. When construction ends, the list holds a header (the main-page variant or the title variant)
 * followed by a load indicator. appendItem then drops the trailing indicator, stores the parent
 * item's title for the title header and appends the item's children as rows. The FAQ item delegate
 * and the unavailable-content delegate read rows by position from the same data source instance
 * that this adapter fills.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.FaqItemModel;
import com.pelviria.meseemsapp.modules.account.faq.FaqRouterContract;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqDataSource;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListContract;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates.FaqItemDelegate;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates.LoadIndicatorDelegate;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates.MainPageHeaderDelegate;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates.TitleHeaderDelegate;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates.UnavailableContentDelegate;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.viewModels.LoadIndicatorViewModel;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.viewModels.MainPageHeaderViewModel;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.viewModels.TitleHeaderViewModel;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.viewModels.UnavailableContentViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends DelegateManagedAdapter {

    /**
     * This single list instance is shared with FaqItemDelegate and UnavailableContentDelegate, so
     * the positions they look up agree with this adapter's count and view types.
     */
    private final FaqItemListContract.DataSource<Object> dataSource = new FaqDataSource<>();
    private final TitleHeaderDelegate titleHeaderDelegate;
    private final MainPageHeaderDelegate mainPageHeaderDelegate;
    private final FaqItemDelegate faqItemDelegate;
    private final UnavailableContentDelegate unavailableContentDelegate;
    private final LoadIndicatorDelegate loadIndicatorDelegate;

    public FaqAdapter(
            FaqRouterContract router,
            AnalyticsEventLogger userActionsEventLogger,
            String currentScreenName,
            boolean showMainPageHeader) {

        this.titleHeaderDelegate = new TitleHeaderDelegate();
        this.mainPageHeaderDelegate = new MainPageHeaderDelegate();
        this.faqItemDelegate = new FaqItemDelegate(dataSource, router, userActionsEventLogger,
                currentScreenName);
        this.unavailableContentDelegate = new UnavailableContentDelegate(dataSource);
        this.loadIndicatorDelegate = new LoadIndicatorDelegate();

        // Delegates are registered before the header rows are added, so the list holds two rows by
        // the time the constructor returns.
        setupDelegates();
        setupHeader(showMainPageHeader);
    }

    private void setupDelegates() {
        addDelegate(titleHeaderDelegate);
        addDelegate(mainPageHeaderDelegate);
        addDelegate(faqItemDelegate);
        addDelegate(unavailableContentDelegate);
        addDelegate(loadIndicatorDelegate);
    }

    /**
     * Seeds two rows: index 0 holds the chosen header and index 1 the load indicator. For example,
     * true gives [MainPageHeaderViewModel, LoadIndicatorViewModel] with a count of 2.
     */
    private void setupHeader(boolean mainPageHeader) {
        if (mainPageHeader) {
            dataSource.add(new MainPageHeaderViewModel());
        } else {
            dataSource.add(new TitleHeaderViewModel());
        }
        dataSource.add(new LoadIndicatorViewModel());
    }

    /**
     * The indicator is removed before the children are appended, so the last-index check still
     * finds it rather than a newly added child.
     */
    public void appendItem(FaqItemModel faqItem) {
        removeLoadingDelegate();

        // The title is stored before notifyDataSetChanged so the title header binds the new text.
        // With a main-page header that row is absent, and the title is kept but not shown.
        titleHeaderDelegate.setItemTitle(faqItem.getTitle());
        // Children are copied into a List<Object> so they match the data source's element type.
        List<Object> children = new ArrayList<>();
        children.addAll(faqItem.getChildren());

        dataSource.append(children);
        // A whole-list refresh is used because both a removal and insertions have shifted
        // positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    /**
     * Each row class maps to one delegate's VIEWTYPE (101 to 105). A class not listed yields 0,
     * which none of the five delegates claims.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = dataSource.getItem(position);
        if (item instanceof MainPageHeaderViewModel) {
            return MainPageHeaderDelegate.VIEWTYPE;
        }
        if (item instanceof FaqItemModel) {
            return FaqItemDelegate.VIEWTYPE;
        }
        if (item instanceof TitleHeaderViewModel) {
            return TitleHeaderDelegate.VIEWTYPE;
        }
        if (item instanceof UnavailableContentViewModel) {
            return UnavailableContentDelegate.VIEWTYPE;
        }
        if (item instanceof LoadIndicatorViewModel) {
            return LoadIndicatorDelegate.VIEWTYPE;
        }
        return 0;
    }

    /**
     * Removes the last row only when it is a load indicator. Trace: after setupHeader the count is
     * 2, index 1 holds the indicator and is removed, leaving 1. On later calls nothing is removed
     * unless the last row is again a LoadIndicatorViewModel.
     */
    private void removeLoadingDelegate() {
        if (dataSource.getItem(getLoadingIndicatorIndex()) instanceof LoadIndicatorViewModel)
            dataSource.remove(getLoadingIndicatorIndex());
    }

    /**
     * Assumes that the load indicator, if present, is the final row.
     */
    private int getLoadingIndicatorIndex() {
        return dataSource.getCount() - 1;
    }
}
