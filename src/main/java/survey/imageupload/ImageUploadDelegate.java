/*
 * Row delegate for an image or video upload question inside a RecyclerView. It inflates the row,
 * shows the current answer URI as a thumbnail, and forwards camera and gallery taps to an
 * ImageUploadListener held weakly. The answer is written from outside through setAnswer and read
 * back through getAnswer; bindViewHolder must run again after a change for the thumbnail to
 * update.
 */
package survey.imageupload;

import app.adapter.ItemAdapter;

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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pelviria.R;
import com.pelviria.domain.entities.survey.Question;

import survey.model.QuestionModel;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class ImageUploadDelegate implements ItemAdapter {
    /**
     * Starts empty, meaning nothing chosen yet; bindViewHolder shows no thumbnail for null or
     * empty.
     */
    public String answer;
    /**
     * A weak reference does not keep the listener reachable; once it is collected, taps are
     * ignored.
     */
    public final WeakReference<ImageUploadListener> listenerRef;
    public final QuestionModel question;

    class GalleryClickListener implements View.OnClickListener {
        GalleryClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Resolved at tap time rather than bind time, so a listener collected in between is
            // simply skipped.
            ImageUploadListener listener = ImageUploadDelegate.this.listenerRef.get();
            if (listener != null) {
                listener.onGalleryClick();
            }
        }
    }

    class CameraClickListener implements View.OnClickListener {
        private final boolean isVideo;

        CameraClickListener(boolean isVideo) {
            this.isVideo = isVideo;
        }

        @Override
        public void onClick(View view) {
            ImageUploadListener listener = ImageUploadDelegate.this.listenerRef.get();
            if (listener != null) {
                // One camera button serves both kinds of question; the flag captured at bind time
                // picks which callback fires.
                if (this.isVideo) {
                    listener.onVideoClick();
                } else {
                    listener.onImageClick();
                }
            }
        }
    }

    public class ImageUploadViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cameraButton = ((ImageView) this.itemView.findViewById(R.id.question_item_imageupload_camera_button));
        public final ImageView galleryButton = ((ImageView) this.itemView.findViewById(R.id.question_item_imageupload_gallery_button));
        public final ProgressBar progressBar = ((ProgressBar) this.itemView.findViewById(R.id.question_item_imageupload_progress));
        public final ImageView thumbnail = ((ImageView) this.itemView.findViewById(R.id.question_item_imageupload_thumbnail));

        public ImageUploadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ImageUploadDelegate(QuestionModel question, ImageUploadListener listener) {
        this.question = question;
        this.answer = "";
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new ImageUploadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item_imageupload, parent, false));
    }

    @Override
    public void bindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ImageUploadViewHolder) {
            ImageUploadViewHolder vh = (ImageUploadViewHolder) holder;
            boolean isVideo = isVideoUpload();
            // Gallery is hidden for video questions or when image picking is disabled.
            vh.galleryButton.setVisibility((this.question.pickImageDisabled || isVideo) ? View.GONE : View.VISIBLE);
            if (this.answer != null && !this.answer.isEmpty()) {
                DrawableImageViewTarget target = new DrawableImageViewTarget(vh.thumbnail);
                // Glide loads the URI directly for images and, on API 28 and below, for videos
                // too; newer releases take the other branch.
                if (!isVideo || Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    ((RequestBuilder) Glide.with(vh.thumbnail.getContext()).load(this.answer).centerCrop()).into(target);
                } else {
                    try {
                        // ContentResolver.loadThumbnail exists from API 29, so it is reached only
                        // above P; it asks for a 190-by-190 frame, which Glide then centre-crops.
                        Bitmap bitmap = vh.thumbnail.getContext().getContentResolver().loadThumbnail(Uri.parse(this.answer), new Size(190, 190), null);
                        ((RequestBuilder) Glide.with(vh.thumbnail.getContext()).load(bitmap).centerCrop()).into(target);
                    } catch (IOException e) {
                        // A failed thumbnail load is only logged, and the view keeps whatever it
                        // showed before.
                        e.printStackTrace();
                    }
                }
            }
            // New listeners are set on every bind, replacing those from an earlier bind of a
            // recycled holder.
            vh.galleryButton.setOnClickListener(new GalleryClickListener());
            vh.cameraButton.setOnClickListener(new CameraClickListener(isVideo));
        }
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Matches view type 0, which QuestionAdapter returns for rows other than the first and
        // last.
        return viewType == 0;
    }

    public final boolean isVideoUpload() {
        // The question's type code is mapped to a QuestionType; only VideoUpload counts as video.
        return Question.QuestionType.getType(this.question.type) == Question.QuestionType.VideoUpload;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String uri) {
        this.answer = uri;
    }
}
