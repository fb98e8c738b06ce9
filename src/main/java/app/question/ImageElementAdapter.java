/*
 * Renders MediaModel items as thumbnail cells, reusing inflated cells through a ViewHolder kept in
 * each view's tag. Each cell shows the item's thumbnail, center-cropped by Glide, and shows a play
 * overlay only for video items.
 */
package app.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelviria.R;
import survey.model.MediaModel;

import java.util.List;

public class ImageElementAdapter extends ArrayAdapter<MediaModel> {
    public ImageElementAdapter(Context context, List<MediaModel> array) {
        super(context, 0, array);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageElementAdapter.ViewHolder viewHolder;
        // A null convertView means there is no recycled cell, so the layout is inflated without
        // attaching it to parent. Its two image views are looked up once and cached in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_question_default_image_thumbnail, parent, false);
            viewHolder = new ImageElementAdapter.ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.fragment_question_default_image_element_image);
            viewHolder.playButton = convertView.findViewById(R.id.fragment_question_default_image_element_play);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageElementAdapter.ViewHolder) convertView.getTag();
        }

        MediaModel element = getItem(position);

        ((RequestBuilder) Glide.with(getContext())
                .load(element.thumbnail)
                .centerCrop())
                .into(viewHolder.imageView);

        // This is set on every bind, not only on inflation, because a recycled cell may still show
        // the overlay from an earlier video item.
        viewHolder.playButton.setVisibility(element.video ? View.VISIBLE : View.GONE);

        return convertView;
    }

    public static class ViewHolder {
        public ImageView imageView;
        public ImageView playButton;
    }
}
