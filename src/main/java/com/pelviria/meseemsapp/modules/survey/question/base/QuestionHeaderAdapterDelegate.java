/*
 * Renders the question header row and handles taps on its media by opening the gallery or the
 * video activity. The view holder receives this delegate as its thumbnail click listener, so taps
 * come back to the two click methods here. A presenter set after construction lets a video tap
 * turn off the presenter's exit save.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.MediaViewModel;
import com.pelviria.meseemsapp.modules.survey.galleryviewer.QuestionGalleryActivity;
import com.pelviria.meseemsapp.modules.survey.videoplayer.QuestionVideoActivity;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.util.List;

public class QuestionHeaderAdapterDelegate implements AdapterDelegate, OnMediaThumbnailClickListener {

    protected static final int VIEW_TYPE = 10000;

    private DomainQuestionViewModel questionViewModel;
    private BaseQuestionPresenter presenter;

    /**
     * The presenter is not a constructor argument, so it stays null until setPresenter is called;
     * video taps check for that.
     */
    QuestionHeaderAdapterDelegate(DomainQuestionViewModel questionViewModel) {
        this.questionViewModel = questionViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.merge_question_title, parent, false);
        return new QuestionHeaderViewHolder(view, questionViewModel, this);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof QuestionHeaderViewHolder) {
            QuestionHeaderViewHolder holder = (QuestionHeaderViewHolder) viewHolder;
            // Binding is left to the holder, which was given the view model and this listener when
            // it was created.
            holder.bindViewHolder();
        }
    }

    @Override
    public void onImageClicked(Context context, List<MediaViewModel> mediaViewModels, int position) {
        Intent galleryIntent = new Intent(context, QuestionGalleryActivity.class);
        // Only the links are passed on, in list order, so mediaIndex still points at the tapped
        // item. For example, tapping the third of four images sends four links and index 2.
        String[] links = new String[mediaViewModels.size()];
        for (int i = 0; i < mediaViewModels.size(); i++) {
            MediaViewModel model = mediaViewModels.get(i);
            links[i] = model.link;
        }

        galleryIntent.putExtra("mediaLinks", links);
        galleryIntent.putExtra("mediaIndex", position);
        context.startActivity(galleryIntent);
    }

    @Override
    public void onVideoClicked(Context context, MediaViewModel mediaViewModel, long surveyContextId, long questionId) {
        Intent videoIntent = new Intent(context, QuestionVideoActivity.class);
        videoIntent.putExtra("mediaLink", mediaViewModel.link);
        videoIntent.putExtra("mediaId", mediaViewModel.mediaId);
        videoIntent.putExtra("surveyContextId", surveyContextId);
        videoIntent.putExtra("questionId", questionId);

        // Turns off the presenter's saveAnswer before the video screen opens; it stays off until
        // setShouldSaveAnswer(true) is called.
        if(presenter!=null){
            presenter.setShouldSaveAnswer(false);
        }
        context.startActivity(videoIntent);
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    public void setPresenter(BaseQuestionPresenter presenter) {
        this.presenter = presenter;
    }
}
