/*
 * Supplies the search row used to look up a feedback survey by a typed code. Each bind configures
 * the SearchView: uppercase text input, hint, tap-to-expand, and styling of its inner text field.
 * It also installs a submit listener. An empty submission shakes the field. Any other query is
 * uppercased and passed to the presenter, which handles loading, success and error display.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.delegates;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Locale;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListPresenter;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.ui.fonts.AppFonts;

public class FeedbackSurveyItemAdapterDelegate implements AdapterDelegate {

    public static final int VIEW_TYPE = 300;
    private SurveyListPresenter presenter;

    public FeedbackSurveyItemAdapterDelegate(SurveyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new FeedbackSurveyViewHolder(
                (inflater.inflate(R.layout.item_searchfeedbacksurvey, parent, false))
        );
    }

    @Override
    public void onBindViewHolder(final int position, final RecyclerView.ViewHolder holder) {

        if (holder instanceof FeedbackSurveyViewHolder) {

            final FeedbackSurveyViewHolder viewHolder = (FeedbackSurveyViewHolder) holder;

            // Asks the keyboard for capital letters. The typed text itself can still contain
            // lowercase, which is why the query is uppercased again on submit.
            viewHolder.searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

            viewHolder.searchView.setQueryHint(viewHolder.itemView.getContext().getString(R.string.survey_listing_search_hint));
            viewHolder.searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.searchView.onActionViewExpanded();
                }
            });

            // search_src_text is the id of the SearchView's internal text field in androidx
            // appcompat. Fetching it allows the colour, font and caps styling below.
            final EditText searchTextView = (EditText) viewHolder.searchView.findViewById(R.id.search_src_text);
            // setAllCaps only changes how the text is displayed, not the query string the listener
            // receives.
            searchTextView.setAllCaps(true);
            searchTextView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.grey_dark));
            searchTextView.setTypeface(AppFonts.getDefault(viewHolder.itemView.getContext()));
            searchTextView.setHintTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.grey_lightest));

            viewHolder.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // An empty query never reaches the presenter; the field just shakes for 750 ms
                    // as feedback.
                    if (query.isEmpty()) {
                        YoYo.with(Techniques.Shake)
                                .duration(750)
                                .playOn(viewHolder.searchView);
                    } else {
                        // Locale.ROOT keeps the uppercasing independent of the device language.
                        // For example, "ab12c" becomes "AB12C".
                        presenter.onSearchFeedbackSurveyAction(query.toUpperCase(Locale.ROOT));
                    }

                    // Returning false lets the SearchView also run its default submit handling
                    // after the presenter has been called.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    public class FeedbackSurveyViewHolder extends RecyclerView.ViewHolder {
        public final SearchView searchView;


        public FeedbackSurveyViewHolder(View itemView) {
            super(itemView);

            this.searchView = (SearchView) itemView.findViewById(R.id.searchview_item_searchfeedbacksurvey);

        }
    }
}
