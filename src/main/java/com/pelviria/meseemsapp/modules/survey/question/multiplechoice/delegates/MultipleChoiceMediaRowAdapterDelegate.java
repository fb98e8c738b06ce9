/*
 * Creates and binds option rows that show an image beside the option text and checkbox. The
 * adapter uses this delegate when getItemViewType returns VIEW_TYPE for an option with media.
 * Binding loads the image and sets the checkbox from the selector. It also sets up two taps: a tap
 * on the image opens a gallery view, and a tap elsewhere on the row toggles the option's
 * selection.
 */
package com.pelviria.meseemsapp.modules.survey.question.multiplechoice.delegates;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pelviria.R;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.OptionViewModel;
import com.pelviria.meseemsapp.modules.survey.galleryviewer.QuestionGalleryActivity;
import com.pelviria.meseemsapp.modules.survey.question.multiplechoice.MultipleChoiceAdapter;
import com.pelviria.meseemsapp.modules.ui.CheckedLinearLayout;

public class MultipleChoiceMediaRowAdapterDelegate extends MultipleChoiceBaseRowAdapterDelegate {

    /**
     * Matches what MultipleChoiceAdapter returns for media options, and differs from 0 for plain
     * rows and 1 for suggestion rows.
     */
    public final static int VIEW_TYPE = 2;

    private static class MediaViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public AppCompatCheckBox checkBox;
        public ImageView img;

        /**
         * Looks up views by id in the inflated item layout; if an id is not in that layout, its
         * field stays null.
         */
        public MediaViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            checkBox = itemView.findViewById(R.id.checkbox);
            img = (ImageView) itemView.findViewById(R.id.question_item_image_view);
        }
    }

    public MultipleChoiceMediaRowAdapterDelegate(DomainQuestionViewModel domainQuestionViewModel, MultipleChoiceAdapter adapter) {
        super(domainQuestionViewModel, adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.fragment_question_default_item_with_media, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final int position, RecyclerView.ViewHolder holder) {
        // Holders of another type are skipped rather than cast.
        if (!(holder instanceof MediaViewHolder)) {
            return;
        }
        final MediaViewHolder viewHolder = (MediaViewHolder) holder;
        final OptionViewModel model = getViewModelForPosition(position);
        // Glide loads the option's media URL, centre-cropped, into the image view; a recycled row
        // starts a new load for the option it now shows.
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(viewHolder.img);
        Glide.with(viewHolder.itemView.getContext())
                .load(model.mediaUrl)
                .centerCrop()
                .into(imageViewTarget);
        viewHolder.checkBox.setButtonDrawable(getCheckmarkDrawableId());
        // The checked state is read from the selector on every bind, so notifyItemChanged from the
        // adapter is what updates the checkbox.
        viewHolder.checkBox.setChecked(getSelector().isItemAtPositionSelected(position));
        viewHolder.title.setText(model.optionText);
        // A tap on the image opens the gallery with a one-element link array, starting at index 0,
        // and does not change the selection.
        viewHolder.img.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( view.getContext(), QuestionGalleryActivity.class);
                intent.putExtra("mediaLinks", new String[]{model.mediaUrl});
                intent.putExtra("mediaIndex", 0);
                view.getContext().startActivity(intent);
            }
        });
        ((CheckedLinearLayout)viewHolder.itemView).setOnCheckedChangeListener(null);
        // Any checked-change listener on the row layout was cleared above, so this row click is
        // the only path that changes selection; it toggles the position captured when the row was
        // bound.
        viewHolder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelector().toggleItemSelectionAtPosition(position);
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }
}
