/*
 * Creates and fills post rows for search results. isDelegateForViewType accepts only VIEWTYPE, and
 * onCreateViewHolder inflates the post layout. onBindViewHolder reads the item at the position
 * from the data source and writes the author name, relative date, HTML title and body into the
 * row. A tap logs a user-action event with the post id and the current screen name, then asks the
 * router to open that post. The round author picture loads from a formatted picture address when
 * getFacebookId is non-empty, and is otherwise reset to the placeholder.
 */
package com.pelviria.meseemsapp.modules.search.global.delegates;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.search.global.SearchDataSource;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SearchPostViewModel;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class PostItemDelegate implements AdapterDelegate {

    /**
     * The other delegates use 102 and 113, so an exact match picks one delegate for each row type.
     */
    public final static int VIEWTYPE = 101;
    private final SearchContract.PostRouter router;
    /**
     * Raw type, so items come back as Object and are checked with instanceof before the cast.
     */
    private final SearchDataSource dataSource;
    private final AnalyticsEventLogger userActionsEventLogger;
    private final String currentScreenName;
    private LayoutInflater layoutInflater;

    public PostItemDelegate(SearchContract.PostRouter router, SearchDataSource dataSource, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        this.dataSource = dataSource;
        this.router = router;
        this.currentScreenName = currentScreenName;
        this.userActionsEventLogger = userActionsEventLogger;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView) {
        // Created from the first parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(recyclerView.getContext());
        }
        View itemView = layoutInflater.inflate(R.layout.item_summarysearch_post, recyclerView, false);
        return new PostItemDelegate.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // A null item, which getItem returns past the end, or any item that is not a post leaves
        // the row untouched.
        if (holder instanceof PostItemDelegate.ViewHolder && dataSource.getItem(position) instanceof SearchPostViewModel) {
            final PostItemDelegate.ViewHolder postViewHolder = (PostItemDelegate.ViewHolder) holder;
            final SearchPostViewModel post = (SearchPostViewModel) dataSource.getItem(position);
            // Set again on each bind, so a recycled row opens the post it now shows.
            postViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvigt_to_pst_dtls_scrn_tppd", currentScreenName).addAttribute("postId", post.getPostId()));
                    router.navigateToPost(post.getPostId());
                }
            });

            postViewHolder.textViewAuthorName.setText(post.getAuthorName());
            // With LinkMovementMethod set, links in the HTML built by getClickableText respond to
            // taps.
            postViewHolder.textViewPostBody.setClickable(true);
            postViewHolder.textViewPostBody.setText(Html.fromHtml(StringUtils.getClickableText(post.getBody())));
            postViewHolder.textViewPostBody.setMovementMethod(LinkMovementMethod.getInstance());
            postViewHolder.textViewPostDate.setText(Utility.getFormattedTimeDiff(post.getCreationDate(),
                    postViewHolder.textViewPostDate.getContext()));
            // API 24 and later use the flags overload in compact mode, and older versions have
            // only the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                postViewHolder.textViewPostDescription.setText(Html.fromHtml(post.getFormattedTitle(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                //noinspection deprecation
                postViewHolder.textViewPostDescription.setText(Html.fromHtml(post.getFormattedTitle()));
            }

            // Both branches write the picture, so a recycled row never keeps an earlier author's
            // image.
            if (!StringUtils.isNullOrEmpty(post.getFacebookId())) {
                Glide.with(holder.itemView.getContext())
                        .load(String.format(holder.itemView.getContext().getString(R.string.facebook_profile_picture_128x128), post.getFacebookId()))
                        .placeholder(R.drawable.placeholder_imgprofile)
                        .circleCrop()
                        .into(postViewHolder.imageViewAuthorPicture);
            } else {
                // Clearing cancels a pending load that could finish later and overwrite the
                // placeholder.
                Glide.with(holder.itemView.getContext()).clear(postViewHolder.imageViewAuthorPicture);
                postViewHolder.imageViewAuthorPicture.setImageResource(R.drawable.placeholder_imgprofile);
            }
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.post_row_author_picture)
        ImageView imageViewAuthorPicture;

        @BindView(R.id.post_row_author_name)
        TextView textViewAuthorName;
        @BindView(R.id.post_row_date)
        TextView textViewPostDate;
        @BindView(R.id.post_desc)
        TextView textViewPostDescription;
        @BindView(R.id.post_row_body)
        TextView textViewPostBody;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds PostItemDelegate$ViewHolder_ViewBinding from this class's name,
            // and a view missing from the layout fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
