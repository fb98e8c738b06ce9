/*
 * Maps each video notification to a progress value and a step on the matching request, through the
 * presenter passed in, and the presenter then redraws the list. Every handled notification makes
 * two presenter calls, and each call pushes the list to the view, so one notification causes two
 * redraws.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio;

import android.content.Context;

import com.pelviria.domain.entities.survey.SelvoVioRequest;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionFailedNotification;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionFinishedNotification;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotificationVisitor;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionShouldRetryNotification;
import com.pelviria.domain.services.progress.answersubmission.ImageSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.SubmitAnswersNotification;
import com.pelviria.domain.services.progress.answersubmission.VideoPendingSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.VideoPreparationProgressNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioCompletedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioFailedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioProgressNotification;

/**
 * Turns answer-submission notifications into presenter calls for this screen. Only the video
 * notifications change any state. The step numbers must match the cases in
 * SelvoVioAdapter.setStatus.
 */
public class SelvoVioViewNotificationVisitor implements AnswerSubmissionNotificationVisitor {

    private SelvoVioContract.Actions presenter;
    private Context context;

    public SelvoVioViewNotificationVisitor(SelvoVioContract.Actions presenter, Context context) {
        super();
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void visit(ImageSubmissionNotification notification) {
    }

    @Override
    public void visit(SelvoVioCompletedNotification notification) {
        // setItemAsCompleted runs before setStep, so the item is already marked done with progress
        // 0 when the Completed step is drawn. The adapter then shows the sent icon over a
        // success_green background.
        long questionId = notification.getQuestionId();
        presenter.setItemAsCompleted(questionId);
        presenter.setStep(questionId, SelvoVioRequest.SubmissionStep.Completed, null); //Video Sent
    }

    @Override
    public void visit(SelvoVioProgressNotification notification) {
        long questionId = notification.getQuestionId();
        int progress = notification.getProgress();
        // Example: progress 40 fills the bar to 40 and sets the step to UploadingVideo, so the row
        // shows the sending text and icon.
        presenter.setItemProgress(questionId, progress);
        presenter.setStep(questionId, SelvoVioRequest.SubmissionStep.UploadingVideo, null); //Submitting video
    }

    @Override
    public void visit(VideoPreparationProgressNotification notification) {
        long questionId = notification.getQuestionId();
        int progress = notification.getProgress();
        // Preparation and upload write the same progress field. Only the step set next tells the
        // two phases apart on screen.
        presenter.setItemProgress(questionId, progress);
        presenter.setStep(questionId, SelvoVioRequest.SubmissionStep.PreparingVideo, null); //Preparing Video
    }

    @Override
    public void visit(SelvoVioFailedNotification notification) {
        long questionId = notification.getQuestionId();
        int progress = notification.getProgress();
        presenter.setItemProgress(questionId, progress);
        // The exception is stored on the item along with the Failed step. The row then shows the
        // error text over a red_dark background, with the progress left at the value the
        // notification carried.
        presenter.setStep(questionId, SelvoVioRequest.SubmissionStep.Failed, notification.getException()); //Error
    }

    @Override
    public void visit(SubmitAnswersNotification notification) {
        //Only Interested on Videos
    }

    @Override
    public void visit(AnswerSubmissionShouldRetryNotification notification) {
    }

    @Override
    public void visit(AnswerSubmissionFailedNotification notification) {
    }

    @Override
    public void visit(AnswerSubmissionFinishedNotification notification) {
    }

    @Override
    public void visit(VideoPendingSubmissionNotification notification) {
    }
}
