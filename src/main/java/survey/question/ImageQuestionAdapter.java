/*
 * Binds the view type 2 rows of a question whose options carry a thumbnail. Each row loads the
 * image with Glide, shows the option text and a check box driven by the selection listener, and
 * reports a row tap as a toggle. A tap on the image itself opens the gallery activity on that
 * single image instead.
 */
package survey.question;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.galleryviewer.QuestionGalleryActivity;
import com.pelviria.meseemsapp.modules.ui.CheckedLinearLayout;

import answer.AnswerStore;
import survey.model.OptionModel;
import survey.model.QuestionModel;

public class ImageQuestionAdapter extends BaseQuestionAdapter {

    public ImageQuestionAdapter(QuestionModel question, AnswerStore presenter) {
        super(question, presenter);
    }

    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 2;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ImageViewHolder(
                inflater.inflate(
                        R.layout.fragment_question_default_item_with_media,
                        parent,
                        false
                )
        );
    }

    @Override
    public void bindViewHolder(final int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ImageViewHolder) {
            final ImageViewHolder imgHolder = (ImageViewHolder) holder;
            final OptionModel option = getOption(position);

            // A new target is made on each bind. Glide.with the view's context ties the load to
            // that context's lifecycle, and the thumbnail is center-cropped into the holder's
            // ImageView.
            DrawableImageViewTarget target = new DrawableImageViewTarget(imgHolder.imageView);

            Glide.with(holder.itemView.getContext())
                    .load(option.thumbnail)
                    .centerCrop()
                    .into(target);

            imgHolder.checkBox.setButtonDrawable(getCheckDrawableId());
            imgHolder.checkBox.setChecked(getListener().isSelected(position));
            imgHolder.label.setText(option.text);

            // The image has its own click listener, so a tap on it is consumed there and does not
            // reach the row's toggle listener.
            imgHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(
                            v.getContext(), QuestionGalleryActivity.class
                    );

                    // The gallery receives a one-element array holding the thumbnail, and index 0
                    // points at it.
                    String[] mediaLinks = {option.thumbnail};
                    intent.putExtra("mediaLinks", mediaLinks);
                    intent.putExtra("mediaIndex", 0);

                    v.getContext().startActivity(intent);
                }
            });

            ((CheckedLinearLayout) imgHolder.itemView).setOnCheckedChangeListener(null);
            // Same row handling as the choice adapter: the root is cast to CheckedLinearLayout,
            // its checked-change listener is cleared, and the tap reports a toggle for this bind's
            // position.
            imgHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener().onItemToggled(position);
                }
            });
        }
    }

    /**
     * Static, unlike the other adapters' holders, so it keeps no reference to the adapter.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public AppCompatCheckBox checkBox;
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(android.R.id.text1);
            checkBox = itemView.findViewById(R.id.checkbox);
            imageView = itemView.findViewById(R.id.question_item_image_view);
        }
    }
}
