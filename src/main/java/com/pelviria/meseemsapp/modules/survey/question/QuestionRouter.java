/*
 * Picks the RecyclerView adapter that renders one survey question, choosing the class from the
 * question's type. Every branch passes the same view model, navigation view and context, so each
 * adapter subclass shares the constructor shape that BaseQuestionAdapter defines.
 */
package com.pelviria.meseemsapp.modules.survey.question;

import android.content.Context;

import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.imageupload.ImageUploadQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.informative.InformativeQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.matrix.MatrixQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.multiplechoice.MultipleChoiceAdapter;
import com.pelviria.meseemsapp.modules.survey.question.open.OpenQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.rating.RatingQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

/**
 * This class contains the routing logic for the different types of Questions
 */
public class QuestionRouter {

    /**
     * Creates an adapter for the recycler view of the question, based on its type.
     * Unknown types default to multiple choice.
     */
    public static BaseQuestionAdapter createRecyclerViewAdapter(final DomainQuestionViewModel questionViewModel, SurveyNavigationView navigationView, Context context) {
        BaseQuestionAdapter questionAdapter = null;

        // The raw type value is first mapped to the QuestionType enum; any constant without its
        // own case below lands in the default multiple-choice branch.
        switch (Question.QuestionType.getType(questionViewModel.type)){

            case Open:
                questionAdapter = new OpenQuestionAdapter(questionViewModel, navigationView, context);
                break;
            case Informative:
                questionAdapter = new InformativeQuestionAdapter(questionViewModel, navigationView, context);
                break;
            case Rating:
                questionAdapter = new RatingQuestionAdapter(questionViewModel, navigationView, context);
                break;
            // The photo, image and video upload types are all rendered by the same
            // ImageUploadQuestionAdapter.
            case PhotoUpload:
            case ImageUpload:
            case VideoUpload:
                questionAdapter = new ImageUploadQuestionAdapter(questionViewModel, navigationView, context);
                break;
            case Matrix:
            case Ranking:
                // Matrix and Ranking get the matrix adapter only when the view model is not a row.
                // A row skips this break and falls into default, so a row of a Ranking question,
                // for example, renders as multiple choice.
                if(!questionViewModel.isRow){
                    questionAdapter = new MatrixQuestionAdapter(questionViewModel, navigationView, context);
                    break;
                }
                // Row questions fall through to multiple choice
            default:
                questionAdapter = new MultipleChoiceAdapter(questionViewModel, navigationView, context);
                break;
        }

        return questionAdapter;
    }
}
