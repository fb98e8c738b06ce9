/*
 * Creates and binds a single row that shows a count of videos awaiting submission. Binding reads
 * the count from DataSource and formats it with a singular or plural string resource. It also
 * installs a click listener that starts SelvoVioActivity from the held context. Nothing is bound
 * if either weak reference has been cleared.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.delegates;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;

/**
 * Delegate for the row that shows how many videos are awaiting submission and opens
 * SelvoVioActivity when tapped. The context and the data source are both held weakly.
 */
public class VideosAwaitingSubmissionAdapterDelegate implements AdapterDelegate {

    public interface DataSource {
        int getVideosAwaitingSubmissionCount();
    }

    private WeakReference<Context> contextRef;
    private WeakReference<DataSource> dataSourceRef;
    /**
     * The adapter must report 305 for this row so that isDelegateForViewType claims it.
     */
    public static final int VIEW_TYPE = 305;

    public VideosAwaitingSubmissionAdapterDelegate(Context context, DataSource dataSource) {
        this.contextRef = new WeakReference<>(context);
        this.dataSourceRef = new WeakReference<>(dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_videoawaitingsubmission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, @NonNull RecyclerView.ViewHolder viewholder) {
        if (!(viewholder instanceof ViewHolder)) return;
        ViewHolder holder = (ViewHolder) viewholder;

        bindViewHolder(holder);
    }

    private void bindViewHolder(ViewHolder holder) {
        // Both references are resolved once into locals, so the check and the later uses see the
        // same objects. If either is gone, the holder keeps whatever text and listener it had from
        // an earlier bind.
        final DataSource dataSource = this.dataSourceRef.get();
        final Context context = this.contextRef.get();
        if (dataSource == null || context == null) return;

        holder.videosAwaitingCounterTextView.setText(getCounterText(dataSource, context));
        // The listener captures the strong local context, so that context stays reachable for as
        // long as the view keeps this listener.
        holder.contentContainer.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(context, SelvoVioActivity.class);
                    context.startActivity(intent);
                }
            }
        );
    }

    /**
     * Example: a count of 1 yields "1 " plus R.string.video, while 0 or 3 take R.string.videos, so
     * zero reads as plural.
     */
    private String getCounterText(DataSource dataSource, Context context) {
        final int awaitingCount = dataSource.getVideosAwaitingSubmissionCount();
        if (awaitingCount == 1) {
            return awaitingCount + " " + context.getString(R.string.video);
        } else {
            return awaitingCount + " " + context.getString(R.string.videos);
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView videosAwaitingCounterTextView;
        /**
         * Cast to ViewGroup, so the view with id content_container must be a ViewGroup in the
         * layout, or construction throws ClassCastException.
         */
        public ViewGroup contentContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            videosAwaitingCounterTextView = (TextView) itemView.findViewById(R.id.videos_awaiting_count_textview);
            contentContainer = (ViewGroup) itemView.findViewById(R.id.content_container);
        }
    }
}
