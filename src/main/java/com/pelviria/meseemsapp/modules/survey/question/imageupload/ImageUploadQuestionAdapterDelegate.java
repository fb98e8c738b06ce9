/*
 * Supplies the upload row for an image or video upload question: it inflates the layout, shows the
 * current media thumbnail and wires the gallery and camera buttons to a weakly held click
 * listener. The question type picks between photo and video behaviour: video questions hide the
 * gallery button, send camera taps to the video callback and, on newer Android versions, decode a
 * thumbnail through the ContentResolver. The owning adapter writes and reads the picked URI
 * through the string accessors.
 */
package com.pelviria.meseemsapp.modules.survey.question.imageupload;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pelviria.R;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class ImageUploadQuestionAdapterDelegate implements AdapterDelegate {

    /**
     * The upload row's view type; the owning adapter returns it for position 1.
     */
    public static final int VIEW_TYPE = 0;
    private DomainQuestionViewModel questionViewModel;
    private WeakReference<OnImageUploadClickListener> listenerRef;
    /**
     * Starts empty, so no thumbnail is loaded until a URI is set.
     */
    private String imageUriString;

    public ImageUploadQuestionAdapterDelegate(DomainQuestionViewModel questionViewModel, OnImageUploadClickListener onImageUploadClickListener) {
        this.questionViewModel = questionViewModel;
        imageUriString = "";

        listenerRef = new WeakReference<>(onImageUploadClickListener);
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return (viewType == VIEW_TYPE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ImageUploadViewHolder(layoutInflater.inflate(R.layout.question_item_imageupload, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ImageUploadViewHolder) {
            final ImageUploadViewHolder vh = (ImageUploadViewHolder) holder;

            // The gallery button shows only for photo questions that have not disabled gallery
            // picking; video questions always hide it.
            final boolean isVideoQuestion = IsVideoQuestion();
            if (!questionViewModel.disablePickingImageFromGallery && !isVideoQuestion) {
                vh.galleryButton.setVisibility(View.VISIBLE);
            } else {
                vh.galleryButton.setVisibility(View.GONE);
            }

            // With no URI, no thumbnail is requested and the image view keeps whatever it already
            // shows.
            if (imageUriString != null && !imageUriString.isEmpty()) {
                DrawableImageViewTarget target = new DrawableImageViewTarget(vh.thumbnailImageView);

                Bitmap bitmap = null;

                // The condition holds only above API level P, where ContentResolver.loadThumbnail
                // exists; images, and videos on older versions, are passed to Glide as the URI
                // string.
                if (isVideoQuestion && Build.VERSION_CODES.P < Build.VERSION.SDK_INT) {
                    try {
                        // Asks for a 190 by 190 thumbnail of the video URI and hands the decoded
                        // bitmap to Glide for center cropping.
                        bitmap = vh.thumbnailImageView.getContext().getContentResolver().loadThumbnail(Uri.parse(imageUriString), new Size(190, 190), null);

                        Glide.with(vh.thumbnailImageView.getContext()).load(bitmap)
                                .centerCrop()
                                .into(target);
                    } catch (IOException e) {
                        // If the thumbnail cannot be read, the error is only printed and the
                        // thumbnail is left unset.
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(vh.thumbnailImageView.getContext()).load(imageUriString)
                            .centerCrop()
                            .into(target);
                }
            }

            // Click handlers are attached again on each bind, and each tap reads the weak listener
            // at that moment.
            vh.galleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnImageUploadClickListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onGalleryButtonClicked();
                    }
                }
            });

            vh.cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnImageUploadClickListener listener = listenerRef.get();
                    if (listener != null) {
                        // Uses the video flag captured at bind time to choose between video and
                        // photo capture.
                        if (isVideoQuestion)
                            listener.onCameraVideoButtonClicked();
                        else
                            listener.onCameraButtonClicked();
                    }
                }
            });
        }
    }

    /**
     * True only when the view model's type resolves to VideoUpload.
     */
    private boolean IsVideoQuestion() {
        return Question.QuestionType.getType(questionViewModel.type) == Question.QuestionType.VideoUpload;
    }

    public String getImageUriString() {
        return imageUriString;
    }

    public void setImageUriString(String imageUriString) {
        this.imageUriString = imageUriString;
    }

    /**
     * Caches the row's views once at creation so each bind does not look them up again.
     */
    private class ImageUploadViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnailImageView;
        private ProgressBar progressBar;
        private ImageView galleryButton;
        private ImageView cameraButton;

        public ImageUploadViewHolder(View itemView) {
            super(itemView);

            thumbnailImageView = itemView.findViewById(R.id.question_item_imageupload_thumbnail);
            progressBar = itemView.findViewById(R.id.question_item_imageupload_progress);
            galleryButton = itemView.findViewById(R.id.question_item_imageupload_gallery_button);
            cameraButton = itemView.findViewById(R.id.question_item_imageupload_camera_button);
        }
    }
}
