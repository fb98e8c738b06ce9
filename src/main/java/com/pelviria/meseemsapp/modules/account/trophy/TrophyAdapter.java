/*
 * Binds a list of trophies into a RecyclerView grouped under sticky category headers, loading
 * awarded icons in colour and unawarded ones in grayscale through Glide. setData stores the list
 * and derives the ordered category list that getHeaderId maps positions to. Binding a newly
 * awarded trophy for the logged-in user records its id in the shared isNewArray and runs a
 * highlight animation; the first such binding also plays a sound. lastPosition, hasPlayed and
 * isNewArray come from the host and are read back by it, so animations and sound are not replayed
 * when the adapter is rebuilt.
 */
package com.pelviria.meseemsapp.modules.account.trophy;

import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TrophyModel;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.ui.SoundPlayer;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class TrophyAdapter extends RecyclerView.Adapter<TrophyAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<TrophyAdapter.HeaderViewHolder> {

    private List<TrophyModel> data;

    private List<String> categories;

    /**
     * Highest adapter position already animated in; items at or below it skip the slide-in. The
     * host usually passes -1, so the item at position 0 animates the first time.
     */
    private int lastPosition;
    /**
     * Set once the sound has been triggered; while it stays true no further sound starts.
     */
    private boolean hasPlayed;
    /**
     * Ids of trophies already treated as new. The list is shared by reference with the host, which
     * reads it back through getIsNewArray.
     */
    private ArrayList<Long> isNewArray;
    private boolean isOwnedByLoggedUser;
    private SoundPlayer soundPlayer;
    private AnalyticsEventLogger userActionsEventLogger;
    private String currentScreenName;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        ImageView face;
        @NonNull
        TextView text;
        @NonNull
        TextView textDescription;

        @NonNull
        ImageView back;

        public ViewHolder(@NonNull View v) {
            super(v);
            face = (ImageView) v.findViewById(R.id.activity_trophy_element_image_primary);
            back = (ImageView) v.findViewById(R.id.activity_trophy_element_image_back);
            text = (TextView) v.findViewById(R.id.activity_trophy_element_text);
            textDescription = (TextView) v.findViewById(R.id.activity_trophy_element_description);
        }
    }

    public TrophyAdapter(int lastPosition,
                         boolean hasPlayed,
                         ArrayList<Long> isNewArray,
                         boolean isOwnedByLoggedUser,
                         AnalyticsEventLogger userActionsEventLogger,
                         String currentScreenName) {
        this.lastPosition = lastPosition;
        this.hasPlayed = hasPlayed;
        this.isNewArray = isNewArray;
        this.isOwnedByLoggedUser = isOwnedByLoggedUser;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
        // Starts empty, so getItemCount returns 0 before setData is called; categories stays null
        // until then.
        this.data = new ArrayList<>();
    }

    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, int position) {
        final TrophyModel trophyModel = data.get(position);
        vh.text.setText(trophyModel.getName());

        String url = trophyModel.getIconUrl();
        vh.textDescription.setText(trophyModel.getDescription());
        // A tap only logs an analytics event tagged with the current screen name.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // analytics tapped on item
                UserActionAnalyticsEvent event =
                        UserActionAnalyticsEvent
                                .createEvent("trphy_lst_item_tppd",
                                        currentScreenName);
                userActionsEventLogger.log(event);
            }
        });
        if (trophyModel.isAwarded()) {
            RequestBuilder<Drawable> request = Glide.with(vh.itemView.getContext())
                    .load(url)
                    .fitCenter()
                    .placeholder(R.drawable.logo_grey);
            request.into(vh.face);
            vh.face.setContentDescription(String.format(vh.face.getResources().getString(R.string.trophy_image_description), trophyModel.getName()));
            // The contains check limits the highlight to one run per trophy id. Once the id is
            // added, rebinding the same trophy takes the else branch and hides the back image.
            if (isOwnedByLoggedUser && trophyModel.isNew() && !isNewArray.contains(trophyModel.getTrophyId())) {
                isNewArray.add(trophyModel.getTrophyId());
                vh.back.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> request2 = Glide.with(vh.itemView.getContext())
                        .load(R.drawable.logo_grey)
                        .fitCenter()
                        .transform(new ColorFilterTransformation(ContextCompat.getColor(vh.itemView.getContext(), R.color.design_dark_orange)))
                        .circleCrop();
                request2.into(vh.back);
                // The orange circle on the back image fades out over 2000 ms while the icon fades
                // in and flashes over it.
                YoYo.with(Techniques.FadeOut)
                        .duration(2000)
                        .playOn(vh.back);

                YoYo.with(Techniques.FadeIn)
                        .duration(1000)
                        .playOn(vh.face);

                YoYo.with(Techniques.Flash)
                        .duration(2000)
                        .playOn(vh.face);

                // hasPlayed makes several new trophies bound in one pass produce a single sound.
                if (!hasPlayed) {
                    hasPlayed = true;
                    // play is called only once the SoundPool load-complete listener reports that
                    // the sample has loaded.
                    soundPlayer = new SoundPlayer(vh.itemView.getContext(), SoundPlayer.SOUND.TA_DA, new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPlayer.play();
                        }
                    });
                }
            } else {
                vh.back.setVisibility(View.GONE);
            }
        } else {
            // Unawarded trophies show a grayscale copy of their icon on the back image with a
            // blocked content description.
            vh.back.setVisibility(View.VISIBLE);
            vh.face.setContentDescription(vh.face.getResources().getString(R.string.trophy_image_blocked_description));
            RequestBuilder<Drawable> request2 = Glide.with(vh.itemView.getContext())
                    .load(url)
                    .fitCenter()
                    .transform(new GrayscaleTransformation());
            request2.into(vh.back);

        }

        // Example: with lastPosition 3, binding position 4 slides in and runAnimation raises
        // lastPosition to 4. Scrolling back to 2 and down to 4 again then does not replay the
        // slide-in.
        if (vh.getAdapterPosition() > lastPosition) {
            YoYo.with(Techniques.SlideInDown)
                    .duration(200)
                    .playOn(vh.itemView);
        }
        runAnimation(vh, trophyModel);
    }

    public void runAnimation(@NonNull ViewHolder vh, TrophyModel trophyModel) {
        if (vh.getAdapterPosition() > lastPosition) {
            // Records awarded new trophy ids on first reach without checking isOwnedByLoggedUser,
            // so they appear in getIsNewArray.
            if (trophyModel.isAwarded()&&trophyModel.isNew() && !isNewArray.contains(trophyModel.getTrophyId())) {
                isNewArray.add(trophyModel.getTrophyId());
            }
            lastPosition = vh.getAdapterPosition();
        }
    }

    public ArrayList<Long> getIsNewArray() {
        return isNewArray;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_trophy_element, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Header ids are indices in first-seen category order. Example: categories [A, B] give A items
     * id 0 and B items id 1. Before setData, categories is null and every position gets 0.
     */
    @Override
    public long getHeaderId(int position) {
        if (categories != null)
            return categories.indexOf(data.get(position).getCategory());
        return 0;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trophy_sticky_header, parent, false));
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView categoryTextView;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            categoryTextView = (TextView) itemView.findViewById(R.id.trophy_sticky_header_textview);
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.categoryTextView.setText(data.get(position).getCategory());
    }

    public boolean hasPlayed() {
        return hasPlayed;
    }

    /**
     * The list is kept by reference, not copied. The LinkedHashSet drops duplicate categories
     * while keeping their first-seen order.
     */
    public void setData(List<TrophyModel> trophies) {
        this.data = trophies;
        LinkedHashSet<String> categorySet = new LinkedHashSet<>();
        for (TrophyModel trophy : trophies) {
            categorySet.add(trophy.getCategory());
        }
        this.categories = new ArrayList<>(categorySet);
        // A full refresh is used because header ids change along with the data.
        this.notifyDataSetChanged();
    }
}
