package com.pelviria.meseemsapp.modules.survey.question.rating;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.QuestionSubType;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.OptionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.RatingViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.QuestionRatingImageAdapter;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws the rating row as a one-line grid of star or emoji images and keeps the selected option
 * IDs.
 */
public class RatingQuestionAdapterDelegate implements AdapterDelegate {

    public static final int VIEW_TYPE = 1;
    private final DomainQuestionViewModel questionViewModel;
    /**
     * Held weakly so the delegate does not keep the adapter alive. get() returns null once the
     * adapter has been collected.
     */
    private WeakReference<RatingAdapterSelector> selectorRef;
    // Selected options IDs
    private Set<Long> selectedOptionsIds = new HashSet<>();
    private List<Integer> selectedImages;
    private List<Integer> unselectedImages;
    private int parentHeight = 0;

    RatingQuestionAdapterDelegate(DomainQuestionViewModel questionViewModel, RatingAdapterSelector selector) {
        this.questionViewModel = questionViewModel;
        this.selectorRef = new WeakReference<>(selector);

        // We initialize the images to display
        processImages(questionViewModel.subType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.question_item_rating, parent, false);
        return new RatingQuestionViewHolder(view);
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // We get the ID of the option currently selected, if there is one
        Long optionSelectedID = null;
        // Only the first ID is used. A tap always clears the set before adding one, so the row
        // acts as single choice.
        if (!selectedOptionsIds.isEmpty()) {
            Object[] arrayOptionsID = selectedOptionsIds.toArray();
            optionSelectedID = (Long) arrayOptionsID[0];
        }

        // We find the position of the selected option
        Integer optionSelectedPosition = null;
        if (optionSelectedID != null) {
            List<Object> listOptionsID = new ArrayList<>();
            for (OptionViewModel ovm : questionViewModel.options) {
                listOptionsID.add(ovm.optionId);
            }
            // If the ID is not among the options, indexOf gives -1 and no image is drawn as
            // selected.
            optionSelectedPosition = listOptionsID.indexOf(optionSelectedID);
        }
        // Color.parseColor throws on a string it cannot parse.
        Integer questionColor = (questionViewModel.color == null) ? null : Color.parseColor(questionViewModel.color);

        if (holder instanceof RatingQuestionViewHolder) {
            RatingQuestionViewHolder vh = (RatingQuestionViewHolder) holder;

            // We add a listener on the grid to catch the user option selection
            vh.gridView.setOnItemClickListener((parent, view, reliquatPosition, id) -> {
                // We get the option at the position that was just selected
                OptionViewModel optionViewModel = questionViewModel.options.get(reliquatPosition);

                // Reset the set of selected options ids
                selectedOptionsIds.clear();

                // We add the option that is selected by the user
                selectedOptionsIds.add(optionViewModel.optionId);

                vh.subtitleTextView.setText(optionViewModel.optionText);

                // We notify the RatingQuestionAdapter that it's time to update and save the answer
                selectorRef.get().toggleItem();
            });

            String captionText = " ";
            ArrayList<RatingViewModel> data = new ArrayList<>();

            int i = 0;

            // Build the image of each option and the caption of the selected one
            while (i < questionViewModel.options.size()) {
                OptionViewModel optionViewModel = questionViewModel.options.get(i);
                Integer imageId = null;
                Integer rateColor = null;
                // Stars are lit up to the selected one, emojis only at the selected one

                if (optionSelectedPosition != null &&
                        (((questionViewModel.subType == QuestionSubType.STAR && optionSelectedPosition >= i) ||
                        (questionViewModel.subType == QuestionSubType.EMOJI && optionSelectedPosition == i)))) {
                    // Example with STAR and selected position 2: options 0, 1 and 2 use the lit
                    // image. The caption ends as the text of the last lit option, which is the
                    // selected one.
                    imageId = selectedImages.get(i);
                    if (questionColor != null) {
                        rateColor = questionColor;
                    }
                    captionText = optionViewModel.optionText;
                } else {
                    // For EMOJI there are only five images, so this indexing relies on the
                    // question having at most five options.
                    imageId = unselectedImages.get(i);
                }

                data.add(new RatingViewModel(imageId, rateColor));

                i++;
            }

            // One column per option keeps every option on a single row.
            vh.gridView.setNumColumns(data.size());

            // Then we set the adapter up as usual
            QuestionRatingImageAdapter adapter = new QuestionRatingImageAdapter(holder.itemView.getContext(), data);
            vh.gridView.setAdapter(adapter);

            // We center the grid horizontally and pad it vertically by the available parent height
            // Measured after layout, so the row and column widths are known.
            holder.itemView.post(() -> {
            int columns = vh.gridView.getNumColumns();
            // Example: 5 columns of 100 with spacing 10 gives 5*100 + 4*10 = 540. In a 1080-wide
            // row, that leaves 270 of padding on each side.
            int gridWidth = (columns * vh.gridView.getColumnWidth()) + ((columns - 1) * vh.gridView.getHorizontalSpacing());
            int itemDynamicPadding = (holder.itemView.getWidth() - gridWidth) / 2;
            // Half the leftover parent height goes on each side, so the grid sits vertically
            // centred.
            holder.itemView.setPadding(itemDynamicPadding, parentHeight/2, itemDynamicPadding, parentHeight/2);
            });

            // We decide if we show or not the caption based on the question model
            vh.subtitleTextView.setText((questionViewModel.showCaptions) ? captionText : " ");
        }
    }

    /**
     * Builds image lists indexed by option position. STAR gets one pair per option, EMOJI a fixed
     * five, and any other subtype leaves both lists empty.
     */
    private void processImages(QuestionSubType subType) {

        selectedImages = new ArrayList<>();
        unselectedImages = new ArrayList<>();

        if (subType == QuestionSubType.STAR) {
            for (int i = 0; i < questionViewModel.options.size(); i++) {
                selectedImages.add(R.drawable.star_on);
                unselectedImages.add(R.drawable.star_off);
            }

        } else if (questionViewModel.subType == QuestionSubType.EMOJI) {
            selectedImages.add(R.drawable.very_unsatisfied_on);
            selectedImages.add(R.drawable.unsatisfied_on);
            selectedImages.add(R.drawable.neutral_on);
            selectedImages.add(R.drawable.satisfied_on);
            selectedImages.add(R.drawable.very_satisfied_on);

            unselectedImages.add(R.drawable.very_unsatisfied_off);
            unselectedImages.add(R.drawable.unsatisfied_off);
            unselectedImages.add(R.drawable.neutral_off);
            unselectedImages.add(R.drawable.satisfied_off);
            unselectedImages.add(R.drawable.very_satisfied_off);
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return VIEW_TYPE == viewType;
    }

    public Set<Long> getSelectedOptionsIds() {
        // Returns the delegate's own set, which the adapter reads when building the answer to
        // save.
        return this.selectedOptionsIds;
    }

    public void setSelectedOptionsIds(Set<Long> selectedOptionsIds) {
        this.selectedOptionsIds = selectedOptionsIds;
    }

    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }

    private static class RatingQuestionViewHolder extends RecyclerView.ViewHolder {

        GridView gridView;
        TextView subtitleTextView;

        RatingQuestionViewHolder(View itemView) {
            super(itemView);

            gridView = itemView.findViewById(R.id.fragment_question_grid);
            subtitleTextView = itemView.findViewById(R.id.question_item_rating_textview);
        }
    }
}
