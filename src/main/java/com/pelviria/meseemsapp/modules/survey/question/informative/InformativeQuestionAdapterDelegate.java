/*
 * Draws the content item of an informative question: the title, the subtitle and, when the
 * question has media, its first image loaded with Glide. The layout is chosen by whether the image
 * sits above or below the text. A failed load shows a reload view, and clicking it retries the
 * same request. The media id is stored only when Glide reports the image ready, and the adapter
 * reads it through getMediaId when it builds the answer.
 */
package com.pelviria.meseemsapp.modules.survey.question.informative;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.pelviria.R;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class InformativeQuestionAdapterDelegate implements AdapterDelegate {
    /**
     * The adapter returns this value for every position but the last, so it must match the
     * adapter's dispatch.
     */
    public static final int VIEW_TYPE = 0;

    private final DomainQuestionViewModel questionViewModel;

    InformativeQuestionAdapterDelegate(DomainQuestionViewModel questionViewModel) {
        this.questionViewModel = questionViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The above-image layout is used only when the position is Above and there is media to
        // show. Every other case, including Above with no media, uses the below-image layout.
        if(mediaIsAboveContent()) {
            return new InformativeQuestionViewHolder(inflater.inflate(R.layout.item_informative_question_imageabove, parent, false));
        } else {
            return new InformativeQuestionViewHolder(inflater.inflate(R.layout.item_informative_question_imagebelow, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof InformativeQuestionViewHolder) {
            final InformativeQuestionViewHolder informativeQuestionViewHolder = (InformativeQuestionViewHolder)holder;
            // Title and subtitle are made visible only when they have text; otherwise they keep
            // whatever visibility the inflated layout gives them.
            if(questionViewModel.title != null && !questionViewModel.title.isEmpty()) {
                informativeQuestionViewHolder.titleText.setText(questionViewModel.title);
                informativeQuestionViewHolder.titleText.setVisibility(View.VISIBLE);
            }
            if(questionViewModel.subText != null && !questionViewModel.subText.isEmpty()) {
                informativeQuestionViewHolder.subtitleText.setText(questionViewModel.subText);
                informativeQuestionViewHolder.subtitleText.setVisibility(View.VISIBLE);
            }
            // Only the first media of the question is shown. The reload listener hides the reload
            // view and reruns loadImage, which shows the progress bar again.
            if (!questionViewModel.medias.isEmpty()) {
                informativeQuestionViewHolder.imageView.setVisibility(View.VISIBLE);
                informativeQuestionViewHolder.questionImage.setVisibility(View.VISIBLE);
                loadImage(informativeQuestionViewHolder);
                informativeQuestionViewHolder.reloadImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        informativeQuestionViewHolder.reloadImageView.setVisibility(View.GONE);
                        loadImage(informativeQuestionViewHolder);
                    }
                });
            }
        }
    }

    private boolean mediaIsAboveContent() {
        // mediaPosition is stored as an int, so it is compared with the ordinal of the Above enum
        // constant.
        return questionViewModel.mediaPosition == Question.QuestionMediaPosition.Above.ordinal() &&
                !questionViewModel.medias.isEmpty();
    }

    private void loadImage(final InformativeQuestionViewHolder informativeQuestionViewHolder) {
        // The progress bar is shown before each request and hidden by whichever listener callback
        // fires.
        informativeQuestionViewHolder.progressBar.setVisibility(View.VISIBLE);
        Glide.with(informativeQuestionViewHolder.itemView.getContext())
                .load(questionViewModel.medias.get(0).link)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        informativeQuestionViewHolder.progressBar.setVisibility(View.GONE);
                        informativeQuestionViewHolder.reloadImageView.setVisibility(View.VISIBLE);
                        // Returning false lets Glide go on with its normal handling of the target
                        // after this listener has run.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        informativeQuestionViewHolder.progressBar.setVisibility(View.GONE);
                        informativeQuestionViewHolder.reloadImageView.setVisibility(View.GONE);
                        // mediaId is set here, after a successful load, so it stays 0 until an
                        // image is actually shown.
                        mediaId = questionViewModel.medias.get(0).mediaId;
                        return false;
                    }
                }).into(new DrawableImageViewTarget(informativeQuestionViewHolder.questionImage));
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    /**
     * Returns 0 until the image has loaded at least once.
     */
    protected long getMediaId() {
        return mediaId;
    }

    private long mediaId;

    /**
     * Holds the views looked up once for each inflated item; both layouts must define all six ids.
     */
    private class InformativeQuestionViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subtitleText;
        ImageView questionImage;
        LinearLayout reloadImageView;
        View imageView;
        ProgressBar progressBar;

        InformativeQuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.textview_informativequestion_title);
            subtitleText = itemView.findViewById(R.id.textview_informativequestion_subtitle);
            questionImage = itemView.findViewById(R.id.imageview_informativequestion_image);
            reloadImageView = itemView.findViewById(R.id.view_informativequestion_reload);
            progressBar = itemView.findViewById(R.id.progressBar);
            imageView = itemView.findViewById(R.id.view_informativequestion_image);
        }
    }

}
