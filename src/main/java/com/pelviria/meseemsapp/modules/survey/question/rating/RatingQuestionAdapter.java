/*
 * Drives a fixed three-row list for a rating question, where row 1 goes to the rating delegate and
 * the other rows are left to the base adapter. As rows bind, it measures the header and rating
 * rows and passes the delegate the parent height that is left over, which the delegate splits into
 * top and bottom padding. When the delegate reports a pick through toggleItem, the adapter redraws
 * every row and saves the delegate's selection through the presenter. A stored answer is loaded
 * back into the delegate in the same way.
 */
package com.pelviria.meseemsapp.modules.survey.question.rating;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.RatingQuestionAnswerInput;
import com.pelviria.domain.usecases.survey.answer.viewmodels.RatingQuestionAnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;
import com.pelviria.meseemsapp.modules.ui.CheckedLinearLayout;

public class RatingQuestionAdapter extends BaseQuestionAdapter implements View.OnTouchListener, RatingAdapterSelector {
    public static final String TAG = "RATING_QUESTION_ADAPTER";

    /**
     * Static, so every rating adapter instance shares the measured heights until back or forward
     * navigation resets them.
     */
    private static int headerHeight = 0;
    private static int ratingHeight = 0;
    private int parentHeight = 0;

    private RatingQuestionAdapterDelegate contentDelegate;

    public RatingQuestionAdapter(DomainQuestionViewModel questionModel, SurveyNavigationView surveyNavigationView, Context context) {
        super(questionModel, surveyNavigationView, context);
        contentDelegate = new RatingQuestionAdapterDelegate(questionModel, this);
        addDelegate(contentDelegate);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent height is read when each view is created, and it is 0 if the parent has not
        // been laid out yet.
        parentHeight = parent.getHeight();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBackPressed() {
        // Clears the shared heights so the next question measures its own rows instead of keeping
        // this one's minimums.
        headerHeight = 0;
        ratingHeight = 0;
        super.onBackPressed();
    }

    @Override
    public void onForwardPressed() {
        // Same reset as on back navigation.
        headerHeight = 0;
        ratingHeight = 0;
        super.onForwardPressed();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (position == 0) {
            int height = holder.itemView.getHeight();
            // A height of 0 means the view is not laid out yet, so it is skipped; otherwise the
            // smallest height seen so far is kept.
            if (height != 0 && (headerHeight == 0 || height < headerHeight)) {
                headerHeight = height;
            }
        } else if (position == 1) {
            int height = holder.itemView.getHeight();
            if (height != 0 && (ratingHeight == 0 || height < ratingHeight)) {
                ratingHeight = height;
            }

            // Example: parent 1800, header 400, rating 200 gives 1800 - (400 + 200 + 300) = 900,
            // which the delegate applies as 450 padding above and below.
            int ratingMargin = 300;
            contentDelegate.setParentHeight(parentHeight - (headerHeight + ratingHeight + ratingMargin));
        }

    }

    @Override
    protected BaseQuestionPresenter createPresenter(Context context) {
        return RatingQuestionRouter.createPresenter(getDomainQuestionViewModel(), context);
    }

    @Override
    protected SaveAnswerInput createSaveAnswerInput() {
        return new RatingQuestionAnswerInput(getDomainQuestionViewModel().questionId, getEvaluatedMediaIds(), 0, contentDelegate.getSelectedOptionsIds());
    }

    @Override
    protected void onConfigureWithAnswer(AnswerViewModel answer) {
        // Other answer types are ignored, and the current selection stays as it is.
        if (answer instanceof RatingQuestionAnswerViewModel) {
            RatingQuestionAnswerViewModel ratingQuestionAnswerViewModel = (RatingQuestionAnswerViewModel) answer;
            contentDelegate.setSelectedOptionsIds(ratingQuestionAnswerViewModel.getSelectedOptionIds());
            // A full refresh makes the rating row rebind with the restored selection.
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The view is cast to CheckedLinearLayout, so any other view type would throw. Focus
        // blocking is posted to run after this touch, and returning false leaves the event
        // unconsumed so normal click handling still runs.
        view.post(() -> {
            ((CheckedLinearLayout) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        });
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // With three rows this is position 1, the same row that onBindViewHolder measures as the
        // rating row.
        if (position == getItemCount() - 2) {
            return RatingQuestionAdapterDelegate.VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void toggleItem() {
        // Redraws first so the images show the new pick, then saves the delegate's current
        // selection.
        notifyDataSetChanged();

        SaveAnswerInput input = createSaveAnswerInput();
        getPresenter().saveAnswer(input);
    }

    @Override
    public int getItemCount() {
        // A fixed count; getItemViewType and onBindViewHolder both assume rows 0 to 2.
        return 3;
    }

}
