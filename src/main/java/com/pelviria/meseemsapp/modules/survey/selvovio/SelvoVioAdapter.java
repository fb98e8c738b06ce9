/*
 * Shows one row per pending video submission. Each row has the survey title, a status line and
 * icon chosen from the item's current step, and a progress bar whose fill comes from the item's
 * progress and whose background colour also follows the step. The list is either replaced through
 * setItems or grown through addItem, and both redraw every row. Rows are identified by question id
 * through stable ids.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.SelvoVioRequest;

import java.util.ArrayList;

public class SelvoVioAdapter extends RecyclerView.Adapter<SelvoVioAdapter.SelvoVioProgressViewHolder> {

    private Context context;
    private ArrayList<SelvoVioRequest> items;

    public SelvoVioAdapter(Context context) {
        super();
        this.items = new ArrayList<>();
        this.context = context;
        // With stable ids on, the question ids returned by getItemId must be unique within the
        // list, or RecyclerView cannot tell rows apart.
        setHasStableIds(true);
    }

    public void setItems(ArrayList<SelvoVioRequest> items) {
        // Keeps the caller's list object rather than a copy, so addItem and later redraws work on
        // that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItem(SelvoVioRequest item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public SelvoVioProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_submission, parent, false);
        return new SelvoVioProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelvoVioProgressViewHolder holder, int position) {
        SelvoVioRequest item = items.get(position);
        holder.titleTextView.setText(item.getSurveyTitle());

        int currentStep = item.getCurrentStep();
        setStatus(holder, item);

        int progress = item.getProgress();
        holder.progressBar.setProgress(progress);
    }

    @Override
    public long getItemId(int index) {
        return items.get(index).getQuestionId();
    }

    /**
     * Starts from defaults (empty text, the awaiting icon, the window background colour) and
     * overrides them by step. AwaitingSubmission changes only the text, and a step that matches no
     * case keeps all three defaults. Example: Completed gives the sent text, the sent icon and a
     * success_green background.
     */
    private void setStatus(SelvoVioProgressViewHolder holder, SelvoVioRequest item) {
        String status = "";
        int icon = R.drawable.ic_awaiting;
        int progressDrawable = R.color.window_background;
        int currentStep = item.getCurrentStep();
        switch (currentStep) {
            case SelvoVioRequest.SubmissionStep.AwaitingSubmission:
                status = context.getString(R.string.waiting_to_be_sent);
                break;
            case SelvoVioRequest.SubmissionStep.PreparingVideo:
                status = context.getString(R.string.answer_submission_worker_notification_preparing_to_send_video);
                icon = R.drawable.ic_preparing_video;
                break;
            case SelvoVioRequest.SubmissionStep.UploadingVideo:
                status = context.getString(R.string.answer_submission_worker_notification_sending_video);
                icon = R.drawable.ic_sending_video;
                break;
            case SelvoVioRequest.SubmissionStep.Completed:
                status = context.getString(R.string.answer_submission_worker_notification_video_sent);
                icon = R.drawable.ic_video_sent;
                progressDrawable = R.color.success_green;
                break;
            case SelvoVioRequest.SubmissionStep.Failed:
                status = context.getString(R.string.an_error_occurred_refresh_your_session);
                icon = R.drawable.ic_video_error;
                progressDrawable = R.color.red_dark;
                break;
        }
        holder.statusTextView.setText(status);
        holder.statusIcon.setImageResource(icon);
        // The step colour goes on the bar's background, not its fill, so a failed upload at 30
        // shows 30 filled over red_dark.
        holder.progressBar.setBackgroundColor(context.getResources().getColor(progressDrawable));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not search the layout
     * again.
     */
    public static class SelvoVioProgressViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView statusTextView;
        public AppCompatImageView statusIcon;
        public ProgressBar progressBar;

        public SelvoVioProgressViewHolder(View view) {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            statusTextView = (TextView) view.findViewById(R.id.statusTextView);
            progressBar = (ProgressBar) view.findViewById(R.id.selvoVioProgressBar);
            statusIcon = (AppCompatImageView) view.findViewById(R.id.status_icon);
        }
    }

}
