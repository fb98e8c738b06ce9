/*
 * Renders an informative survey question as one RecyclerView item: a title, an optional subtitle
 * and an optional header image. createViewHolder picks the image-above or image-below layout. When
 * header media exists, bindViewHolder loads the first item's link with Glide and wires a reload
 * tap that retries the load. After a successful load, the first media id is stored in
 * headerMediaId, which QuestionPagerPresenter reads when it builds the answer.
 */
package app.survey.question;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.Question;

import survey.model.QuestionModel;

public class InformativeQuestionAdapter implements ItemAdapter {

    private final QuestionModel question;
    /**
     * Stays 0 until an image load succeeds; callers treat 0 as "no image loaded".
     */
    private long headerMediaId;

    public InformativeQuestionAdapter(QuestionModel question) {
        this.question = question;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The image-above layout needs both the Above position and at least one media item, so a
        // question with no media always gets the image-below layout.
        if (isImageAbove()) {
            return new InformativeViewHolder(inflater.inflate(R.layout.item_informative_question_imageabove, parent, false));
        } else {
            return new InformativeViewHolder(inflater.inflate(R.layout.item_informative_question_imagebelow, parent, false));
        }
    }

    /**
     * Claims view type 0, the type QuestionPagerPresenter returns for every position except the
     * last.
     */
    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 0;
    }

    @Override
    public void bindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Holders of any other type are left untouched.
        if (holder instanceof InformativeViewHolder) {
            final InformativeViewHolder informativeHolder = (InformativeViewHolder) holder;
            // The title and subtitle are made visible only when non-empty; a null or empty value
            // leaves the view as the layout inflated it.
            if (this.question.text != null && !this.question.text.isEmpty()) {
                informativeHolder.titleView.setText(this.question.text);
                informativeHolder.titleView.setVisibility(View.VISIBLE);
            }

            if (this.question.subText != null && !this.question.subText.isEmpty()) {
                informativeHolder.subtitleView.setText(this.question.subText);
                informativeHolder.subtitleView.setVisibility(View.VISIBLE);
            }

            // An empty media list skips the image area and the reload wiring entirely.
            if (!this.question.headerMedia.isEmpty()) {
                informativeHolder.imageContainer.setVisibility(View.VISIBLE);
                informativeHolder.imageView.setVisibility(View.VISIBLE);

                loadImage(informativeHolder);

                // Tapping reload hides the button and retries; if the retry also fails,
                // onLoadFailed shows the button again.
                informativeHolder.reloadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        informativeHolder.reloadLayout.setVisibility(View.GONE);
                        loadImage(informativeHolder);
                    }
                });
            }
        }
    }

    /**
     * Returns 0 when no image has loaded yet, otherwise the id of the first header media item.
     */
    public long getHeaderMediaId() {
        return this.headerMediaId;
    }

    /**
     * Shows the progress bar, then loads the first media link asynchronously into the image view.
     * On failure the progress bar hides and the reload view appears; on success both hide and the
     * media id is recorded.
     */
    private void loadImage(InformativeViewHolder holder) {
        holder.progressBar.setVisibility(View.VISIBLE);

        Glide.with(holder.itemView.getContext())
                .load(this.question.headerMedia.get(0).link)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.reloadLayout.setVisibility(View.VISIBLE);
                        // Returning false lets Glide carry on with its default handling of the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.reloadLayout.setVisibility(View.GONE);
                        // Set only on success, so an answer built after a failed load carries no
                        // media id.
                        InformativeQuestionAdapter.this.headerMediaId = question.headerMedia.get(0).id;
                        return false;
                    }
                })
                .into(new DrawableImageViewTarget(holder.imageView));
    }

    /**
     * mediaPosition is compared with the enum's ordinal, so it holds the position's index as an
     * int.
     */
    private boolean isImageAbove() {
        return this.question.mediaPosition == Question.QuestionMediaPosition.Above.ordinal() && !this.question.headerMedia.isEmpty();
    }

    /**
     * Looks up the views once per inflated layout; both layouts need all six ids, otherwise the
     * matching fields are null.
     */
    private class InformativeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView imageView;
        public LinearLayout reloadLayout;
        ProgressBar progressBar;
        View imageContainer;

        public InformativeViewHolder(View itemView) {
            super(itemView);

            this.titleView = (TextView) itemView.findViewById(R.id.textview_informativequestion_title);
            this.subtitleView = (TextView) itemView.findViewById(R.id.textview_informativequestion_subtitle);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageview_informativequestion_image);
            this.reloadLayout = (LinearLayout) itemView.findViewById(R.id.view_informativequestion_reload);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.imageContainer = itemView.findViewById(R.id.view_informativequestion_image);
        }
    }
}
