/*
 * Binds trophy rows into a RecyclerView with sticky category headers. setTrophies replaces the
 * list and rebuilds the distinct category titles in first-seen order, and getHeaderId uses them so
 * rows of one category share a header. Awarded trophies show their icon, and newly awarded ones
 * not yet in shownTrophyIds get a one-time fade and flash over a tinted back image, plus a sound
 * the first time. Unawarded trophies show a greyscale icon on the back view. maxPosition,
 * soundPlayed and shownTrophyIds come in through the constructor and are read back by the
 * fragment, so this once-only state carries over to a new adapter.
 */
package app.trophy2;

import android.content.Context;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;

import app.feedback.SoundPlayer;
import app.trophy.TrophyData;
import model.TrophyRepository;
import tracking.TrackingEvent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class TrophyAdapter extends RecyclerView.Adapter<TrophyAdapter.TrophyViewHolder> implements
        StickyRecyclerHeadersAdapter<TrophyAdapter.HeaderViewHolder> {

    /**
     * The very list the caller passes in, changed in place here; once a trophy id is in it, the
     * award animation does not play again for that trophy.
     */
    public final ArrayList<Long> shownTrophyIds;
    /**
     * When false, the award animation and sound are skipped, but the slide-in of new rows still
     * runs.
     */
    public final boolean animationsEnabled;
    public final TrophyRepository tracker;
    public final String listName;
    /**
     * Null until setTrophies runs, and until then getHeaderId gives 0 for every row.
     */
    public List<String> sectionTitles;
    /**
     * Largest viewHolder.getAdapterPosition() value seen so far; rows above it get the slide-in animation.
     */
    public int maxPosition;
    /**
     * Once true, this adapter creates no further sound.
     */
    public boolean soundPlayed;
    /**
     * Created only for the first award animation and null otherwise; the fragment checks for null
     * before releasing it.
     */
    public SoundPlayer soundPlayer;
    /**
     * Starts empty, so getItemCount is 0 before setTrophies.
     */
    public List<TrophyData> trophies;

    public TrophyAdapter(int maxPosition, boolean soundPlayed,
                         ArrayList<Long> shownTrophyIds, boolean animationsEnabled,
                         TrophyRepository tracker, String listName) {

        this.maxPosition = maxPosition;
        this.soundPlayed = soundPlayed;
        this.shownTrophyIds = shownTrophyIds;
        this.animationsEnabled = animationsEnabled;
        this.tracker = tracker;
        this.listName = listName;
        this.trophies = new ArrayList<>();
    }

    public ArrayList<Long> getShownTrophyIds() {
        return shownTrophyIds;
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    public boolean isSoundPlayed() {
        return soundPlayed;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {
        // The position is a row position, and the header shows the category of that row.
        headerViewHolder.headerText.setText(trophies.get(position).getCategory());
    }

    @Override
    public void onBindViewHolder(final TrophyViewHolder viewHolder, int position) {
        final TrophyData trophy = trophies.get(position);
        final String imageLink;

        viewHolder.titleText.setText(trophy.getName());
        imageLink = trophy.getIconUrl();
        viewHolder.descriptionText.setText(trophy.getDescription());
        // Set again on every bind, because holders are recycled between rows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.track(TrackingEvent.create("trphy_lst_item_tppd", listName));
            }
        });

        if (trophy.isAwarded()) {
            Context ctx = viewHolder.itemView.getContext();
            Glide.with(ctx)
                    .load(imageLink)
                    .fitCenter()
                    .placeholder(R.drawable.logo_grey)
                    .into(viewHolder.primaryImage);

            // Fills the placeholder in the format string with the trophy name.
            viewHolder.primaryImage.setContentDescription(String.format(viewHolder.primaryImage
                    .getResources().getString(R.string.trophy_image_description), (trophy.getName())));

            // The id is checked and added before animating, so a later rebind of the same row
            // shows the icon without animation.
            if (animationsEnabled && trophy.isNewlyAwarded() && !shownTrophyIds
                    .contains(trophy.getTrophyId())) {
                shownTrophyIds.add(trophy.getTrophyId());

                // The back view gets an orange-tinted logo that fades out over 2 s while the icon
                // fades in over 1 s and flashes.
                viewHolder.backImage.setVisibility(View.VISIBLE);

                Glide.with(ctx)
                        .load(R.drawable.logo_grey)
                        .fitCenter()
                        .transform(new ColorFilterTransformation(
                                ContextCompat.getColor(ctx, R.color.design_dark_orange)))
                        .dontAnimate()
                        .into(viewHolder.backImage);

                YoYo.with(Techniques.FadeOut)
                        .duration(2000)
                        .playOn(viewHolder.backImage);

                YoYo.with(Techniques.FadeIn)
                        .duration(1000)
                        .playOn(viewHolder.primaryImage);

                YoYo.with(Techniques.Flash)
                        .duration(2000)
                        .playOn(viewHolder.primaryImage);

                // soundPlayed is set first, so across all binds only one sound is made; playback
                // runs in the load-complete callback, once the sample has loaded.
                if (!soundPlayed) {
                    soundPlayed = true;
                    soundPlayer = new SoundPlayer(
                            viewHolder.itemView.getContext(),
                            SoundPlayer.SoundEffect.TA_DA,
                            new SoundPool.OnLoadCompleteListener() {
                                @Override
                                public void onLoadComplete(SoundPool soundPool, int sampleId,
                                                           int status) {

                                    soundPlayer.playOnEvent();
                                }
                            }
                    );
                }
            } else {
                // A recycled holder may still have the back view visible from an earlier row, so
                // it is hidden here.
                viewHolder.backImage.setVisibility(View.GONE);
            }
        } else {
            // Locked trophy: the greyscale icon is drawn on the back view, which is made visible.
            viewHolder.backImage.setVisibility(View.VISIBLE);

            viewHolder.primaryImage
                    .setContentDescription(viewHolder.primaryImage
                            .getResources().getString(R.string.trophy_image_blocked_description));

            Glide.with(viewHolder.itemView.getContext())
                    .load(imageLink)
                    .fitCenter()
                    .transform(new GrayscaleTransformation())
                    .into(viewHolder.backImage);
        }

        // Only rows past the furthest position reached so far slide in. Example: with maxPosition
        // 5, binding position 6 animates and raises it to 6, while rebinding 3 does not.
        if (viewHolder.getAdapterPosition() > maxPosition) {
            YoYo.with(Techniques.SlideInDown)
                    .duration(200)
                    .playOn(viewHolder.itemView);
        }

        updateMaxPosition(viewHolder, trophy);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.trophy_sticky_header,
                        parent,
                        false));
    }

    @Override
    public TrophyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrophyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_trophy_element, parent, false));
    }

    @Override
    public long getHeaderId(int position) {
        // Header ids are indexes into sectionTitles, so every trophy of the category at index 2
        // gets id 2 and rows with the same id share one header.
        if (sectionTitles != null) {
            return sectionTitles.indexOf(trophies.get(position).getCategory());
        } else {
            return 0;
        }
    }

    /**
     * For a newly awarded trophy first reached past maxPosition, this also records its id even
     * when animations are off, so it is not animated later; the contains check avoids a duplicate
     * when onBindViewHolder already added it.
     */
    public void updateMaxPosition(TrophyViewHolder viewHolder, TrophyData trophy) {
        if (viewHolder.getAdapterPosition() > maxPosition) {
            if (trophy.isAwarded() && trophy.isNewlyAwarded()) {
                if (!shownTrophyIds.contains(trophy.getTrophyId())) {
                    shownTrophyIds.add(trophy.getTrophyId());
                }
            }
            maxPosition = viewHolder.getAdapterPosition();
        }
    }

    /**
     * Stores the given list itself. A LinkedHashSet keeps categories in first-seen order, so
     * categories A, B, A, C give titles [A, B, C] and header ids 0, 1, 0, 2.
     */
    public void setTrophies(List<TrophyData> trophies) {
        this.trophies = trophies;
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (TrophyData trophy : trophies) {
            set.add(trophy.getCategory());
        }
        sectionTitles = new ArrayList<>(set);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trophies.size();
    }

    public static class TrophyViewHolder extends RecyclerView.ViewHolder {

        public ImageView primaryImage;
        public ImageView backImage;
        public TextView titleText;
        public TextView descriptionText;

        /**
         * Looks up the four child views once per holder, so binds need no findViewById.
         */
        public TrophyViewHolder(View itemView) {
            super(itemView);
            primaryImage = (ImageView) itemView
                    .findViewById(R.id.activity_trophy_element_image_primary);
            backImage = (ImageView) itemView.findViewById(R.id.activity_trophy_element_image_back);
            titleText = (TextView) itemView.findViewById(R.id.activity_trophy_element_text);
            descriptionText = (TextView) itemView
                    .findViewById(R.id.activity_trophy_element_description);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            headerText = (TextView) headerView.findViewById(R.id.trophy_sticky_header_textview);
        }
    }
}
