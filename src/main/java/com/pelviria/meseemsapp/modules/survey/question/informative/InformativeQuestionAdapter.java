/*
 * Shows an informative question as a two-item list: a content item drawn by
 * InformativeQuestionAdapterDelegate, then the base adapter's footer carrying the question's own
 * button label. Its presenter comes from InformativeQuestionRouter. The saved answer holds no
 * choice, only the question id, the answering time and the ids of the media that were seen, which
 * include the content image once it has loaded.
 */
package com.pelviria.meseemsapp.modules.survey.question.informative;

import android.content.Context;

import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.InformativeQuestionAnswerInput;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

import java.util.Set;

public class InformativeQuestionAdapter extends BaseQuestionAdapter {
    private final InformativeQuestionAdapterDelegate contentDelegate;
    private final DomainQuestionViewModel domainQuestionViewModel;

    public InformativeQuestionAdapter(DomainQuestionViewModel domainQuestionViewModel, SurveyNavigationView navigationView, Context context) {
        super(domainQuestionViewModel, navigationView, context);
        this.domainQuestionViewModel = domainQuestionViewModel;
        // The delegate keeps the id of the image it loaded, and createSaveAnswerInput reads that
        // id later, so this instance is held as a field.
        contentDelegate = new InformativeQuestionAdapterDelegate(domainQuestionViewModel);
        addDelegate(contentDelegate);
    }

    protected BaseQuestionPresenter createPresenter(Context context) {
        return InformativeQuestionRouter.createPresenter(getDomainQuestionViewModel(), context);
    }

    @Override
    protected SaveAnswerInput createSaveAnswerInput() {
        // A media id of 0 means the delegate's image never finished loading, so a content image is
        // counted among the evaluated media only after it has been displayed.
        Set<Long> medias = getEvaluatedMediaIds(); if (contentDelegate.getMediaId() != 0) medias.add(contentDelegate.getMediaId());
        return new InformativeQuestionAnswerInput(getQuestionId(), medias, getAnsweringTimeInSeconds());
    }

    @Override
    protected void onConfigureWithAnswer(AnswerViewModel answerViewModel) {

    }

    public int getItemViewType(int position) {
        // With two items, position 1 is the footer, and its label is set just before the base
        // class picks its view type; position 0 goes to the delegate.
        if (position == getItemCount() - 1) {
            super.setForwardButtonLabel(domainQuestionViewModel.buttonLabel);
            return super.getItemViewType(position);
        }else {
            return InformativeQuestionAdapterDelegate.VIEW_TYPE;
        }
    }

    public int getItemCount() {
        return 2;
    }

}
