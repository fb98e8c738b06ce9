/*
 * Shows a survey question's title and a grid of thumbnails for the media that belong to the
 * question itself rather than to its options or other rows. The view model and a weakly held click
 * listener are fixed at construction, and bindViewHolder then fills the views from them. A tap on
 * an image hands the listener the whole filtered list and the tapped position, while a tap on a
 * video hands it that one media item with the survey context and question ids.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.MediaViewModel;
import com.pelviria.meseemsapp.modules.ui.WrappedGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QuestionHeaderViewHolder extends RecyclerView.ViewHolder {

    DomainQuestionViewModel domainQuestionViewModel;
    /**
     * Held weakly, so this holder does not keep the listener alive; once it is collected, grid
     * taps do nothing.
     */
    WeakReference<OnMediaThumbnailClickListener> mediaClickListenerRef;
    TextView title;
    WrappedGridView gridView;

    public QuestionHeaderViewHolder(View view, DomainQuestionViewModel domainQuestionViewModel, OnMediaThumbnailClickListener mediaThumbnailClickListener) {
        super(view);

        this.title = view.findViewById(R.id.fragment_question_default_title);
        this.gridView = view.findViewById(R.id.fragment_question_title_thumbnailGrid);

        this.domainQuestionViewModel = domainQuestionViewModel;
        this.mediaClickListenerRef = new WeakReference<OnMediaThumbnailClickListener>(mediaThumbnailClickListener);
    }

    /**
     * Rebuilds the media list on every call, so the grid adapter and click handler always match
     * the view model's current medias.
     */
    public void bindViewHolder() {
        title.setText(domainQuestionViewModel.title);

        final List<MediaViewModel> questionMedia = new ArrayList<>();
        for (MediaViewModel mediaViewModel : domainQuestionViewModel.medias) {
            // The type is looked up again for each media item; if it cannot be resolved, no media
            // is shown in the header.
            Question.QuestionType questionType = Question.QuestionType.getType(domainQuestionViewModel.type);

            // Media tied to an option (non-null optionId) are always left out, since they belong
            // to the answer choices and not to the header.
            if (mediaViewModel.optionId == null && questionType != null) {
                switch (questionType) {
                    case Matrix:
                    case Ranking:
                        // For row-based Matrix or Ranking questions, media without a rowId are
                        // skipped, so this header only gets media assigned to a specific row.
                        if (domainQuestionViewModel.isRow && mediaViewModel.rowId == null) {
                            continue;
                        }
                        break;

                    default:
                        // Force the medias attach to to show up as the question header
                        break;
                }

                // Keeps media with no row, or whose rowId equals this question's id; for example,
                // with questionId 12, rowId 12 is kept and rowId 7 is dropped.
                if (mediaViewModel.rowId == null || mediaViewModel.rowId.longValue() == domainQuestionViewModel.questionId) {
                    questionMedia.add(mediaViewModel);
                }
            }
        }

        QuestionHeaderThumbnailAdapter adapter = new QuestionHeaderThumbnailAdapter(itemView.getContext(), questionMedia);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is re-read on each tap; if it has been collected, the tap is
                // ignored.
                if(mediaClickListenerRef.get() != null){
                    // Positions match questionMedia because the grid adapter was built from that
                    // same list.
                    MediaViewModel mediaClicked = questionMedia.get(position);

                    if(mediaClicked.isImage){
                        mediaClickListenerRef.get().onImageClicked(itemView.getContext(), questionMedia, position);
                    }
                    else if(mediaClicked.isVideo){
                        mediaClickListenerRef.get().onVideoClicked(itemView.getContext(), mediaClicked, domainQuestionViewModel.surveyContextId, domainQuestionViewModel.questionId);
                    }
                }
            }
        });
    }
}
