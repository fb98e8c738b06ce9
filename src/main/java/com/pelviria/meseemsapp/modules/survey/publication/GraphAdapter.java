/*
 * RecyclerView adapter that draws one horizontal percentage bar per question option, plus an extra
 * "Outros" row when answer suggestions are allowed, using the results of the current filter. A
 * bar's width is its rounded percentage scaled to usableWidth against an axis maximum, which
 * getMarker and getMaxValue round up to a tick step. GraphBackground reads the same values for its
 * labels, so the bars and the axis agree. setFilter switches the result set and recomputes the
 * maximum. lastPosition decides which rows play the slide-in animation.
 */
package com.pelviria.meseemsapp.modules.survey.publication;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelviria.R;
import com.pelviria.domain.usecases.models.PublicationModel;
import com.pelviria.domain.usecases.models.QuestionResultModel;
import com.pelviria.domain.usecases.models.QuestionSimpleModel;

import java.util.HashMap;
import java.util.Map;

public class GraphAdapter extends RecyclerView.Adapter<GraphAdapter.ViewHolder> {

    private final float density;
    private PublicationModel publication;
    private Context mContext;
    /**
     * Screen width minus 8*8 dp; for example, 1080 px at density 3 gives 1080 - 192 = 888 px.
     */
    private final float usableWidth;
    private Double maxValue;
    private int curFilterPos;
    private int lastPosition;

    public GraphAdapter(Context context, PublicationModel publication) {
        this.publication = publication;
        mContext = context;
        // getNullFillter supplies the starting filter, which is an index into getResults.
        curFilterPos = publication.getNullFillter();
        QuestionResultModel result = publication.getResults().get(curFilterPos);
        maxValue = getMax(result.getPercentages());
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        density = mContext.getResources().getDisplayMetrics().density;
        Point point = new Point();
        display.getSize(point);
        usableWidth = point.x - (8 * density * 8);
        // Every position is below the item count, so nothing animates until setFilter resets this.
        lastPosition = getItemCount();
    }

    /**
     * Only updates state; rebinding the rows and redrawing the axis are left to the caller.
     */
    public void setFilter(int filterPos) {
        this.curFilterPos = filterPos;
        QuestionResultModel result = publication.getResults().get(curFilterPos);
        // -1 lets each row animate once on its next bind.
        lastPosition = -1;
        maxValue = getMax(result.getPercentages());
    }

    /**
     * Returns 0 for an empty map; each value is unboxed, so an entry must not be null.
     */
    private Double getMax(HashMap<Long, Double> percentages) {
        Double maxValue = 0d;
        for (Map.Entry<Long, Double> percentage : percentages.entrySet()) {
            if (percentage.getValue() > maxValue)
                maxValue = percentage.getValue();
        }
        return maxValue;
    }

    /**
     * The tick step grows with the maximum: 8 gives 2, 37 gives 10, 90 gives 20, and both 4 and
     * 120 give 1.
     */
    public int getMarker() {
        int maxValue = (int) Math.round(this.maxValue);

        if (maxValue >= 5) {
            if (maxValue <= 10)
                return 2;
            else if (maxValue <= 25)
                return 5;
            else if (maxValue <= 50)
                return 10;
            else if (maxValue <= 100)
                return 20;
        }

        return 1;
    }

    /**
     * Rounds the maximum up to a multiple of the step, so 37 becomes 40 (step 10) and 23 becomes
     * 25 (step 5).
     */
    public int getMaxValue() {
        int maxValue = (int) Math.round(this.maxValue);
        int iterator = getMarker();

        while (maxValue % iterator != 0) {
            maxValue++;
        }
        return maxValue;
    }

    public QuestionResultModel getItem(int position) {
        return publication.getResults().get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View barView = LayoutInflater.from(getContext()).inflate(R.layout.bar_layout, parent, false);
        // Return a new holder instance
        return new ViewHolder(barView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        QuestionSimpleModel question = publication.getQuestion();
        int optionIndex = position;
        String title;
        long key;

        // The suggestion row sits at getAnswerSuggestionIndex, and later rows shift back by one.
        // With three options and index 1, positions 0..3 map to option 0, Outros (key 0), option 1
        // and option 2.
        if (question.isAllowAnswerSuggestion() && question.getAnswerSuggestionIndex() == position) {
            title = "Outros";
            key = 0;
        } else {
            if (question.isAllowAnswerSuggestion() && question.getAnswerSuggestionIndex() < position)
                optionIndex--;
            title = question.getOptions().get(optionIndex).getText();
            key = question.getOptions().get(optionIndex).getOptionId();
        }

        holder.title.setText(title);

        try {
            // Unboxing a missing key throws a NullPointerException. The catch logs the
            // publication, key and title to Crashlytics and then rethrows.
            double percentage = publication.getResults().get(curFilterPos).getPercentages().get(key);
            int percentageRounded = (int) Math.round(percentage);
            holder.percentages.setText(String.format("%d%%", percentageRounded));
            // The bar is 16 dp tall and its width comes from getPositionToPlot.
            holder.bar.setLayoutParams(new FrameLayout.LayoutParams(getPositionToPlot(percentageRounded), (int) (16 * density)));
        } catch (NullPointerException e) {
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.log("E/PUBLICATION_ID:" + publication.getPublicationId());
            firebaseCrashlytics.log("E/KEY" + key);
            firebaseCrashlytics.log("E/Title" + title);
            throw e;
        }

        setAnimation(holder, position);
    }

    /**
     * Animates only positions beyond the highest one animated so far, so scrolling back does not
     * replay it.
     */
    private void setAnimation(ViewHolder holder, int position) {
        if (position > lastPosition) {
            YoYo.with(Techniques.SlideInLeft).duration(800).playOn(holder.bar);
            YoYo.with(Techniques.FadeInLeft).duration(500).playOn(holder.percentages);
            YoYo.with(Techniques.FadeIn).duration(500).playOn(holder.title);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        QuestionSimpleModel question = publication.getQuestion();
        int count = question.getOptions().size();

        if (publication.getQuestion().isAllowAnswerSuggestion()) // Add extra view to show the data
            count++;
        return count;
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * For example, usableWidth 888 and 30% against an axis maximum of 40 gives round(888*30/40) =
     * 666 px.
     */
    public int getPositionToPlot(int percentage) {
        int maxValue = getMaxValue();
        return Math.round((usableWidth * percentage) / maxValue);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View bar;
        TextView title;
        TextView percentages;


        public ViewHolder(View itemView) {
            super(itemView);

            bar = itemView.findViewById(R.id.bar);
            title = (TextView) itemView.findViewById(R.id.textView_question_title);
            percentages = (TextView) itemView.findViewById(R.id.textView_percentages);
        }

    }
}
