/*
 * Supplies thumbnail cells to an AdapterView, one per MediaViewModel. Each cell loads its
 * thumbnail with Glide, center-cropped, and shows a play icon only for videos.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.usecases.survey.question.viewmodels.MediaViewModel;

import java.util.List;

public class QuestionHeaderThumbnailAdapter extends ArrayAdapter<MediaViewModel> {
    private static final String TAG = "QuestionHeaderThumbnailAdapter";

    /**
     * Keeps the two image views on the cell's tag, so a recycled cell skips findViewById.
     */
    private static class ViewHolder {
        ImageView face;
        ImageView play;
    }

    public QuestionHeaderThumbnailAdapter(Context context, List<MediaViewModel> mediaViewModels) {
        super(context, 0, mediaViewModels);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        MediaViewModel viewModel = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder;

        // A null convertView means no cell is available for reuse. The new cell stores its holder
        // as the tag that the else branch reads back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.fragment_question_default_image_thumbnail, parent, false);
            viewHolder.face = (ImageView) convertView.findViewById(R.id.fragment_question_default_image_element_image);
            viewHolder.play = (ImageView) convertView.findViewById(R.id.fragment_question_default_image_element_play);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The image is loaded on every bind, reused cell or not, so a recycled cell shows its new
        // item's thumbnail.
        Glide.with(getContext())
                .load(viewModel.thumbnail)
                .centerCrop()
                .into(viewHolder.face);

        // The play icon is made visible only for videos and hidden otherwise.
        if (viewModel.isVideo) {
            // Both branches set the visibility, because a recycled cell may still carry the icon
            // state from the item it showed before.
            viewHolder.play.setVisibility(View.VISIBLE);
        } else {
            viewHolder.play.setVisibility(View.GONE);
        }

        // Return the completed view to render on screen
        return convertView;
    }
}
