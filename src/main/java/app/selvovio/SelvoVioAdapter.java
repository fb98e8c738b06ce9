/*
 * Shows pending video submissions in a RecyclerView; each row has the survey title, a status text
 * and icon, and a progress bar. setRequests swaps the whole list and redraws it. onBindViewHolder
 * fills a row, and bindStatus maps the request's step number to a text, an icon and the bar's
 * background color. Rows use the question id as a stable item id.
 */
package app.selvovio;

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

public class SelvoVioAdapter extends RecyclerView.Adapter<SelvoVioAdapter.ViewHolder> {

    public final Context context;
    /**
     * Starts empty, so getItemCount is 0 before setRequests; setRequests replaces this list rather
     * than copying into it.
     */
    public ArrayList<SelvoVioRequest> requests = new ArrayList<>();

    public SelvoVioAdapter(Context context) {
        this.context = context;
        // Stable ids come from getItemId, which uses the question id, so every request in the list
        // needs a distinct question id.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(SelvoVioAdapter.ViewHolder holder, int position) {
        SelvoVioRequest request = requests.get(position);
        holder.titleView.setText(request.getSurveyTitle());
        request.getCurrentStep();
        bindStatus(holder, request);
        // Progress is set after bindStatus, which changes only the bar's background color, not its
        // value.
        holder.progressBar.setProgress(request.getProgress());
    }

    @Override
    public SelvoVioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_submission, parent, false);
        return new SelvoVioAdapter.ViewHolder(view);
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to it appear at the next
     * notify; notifyDataSetChanged rebinds every visible row.
     */
    public void setRequests(ArrayList<SelvoVioRequest> requests) {
        this.requests = requests;
        notifyDataSetChanged();
    }

    // Steps: 10 waiting, 20 preparing, 30 sending, 40 sent, 50 failed.
    public final void bindStatus(SelvoVioAdapter.ViewHolder holder, SelvoVioRequest request) {
        int currentStep = request.getCurrentStep();
        String status = "";
        int statusIcon = R.drawable.ic_awaiting;
        int backgroundId = R.color.window_background;
        if (currentStep == 10) {
            status = context.getString(R.string.waiting_to_be_sent);
        } else if (currentStep == 20) {
            status = context.getString(R.string.answer_submission_worker_notification_preparing_to_send_video);
            statusIcon = R.drawable.ic_preparing_video;
        } else if (currentStep == 30) {
            status = context.getString(R.string.answer_submission_worker_notification_sending_video);
            statusIcon = R.drawable.ic_sending_video;
        } else if (currentStep == 40) {
            status = context.getString(R.string.answer_submission_worker_notification_video_sent);
            statusIcon = R.drawable.ic_video_sent;
            backgroundId = R.color.success_green;
        } else if (currentStep == 50) {
            status = context.getString(R.string.an_error_occurred_refresh_your_session);
            statusIcon = R.drawable.ic_video_error;
            backgroundId = R.color.red_dark;
        }
        holder.statusView.setText(status);
        holder.statusIcon.setImageResource(statusIcon);
        // getColor turns the color resource id into a color value before it is applied.
        holder.progressBar.setBackgroundColor(context.getResources().getColor(backgroundId));
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the question id, the same key the presenter uses to find a request.
        return requests.get(position).getQuestionId();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView statusView;
        public ProgressBar progressBar;
        public AppCompatImageView statusIcon;

        /**
         * Looks up the four child views once per holder, so binding does not search the view tree
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTextView);
            statusView = itemView.findViewById(R.id.statusTextView);
            progressBar = itemView.findViewById(R.id.selvoVioProgressBar);
            statusIcon = itemView.findViewById(R.id.status_icon);
        }
    }

}
