/*
 * Draws a row that shows an error message for content that cannot be displayed. The text comes
 * from the UnavailableContentViewModel at the bound position, which is read from the data source
 * FaqAdapter shares with this delegate. FaqAdapter maps that model class to this delegate's view
 * type.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListContract;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.viewModels.UnavailableContentViewModel;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class UnavailableContentDelegate implements AdapterDelegate {

    /**
     * Must differ from the other delegates' values (101, 102, 103 and 105) so that FaqAdapter's
     * type lookup selects this delegate.
     */
    public final static int VIEWTYPE = 104;

    private final FaqItemListContract.DataSource<Object> dataSource;

    public UnavailableContentDelegate(FaqItemListContract.DataSource<Object> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_unavailable_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Binds only when the holder is this delegate's ViewHolder and the row is an
        // UnavailableContentViewModel. For any other row, a recycled holder keeps the text it
        // showed before.
        if (holder instanceof ViewHolder && dataSource.getItem(position) instanceof UnavailableContentViewModel) {
            UnavailableContentViewModel viewModel = (UnavailableContentViewModel) dataSource.getItem(position);
            ((ViewHolder) holder).errorMessageText.setText(viewModel.getErrorMessage());
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_faqitem_errormessage)
        TextView errorMessageText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
