/*
 * Draws each row of a matrix question: its text, the option already chosen for it or a prompt to
 * select one, and a thumbnail grid of the media tied to that row. Tapping a row asks the
 * navigation view to open that row's question. Tapping a thumbnail opens an image gallery or a
 * video player. Selections arrive from the adapter as a map from row id to option text, and rows
 * with no entry show the prompt.
 */
package com.pelviria.meseemsapp.modules.survey.question.matrix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.MediaViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.RowViewModel;
import com.pelviria.meseemsapp.modules.survey.galleryviewer.QuestionGalleryActivity;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;
import com.pelviria.meseemsapp.modules.survey.question.base.OnMediaThumbnailClickListener;
import com.pelviria.meseemsapp.modules.survey.question.base.QuestionHeaderThumbnailAdapter;
import com.pelviria.meseemsapp.modules.survey.videoplayer.QuestionVideoActivity;
import com.pelviria.meseemsapp.modules.ui.WrappedGridView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatrixQuestionAdapterDelegate implements AdapterDelegate, OnMediaThumbnailClickListener {
    public static final int VIEW_TYPE = 0;

    private final BaseQuestionPresenter presenter;
    private DomainQuestionViewModel questionViewModel;
    private Map<Long, String> selectedOptionsMap;
    /**
     * Held weakly, so the delegate does not keep the navigation view reachable; once the reference
     * is cleared, row taps do nothing.
     */
    private WeakReference<MatrixNavigationView> matrixViewRef;

    public MatrixQuestionAdapterDelegate(DomainQuestionViewModel domainQuestionViewModel, MatrixNavigationView matrixNavigationView, BaseQuestionPresenter presenter) {
        this.presenter = presenter;
        this.questionViewModel = domainQuestionViewModel;
        // Starts empty, so every row shows the select prompt until an answer is loaded.
        selectedOptionsMap = new HashMap<>();
        matrixViewRef = new WeakReference<>(matrixNavigationView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RowViewHolder(inflater.inflate(R.layout.matrix_row_group, parent, false));

    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof RowViewHolder) {
            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            bindRow(rowViewHolder, position);
        }
    }

    private void bindRow(RowViewHolder holder, int position) {
        // The map lookup returns null for a row that was never answered, which falls into the
        // prompt branch below.
        final RowViewModel rowViewModel = getModelForPosition(position);
        String selectedOptionText = selectedOptionsMap.get(rowViewModel.getId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reference is read when the row is clicked, not when it is bound, so a
                // cleared view is caught on each tap.
                MatrixNavigationView matrixNavigationView = matrixViewRef.get();
                if (matrixNavigationView != null) {
                    matrixNavigationView.showModalRowQuestion(questionViewModel.questionId, rowViewModel.getId());
                }
            }
        });
        holder.title.setText(rowViewModel.getText());
        // Answered rows sit flat on white. Unanswered rows take the window background and an
        // elevation of 2 dp, converted to pixels by the screen density; for example, 2 × 3.0 gives
        // 6 px on a density-3 screen.
        if (selectedOptionText != null && !selectedOptionText.isEmpty()) {
            holder.subTitle.setText(selectedOptionText);
            holder.cardView.setCardBackgroundColor(Color.WHITE);
            holder.cardView.setCardElevation(0);
        } else {
            holder.subTitle.setText(holder.itemView.getContext().getString(R.string.select));
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.window_background));
            float density = holder.itemView.getContext().getResources().getDisplayMetrics().density;
            holder.cardView.setCardElevation(2 * density);
        }

        final List<MediaViewModel> rowMedias = new ArrayList<>();
        // Keeps only media whose rowId is set and equals this row's id. Media with a null rowId
        // belong to no row and never appear in any row's grid.
        for (MediaViewModel media : questionViewModel.medias) {
            if (media.rowId != null && media.rowId.longValue() == rowViewModel.getId()) {
                rowMedias.add(media);
            }
        }

        holder.gridView.setAdapter(new QuestionHeaderThumbnailAdapter(holder.itemView.getContext(), rowMedias));
        // mediaPosition indexes rowMedias, the filtered list, not the question's full media list.
        // Media that are neither image nor video do nothing when tapped.
        holder.gridView.setOnItemClickListener((adapterView, view, mediaPosition, row) -> {
            MediaViewModel mediaViewModel = rowMedias.get(mediaPosition);
            if (mediaViewModel.isImage) {
                onImageClicked(holder.itemView.getContext(), rowMedias, mediaPosition);
            } else if (mediaViewModel.isVideo) {
                onVideoClicked(holder.itemView.getContext(), mediaViewModel, questionViewModel.surveyContextId, questionViewModel.questionId);
            }
        });
    }

    private RowViewModel getModelForPosition(int position) {
        // Position 0 is the adapter's header, so position 1 maps to the first row.
        return questionViewModel.rows.get(position - 1);
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    /**
     * Replaces the map rather than copying it; callers must notify the adapter so the rows are
     * redrawn.
     */
    public void setSelectedOptionsMap(Map<Long, String> selectedOptionsMap) {
        this.selectedOptionsMap = selectedOptionsMap;
    }

    @Override
    public void onImageClicked(Context context, List<MediaViewModel> questionMedias, int clickedMediaPosition) {
        Intent questionMediaIntent = new Intent(context, QuestionGalleryActivity.class);
        // The gallery gets every link in the row's list, videos included, so the index it receives
        // matches the clicked position.
        String[] mediaLinks = new String[questionMedias.size()];
        for (int i = 0; i < questionMedias.size(); i++) {
            mediaLinks[i] = questionMedias.get(i).link;
        }

        // These extra keys are the contract with QuestionGalleryActivity and must match the keys
        // it reads.
        questionMediaIntent.putExtra("mediaLinks", mediaLinks);
        questionMediaIntent.putExtra("mediaIndex", clickedMediaPosition);
        context.startActivity(questionMediaIntent);
    }

    @Override
    public void onVideoClicked(Context context, MediaViewModel mediaViewModel, long surveyContextId, long questionId) {
        Intent intent = new Intent(context, QuestionVideoActivity.class);
        intent.putExtra("mediaLink", mediaViewModel.link);
        intent.putExtra("mediaId", mediaViewModel.mediaId);
        intent.putExtra("surveyContextId", surveyContextId);
        intent.putExtra("questionId", questionId);

        // Answer saving is switched off on the presenter before the video screen opens. With no
        // presenter, the video still starts.
        if (presenter != null) {
            presenter.setShouldSaveAnswer(false);
        }

        context.startActivity(intent);
    }

    /**
     * Static, so the holders keep no link to the delegate; matrix_row_group must contain all four
     * ids.
     */
    private static class RowViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        WrappedGridView gridView;
        TextView subTitle;
        CardView cardView;

        public RowViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.matrix_group_title);
            gridView = itemView.findViewById(R.id.fragment_question_title_thumbnailGrid);
            subTitle = itemView.findViewById(R.id.matrix_group_subtitle);
            cardView = itemView.findViewById(R.id.cardview);
        }
    }

}
