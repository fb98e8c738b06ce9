/*
 * Binds ProductModel entries into rows showing the name, a pluralised price, the photo and a state
 * label. The row's state depends on the product's availability and on the user's point balance. A
 * tap logs an analytics event and builds an Intent for the Flutter product-detail route, with the
 * mapped product as an extra. The listener then receives that Intent. Call setUserPoints before
 * rows bind, because the balance starts at 0.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.adapters.delegates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.loyalty.mappers.ProductDtoMapper;
import com.pelviria.domain.usecases.models.ProductModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.flutter.FlutterBridge;
import com.pelviria.meseemsapp.flutter.FlutterSimpleActivity;
import com.pelviria.meseemsapp.modules.global.datasource.DataSource;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListAdapterOnClickListener;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.Locale;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class ProductItemDelegate implements AdapterDelegate {
    public static final int VIEWTYPE = 102;
    private final DataSource<Object> dataSource;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String screenName;
    /**
     * Until setUserPoints supplies a value, every available product priced above 0 is shown as
     * unaffordable.
     */
    private long userPoints = 0;
    /**
     * get() can return null once the listener has been collected, so each use checks it first.
     */
    private final WeakReference<ProductListAdapterOnClickListener> mListener;

    /**
     * Extra key under which the mapped product is put on the product-detail Intent.
     */
    private static String SUBJECT = "subject";

    public ProductItemDelegate(DataSource<Object> dataSource, WeakReference<ProductListAdapterOnClickListener> listener, AnalyticsEventLogger userActionsEventLogger, String screenName) {
        this.dataSource = dataSource;
        mListener = listener;
        this.userActionsEventLogger = userActionsEventLogger;
        this.screenName = screenName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_productlist_row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Skips binding for holders of another delegate or for non-product items, leaving the
        // recycled row as it was.
        if (!(holder instanceof ViewHolder) || !(dataSource.getItem(position) instanceof ProductModel))
            return;

        final ProductModel productModel = (ProductModel) dataSource.getItem(position);
        if (productModel == null)
            return;

        ViewHolder productholder = (ViewHolder) holder;
        productholder.titleTextView.setText(productModel.getName());
        // The integer price selects the plural form, and the number is formatted with
        // default-locale grouping. For example, 1500 in an English locale selects the "other" form
        // with "1,500".
        final String pointsReference = productholder.priceTextView.getResources().getQuantityString(R.plurals.prices, (int) productModel.getPrice(), NumberFormat.getNumberInstance(Locale.getDefault()).format(productModel.getPrice()));
        productholder.priceTextView.setText(pointsReference);
        productholder.priceTextView.setVisibility(View.VISIBLE);

        // Unavailability is checked first, so it wins even when points are short. A price equal to
        // the balance counts as affordable. For example, price 500 with 500 points gives the
        // available state, while 499 points gives insufficient.
        if (!productModel.isAvailable())
            configureUnavailableProductView((ViewHolder) holder, productModel);
        else if (productModel.getPrice() > userPoints)
            configureInsufficientPointsView((ViewHolder) holder, productModel);
        else
            configureAvailableProductView((ViewHolder) holder, productModel);

        // The listener is replaced on every bind, so a recycled row's tap always refers to the
        // product currently bound to it.
        holder.itemView.setOnClickListener(onClickListener(productholder, productModel));

    }

    /**
     * Logs the "prdct_lst_item_tppd" event with the product id, then builds the Flutter Intent and
     * attaches the DTO under SUBJECT. The Intent is passed on with empty options. If the listener
     * is gone, the event is still logged but the Intent is dropped.
     */
    private View.OnClickListener onClickListener(final ViewHolder holder, final ProductModel productModel) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserActionAnalyticsEvent userActionAnalyticsEvent = UserActionAnalyticsEvent.createEvent("prdct_lst_item_tppd", screenName);

                userActionsEventLogger.log(userActionAnalyticsEvent.addAttribute("productId", productModel.getId()));

                Intent i = FlutterBridge.run(holder.itemView.getContext(), FlutterBridge.productDetailRoute, FlutterSimpleActivity.BackgroundMode.opaque);

                i.putExtra(SUBJECT, ProductDtoMapper.mapEntityToDto(productModel));

                if (mListener.get() != null)
                    mListener.get().onItemClickListener(i, Bundle.EMPTY);
            }
        };
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space in the layout. Like the other two states,
     * this sets the label explicitly so a recycled row does not show a stale one.
     */
    private void configureAvailableProductView(ViewHolder holder, ProductModel productModel) {
        Glide.with(holder.thumbnailImageView.getContext()).load(productModel.getPhotoUrl()).into(holder.thumbnailImageView);
        holder.stateTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * The photo loads normally, with a red label telling the user the balance is insufficient.
     */
    private void configureInsufficientPointsView(ViewHolder holder, ProductModel productModel) {
        Glide.with(holder.thumbnailImageView.getContext()).load(productModel.getPhotoUrl()).into(holder.thumbnailImageView);
        holder.stateTextView.setVisibility(View.VISIBLE);
        holder.stateTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red_dark));
        holder.stateTextView.setText(R.string.insufficient_balance);
    }

    /**
     * The photo is loaded through GrayscaleTransformation, with a grey label marking the product
     * as temporarily unavailable.
     */
    private void configureUnavailableProductView(ViewHolder holder, ProductModel productModel) {
        ((RequestBuilder) Glide.with(holder.thumbnailImageView.getContext()).load(productModel.getPhotoUrl())
                .transform(new GrayscaleTransformation())).into(holder.thumbnailImageView);
        holder.stateTextView.setVisibility(View.VISIBLE);
        holder.stateTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_medium));
        holder.stateTextView.setText(R.string.temporarily_unavailable);
    }

    /**
     * Builds scene-transition options from the row's context and hands them to the listener with
     * the Intent. The row's context must be an Activity, or the cast fails.
     */
    private void animateTransition(RecyclerView.ViewHolder holder, Intent i) {
        if (holder instanceof ViewHolder) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) holder.itemView.getContext());

            if (mListener.get() != null)
                mListener.get().onItemClickListener(i, options.toBundle());
        }
    }

    /**
     * A null value is ignored, so the previous balance (initially 0) stays in effect.
     */
    public void setUserPoints(Long userPoints) {
        if (userPoints != null) {
            this.userPoints = userPoints;
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }


    /**
     * Resolves the four row views once per inflated layout, so each bind only updates their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView priceTextView;
        TextView titleTextView;
        ImageView thumbnailImageView;
        TextView stateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            priceTextView = (TextView) itemView.findViewById(R.id.textview_productlist_row_price);
            titleTextView = (TextView) itemView.findViewById(R.id.textview_productlist_row_title);
            thumbnailImageView = (ImageView) itemView.findViewById(R.id.imageview_productlist_row_thumbnail);
            stateTextView = (TextView) itemView.findViewById(R.id.textview_productlist_row_state);
        }
    }
}
