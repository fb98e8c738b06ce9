/*
 * Holds survey publications for a RecyclerView alongside a list of their ids. setData replaces
 * everything and sorts by id, largest first. add and addAll append only ids not already held and
 * do not re-sort, so later items sit after the sorted block. Binding loads a circular image,
 * formats the date and fades a row in the first time its position is reached. Tapping a row logs
 * an analytics event and asks the listener to open PublicationDetailsActivity with the id and,
 * from API 21, shared-element options.
 */
package com.pelviria.meseemsapp.modules.survey.publication.listing;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.PublicationSimpleModel;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.survey.publication.PublicationDetailsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PublicationsResultsAdapter extends RecyclerView.Adapter<PublicationsResultsAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;
        TextView subTitle;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.textView_title);
            subTitle = itemView.findViewById(R.id.textView_subtitle);
            date = itemView.findViewById(R.id.textView_date);
        }
    }

    public interface PublicationAdapterListener {
        void onPublicationClickListener(Intent intent, Bundle options);
    }

    /**
     * Held weakly so the adapter does not keep the listening activity reachable.
     */
    private WeakReference<PublicationAdapterListener> listener;

    private List<PublicationSimpleModel> publicationSimpleModels;
    /**
     * Ids used only for duplicate checks; it must change together with publicationSimpleModels, as
     * setData, addAll and add do.
     */
    private List<Long> publicationIds = new ArrayList<>();

    private AnalyticsEventLogger userActionsEventLogger;

    private final Activity activity;

    private String currentScreenName;

    public PublicationsResultsAdapter(Activity activity, PublicationAdapterListener listener, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        this.activity = activity;
        publicationSimpleModels = new ArrayList<>();
        this.listener = new WeakReference<>(listener);
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PublicationSimpleModel publicationSimpleModel = publicationSimpleModels.get(position);
        Glide.with(holder.itemView.getContext()).load(publicationSimpleModel.getPicture()).circleCrop().into(holder.img);
        holder.img.setContentDescription(publicationSimpleModel.getDescription());
        holder.title.setText(publicationSimpleModel.getTitle());
        holder.subTitle.setText(publicationSimpleModel.getSubtitle());
        // The stored date string is parsed and then reformatted by Utility for display.
        holder.date.setText(Utility.formatDate(Utility.parseStringAsDate(publicationSimpleModel.getDate())));
        // Captured as a final local so the click listener sends the id of the model bound here.
        final long publicationId = publicationSimpleModel.getPublicationId();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the screen name given at construction and the tapped
                // publication's id under "surveyResultId".
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("srvy_rslt_item_tppd", currentScreenName)
                        .addAttribute("surveyResultId", publicationSimpleModel.getPublicationId()));
                Intent intent = new Intent(getActivity(), PublicationDetailsActivity.class);
                intent.putExtra("publicationId", publicationId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Each string is the transition name the details screen must give its matching
                    // view for that view to animate across.
                    Pair<View, String> p1 = Pair.create((View) holder.img, "img");

                    Pair<View, String> p2 = Pair.create((View) holder.title, "title");
                    Pair<View, String> p3 = Pair.create((View) holder.subTitle, "subtitle");

                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(getActivity(), p1, p2, p3);
                    if (listener != null)
                        listener.get().onPublicationClickListener(intent, options.toBundle());
                } else {
                    if (listener != null)
                        listener.get().onPublicationClickListener(intent, Bundle.EMPTY);
                }
            }
        });
        // If the holder has no adapter position, getAdapterPosition returns -1, which never
        // exceeds lastPosition, so no animation plays.
        setAnimation(holder.itemView, holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return publicationSimpleModels.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup view, int position) {
        // just inflate the layout
        return new ViewHolder(LayoutInflater.from(view.getContext()).inflate(R.layout.row_publications, view, false));
    }

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on first bind, and
     * rows scrolled back into view do not animate again. setData does not reset it.
     */
    private int lastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            YoYo.with(Techniques.FadeInUp).duration(200).playOn(viewToAnimate);
            lastPosition = position;
        }
    }

    private Activity getActivity() {
        return activity;
    }

    /**
     * Keeps the incoming order and skips any id already held or already seen earlier in the same
     * batch, then refreshes every row. Example: held ids [5,3] with incoming [4,5,4] appends only
     * 4, giving [5,3,4].
     */
    public void addAll(List<PublicationSimpleModel> models) {
        for (PublicationSimpleModel model : models) {
            if (!publicationIds.contains(model.getPublicationId())) {
                publicationSimpleModels.add(model);
                publicationIds.add(model.getPublicationId());
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<PublicationSimpleModel> models) {
        // Unlike add and addAll, this path does not filter duplicates within models. Example: ids
        // [2,7,4] become [7,4,2] after sort(), which also refreshes all rows.
        publicationSimpleModels.clear();
        publicationIds.clear();
        publicationSimpleModels.addAll(models);
        // Keep the id list in step with the shown items so later additions are deduplicated
        for (PublicationSimpleModel model : models) {
            publicationIds.add(model.getPublicationId());
        }
        sort();
    }

    private void sort() {
        Collections.sort(publicationSimpleModels, new Comparator<PublicationSimpleModel>() {
            @Override
            public int compare(PublicationSimpleModel model1, PublicationSimpleModel model2) {
                // Larger ids come first; returning -1, 1 or 0 directly avoids narrowing a long
                // difference to int.
                if (model1.getPublicationId() > model2.getPublicationId())
                    return -1;
                else if (model1.getPublicationId() < model2.getPublicationId())
                    return 1;
                else
                    return 0;
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Appends at the end without sorting and notifies only the inserted position, so just that row
     * is bound; a duplicate id is ignored silently.
     */
    public void add(PublicationSimpleModel model) {
        if (!publicationIds.contains(model.getPublicationId())) {
            publicationSimpleModels.add(model);
            publicationIds.add(model.getPublicationId());
            notifyItemInserted(publicationSimpleModels.size() - 1);
        }
    }
}
