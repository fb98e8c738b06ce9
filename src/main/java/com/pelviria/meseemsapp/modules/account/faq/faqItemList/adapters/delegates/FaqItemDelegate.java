/*
 * Draws FAQ question rows: it inflates the question layout, shows each FaqItemModel's title and
 * wires a click handler chosen by item type. Type 1 shows the next-item arrow and opens the next
 * FAQ level; type 2 hides the arrow and opens content. Both types log a user-action event carrying
 * the item's title and parent title before calling the router. Rows are read by position from the
 * data source passed in, which FaqAdapter shares with itself.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.FaqItemModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.faq.FaqRouterContract;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListContract;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class FaqItemDelegate implements AdapterDelegate {

    /**
     * Must equal what FaqAdapter.getItemViewType returns for FaqItemModel rows, and must differ
     * from the other delegates' values 101, 103, 104 and 105.
     */
    public final static int VIEWTYPE = 102;

    /**
     * This field is raw-typed, so getItem returns Object and each read is checked with instanceof
     * before casting.
     */
    private final FaqItemListContract.DataSource dataSource;
    private final FaqRouterContract router;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String currentScreenName;

    public FaqItemDelegate(
        FaqItemListContract.DataSource dataSource,
        FaqRouterContract router,
        AnalyticsEventLogger userActionsEventLogger,
        String currentScreenName) {

        this.dataSource = dataSource;
        this.router = router;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_faq_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Binds only when the holder is this delegate's own ViewHolder and the row at this
        // position is a FaqItemModel; otherwise the holder is left unchanged.
        if (holder instanceof ViewHolder && dataSource.getItem(position) instanceof FaqItemModel) {
            // Declared final because the anonymous click listeners below capture it. Each bind
            // replaces the listener, so a recycled row navigates with its current item.
            final FaqItemModel faqItem = (FaqItemModel) dataSource.getItem(position);
            ViewHolder thisHolder = (ViewHolder) holder;
            thisHolder.itemTitleText.setText(faqItem.getTitle());

            if (faqItem.getItemType() == 1) {
                thisHolder.nextItemView.setVisibility(View.VISIBLE);
                thisHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The event is logged before navigation and is tagged with the screen name
                        // given at construction.
                        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_faq_ctgry_tppd", currentScreenName)
                                .addAttribute("title", faqItem.getTitle())
                                .addAttribute("parentTitle", faqItem.getParentTitle()));

                        router.navigateToNextItem(faqItem.getId(), faqItem.getParentId());
                    }
                });
            } else if (faqItem.getItemType() == 2) {
                // Type 2 hides the next-item arrow and routes to navigateToContent.
                thisHolder.nextItemView.setVisibility(View.GONE);
                thisHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_faq_cntnt_tppd", currentScreenName)
                                .addAttribute("title", faqItem.getTitle())
                                .addAttribute("parentTitle", faqItem.getParentTitle()));

                        router.navigateToContent(faqItem.getId(), faqItem.getParentId());
                    }
                });
            }
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-visible so the binding class can assign and clear them;
         * ButterKnife.bind fills them in the constructor.
         */
        @BindView(R.id.textview_faqitem_title)
        TextView itemTitleText;
        @BindView(R.id.imageview_faqitem_nextitem)
        ImageView nextItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
