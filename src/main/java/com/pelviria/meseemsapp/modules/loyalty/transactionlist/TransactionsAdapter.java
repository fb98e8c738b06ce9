/*
 * Supplies a list of points transactions to a RecyclerView, one transaction_row per item. bindRow
 * colours the points text by its sign, fills in the date and description, logs an analytics event
 * on tap, and fades a row in the first time its position is shown. The adapter writes into the
 * list it was given, so setData and add also change the caller's list. getItemViewType returns
 * FOOTER for the position equal to the list size, which is the type the activity's scroll listener
 * reads.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TransactionModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;

import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so that TransactionListActivity can pass it to its scroll listener as the
     * footer type.
     */
    static final int FOOTER = 1;
    private static final int ROW = 0;
    private List<TransactionModel> data;
    private AnalyticsEventLogger userActionsEventLogger;
    private String currentScreenName;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate the first time it
     * is bound.
     */
    private int lastPosition = -1;

    TransactionsAdapter(List<TransactionModel> data, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        this.data = data;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.transaction_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ROW positions are filled in; a holder bound for any other type is left as it is.
        if (getItemViewType(position) == ROW) {
            bindRow((ViewHolder) holder, position);
        }
    }

    private void bindRow(final ViewHolder holder, int position) {
        final TransactionModel model = data.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("pnts_hstry_item_tppd", currentScreenName));
            }
        });
        // Points are held as text and parsed as a long, so the string must be a whole number or
        // parseLong throws. "150" gets the coin colour, while "0" and "-20" both get red.
        if (Long.parseLong(model.getPoints()) > 0) {
            holder.points.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.coint_text_color));
        } else {
            holder.points.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.design_red));
        }
        holder.points.setText(model.getPoints());
        holder.date.setText(model.getDate());
        holder.description.setText(model.getDescription());
        setAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            YoYo.with(Techniques.FadeInUp)
                    .duration(200)
                    .playOn(viewToAnimate);
            lastPosition = position;
        }
    }

    public TransactionModel getItem(int position) {
        return data.get(position);
    }

    public void setData(List<TransactionModel> data) {
        // Copies into the held list instead of keeping the argument, then redraws every row.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void add(TransactionModel transactionModel) {
        data.add(transactionModel);
        // Reports only the new last index. For example, if the list has 5 items after the add, the
        // insertion is reported at 4.
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() == position) {
            return FOOTER;
        } else {
            return ROW;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_transrow_points)
        TextView points;
        @BindView(R.id.textView_transrow_date)
        TextView date;
        @BindView(R.id.textView_transrow_desc)
        TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
