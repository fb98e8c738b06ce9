/*
 * Shows IntegerPair items as center-cropped images in grid cells. Glide loads the first value, and
 * the second value, when present, is applied as a color filter. Cells are recycled through a
 * ViewHolder kept in the view's tag.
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
import survey.model.IntegerPair;

import java.util.List;

public class ThumbnailAdapter extends ArrayAdapter<IntegerPair> {
    public ThumbnailAdapter(Context context, List<IntegerPair> array) {
        super(context, 0, array);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_question_thumbnail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IntegerPair pair = getItem(position);

        ((RequestBuilder) Glide.with(getContext())
                .load(pair.getFirst())
                .centerCrop())
                .into(holder.image);

        // The filter is cleared when the second value is null, because a recycled cell would
        // otherwise keep the tint of the item it showed before.
        if (pair.getSecond() != null) {
            holder.image.setColorFilter(pair.getSecond());
        } else {
            holder.image.clearColorFilter();
        }

        return convertView;
    }

    public static class ViewHolder {
        public ImageView image;

        public ViewHolder(View convertView) {
            image = convertView.findViewById(R.id.fragment_question_image);
        }
    }
}
