/*
 * Binds one card per question row in a matrix list: each card shows the row text, the chosen
 * answer text from titles or a select prompt, and thumbnails of header media tied to that row.
 * Tapping a card reports the question and row ids to the weakly held listener, so MatrixAdapter
 * receives onProgress; tapping a thumbnail opens the gallery or the video screen. titles is
 * replaced wholesale by setTitles, and cards show new text only when bound again, which
 * MatrixAdapter triggers with notifyDataSetChanged.
 */
package app.survey.matrix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.usecases.survey.question.viewmodels.RowViewModel;
import com.pelviria.meseemsapp.modules.survey.galleryviewer.QuestionGalleryActivity;
import com.pelviria.meseemsapp.modules.survey.videoplayer.QuestionVideoActivity;
import com.pelviria.meseemsapp.modules.ui.WrappedGridView;

import app.adapter.ItemAdapter;

import app.question.AnswerController;
import app.question.ImageElementAdapter;
import app.question.NavigationListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import survey.model.MediaModel;
import survey.model.QuestionModel;
import androidx.core.content.ContextCompat;

public class MatrixGroupAdapter implements ItemAdapter, NavigationListener {

    public final QuestionModel question;
    public final AnswerController controller;
    /**
     * Starts empty, so until setTitles is called every card shows the select prompt.
     */
    public Map<Long, String> titles;
    /**
     * Held as a WeakReference so this adapter does not keep the listener alive; once it is
     * collected, taps on a card do nothing.
     */
    public final WeakReference<MatrixGroupListener> listener;

    public MatrixGroupAdapter(QuestionModel question, MatrixGroupListener listener, AnswerController controller) {
        this.controller = controller;
        this.question = question;
        titles = new HashMap<>();
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GroupViewHolder(inflater
                .inflate(R.layout.matrix_row_group, parent, false));
    }

    @Override
    public void bindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            bindGroup(groupHolder, position);
        }
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Matches the type 0 that MatrixAdapter.getItemViewType gives every middle position.
        return viewType == 0;
    }

    public final void bindGroup(GroupViewHolder holder, int position) {
        // position is the list position, shifted by one in getGroup, so list position 1 binds row
        // 0.
        final RowViewModel group = getGroup(position);
        String title = titles.get(group.getId());
        // A new click listener is set on each bind, so a recycled card reports the row it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MatrixGroupListener l = listener.get();
                if (l != null) {
                    l.onProgress(question.questionId, group.getId());
                }
            }
        });
        holder.title.setText(group.getText());

        // A missing or empty title counts as unanswered: the card shows the select prompt on the
        // window background color, raised by 2 dp.
        if (title == null || title.isEmpty()) {
            holder.subtitle.setText(holder.itemView.getContext().getString(R.string.select));
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.window_background));
            // Elevation is given in pixels, so 2 dp is scaled by density; at density 3 this is 6
            // pixels.
            holder.cardView.setCardElevation(2f * holder.itemView.getContext().getResources().getDisplayMetrics().density);
        } else {
            // An answered card shows its text flat on white.
            holder.subtitle.setText(title);
            holder.cardView.setCardBackgroundColor(Color.WHITE);
            holder.cardView.setCardElevation(0);
        }

        List<MediaModel> groupImages = new ArrayList<>();
        for (MediaModel mediaModel : question.headerMedia) {
            // Only media whose rowId is set and equals this row's id is shown; media with a null
            // rowId goes on no card.
            if (mediaModel.rowId != null && mediaModel.rowId == group.getId()) {
                groupImages.add(mediaModel);
            }
        }
        holder.thumbnailGrid.setAdapter(new ImageElementAdapter(holder.itemView.getContext(), groupImages));
        // groupImages is captured per bind, so thumbnailPosition indexes the list this thumbnail grid
        // was built from. Media that is neither an image nor a video does nothing on tap.
        holder.thumbnailGrid.setOnItemClickListener((parent, view, thumbnailPosition, id) -> {
            MediaModel selectedImage = groupImages.get(thumbnailPosition);
            if (selectedImage.image) {
                openGallery(holder.itemView.getContext(), groupImages, thumbnailPosition);

            } else if (selectedImage.video) {
                openVideo(holder.itemView.getContext(), selectedImage, question.surveyId, question.questionId);
            }
        });
    }

    /**
     * Set the selected text shown for each row
     *
     * @param titles Mapping of row id to text
     */
    public void setTitles(Map<Long, String> titles) {
        // The map is kept as given, not copied, and replaces the previous one; it must not be
        // null, since bindGroup looks up every row in it.
        this.titles = titles;
    }

    @Override
    public void openVideo(Context context, MediaModel mediaInfo, long surveyId, long questionId) {
        // The video screen gets the link, media id, survey id and question id as extras.
        Intent intent = new Intent(context, QuestionVideoActivity.class);
        intent.putExtra("mediaLink", mediaInfo.link);
        intent.putExtra("mediaId", mediaInfo.id);
        intent.putExtra("surveyContextId", surveyId);
        intent.putExtra("questionId", questionId);
        // Saving is turned off before leaving for the video screen, and controller may be null.
        // Opening the gallery leaves saving unchanged.
        if (controller != null)
            controller.setCanSave(false);
        context.startActivity(intent);
    }

    @Override
    public void openGallery(Context context, List<MediaModel> headerImages, int recyclerPosition) {
        Intent intent = new Intent(context, QuestionGalleryActivity.class);

        // The gallery receives the links of this row's media in list order, and mediaIndex is the
        // tapped thumbnail's index in that same list; with three media and the second tapped, it
        // gets three links and index 1.
        String[] mediaLinks = new String[headerImages.size()];
        for (int i = 0; i < headerImages.size(); i++)
            mediaLinks[i] = headerImages.get(i).link;
        intent.putExtra("mediaLinks", mediaLinks);
        intent.putExtra("mediaIndex", recyclerPosition);
        context.startActivity(intent);
    }

    /**
     * Looks up the four views of the matrix_row_group layout once, when the holder is created.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public WrappedGridView thumbnailGrid;
        public TextView subtitle;
        public CardView cardView;

        public GroupViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.matrix_group_title);
            thumbnailGrid = (WrappedGridView) view.findViewById(R.id.fragment_question_title_thumbnailGrid);
            subtitle = (TextView) view.findViewById(R.id.matrix_group_subtitle);
            cardView = (CardView) view.findViewById(R.id.cardview);
        }
    }

    public final RowViewModel getGroup(int position) {
        // Position 0 belongs to the list's first item, so rows start at position 1; a position
        // past the last row throws IndexOutOfBoundsException.
        return question.rows.get(position - 1);
    }
}
