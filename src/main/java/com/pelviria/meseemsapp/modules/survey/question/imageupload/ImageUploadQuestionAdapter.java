/*
 * Drives the RecyclerView for a photo or video upload question as three rows, where positions 0
 * and 2 come from the base adapter and position 1 is the upload row handled by the delegate.
 * Gallery and camera clicks from the delegate come back here and go on to a MediaActivityView. The
 * picked media URI lives in the delegate: it is filled from a saved answer or set directly, and it
 * is read back when the save input is built.
 */
package com.pelviria.meseemsapp.modules.survey.question.imageupload;

import android.content.Context;

import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.ImageUploadAnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.ImageUploadQuestionAnswerInput;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

public class ImageUploadQuestionAdapter extends BaseQuestionAdapter implements OnImageUploadClickListener {

    /**
     * Holds the picked media URI string, so it is the single source for both display and saving.
     */
    private ImageUploadQuestionAdapterDelegate contentDelegate;
    private MediaActivityView mediaView;
    /**
     * Lets a caller stop a saved answer from replacing media it has just set.
     */
    private boolean shouldLoadPersistedMedia = true;

    public ImageUploadQuestionAdapter(DomainQuestionViewModel domainQuestionViewModel, SurveyNavigationView surveyView, Context context) {
        super(domainQuestionViewModel, surveyView, context);

        // The delegate keeps only a weak reference to this adapter as its click listener.
        contentDelegate = new ImageUploadQuestionAdapterDelegate(domainQuestionViewModel, this);
        addDelegate(contentDelegate);
    }

    @Override
    protected BaseQuestionPresenter createPresenter(Context context) {
        return ImageUploadQuestionRouter.createPresenter(getDomainQuestionViewModel());
    }

    @Override
    protected SaveAnswerInput createSaveAnswerInput() {
        // Sends whatever URI string the delegate holds, which is empty if no media was picked or
        // loaded.
        return new ImageUploadQuestionAnswerInput(
                getQuestionId(),
                getEvaluatedMediaIds(),
                getAnsweringTimeInSeconds(),
                contentDelegate.getImageUriString()
        );
    }

    @Override
    protected void onConfigureWithAnswer(AnswerViewModel viewModel) {
        if (viewModel instanceof ImageUploadAnswerViewModel) {
            ImageUploadAnswerViewModel uploadViewModel = (ImageUploadAnswerViewModel) viewModel;

            // Only applied when persisted loading is enabled; a non-upload answer view model is
            // ignored.
            if (shouldLoadPersistedMedia)
                setMediaUrlString(uploadViewModel.getSelectedLocalFileName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 2 use the base adapter's view types, while position 1 (and any other
        // index) is routed to the upload delegate.
        switch (position) {
            case 0:
            case 2:
                return super.getItemViewType(position);
            case 1:
            default:
                return ImageUploadQuestionAdapterDelegate.VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows to match the positions handled in getItemViewType.
        return 3;
    }

    /**
     * Creates a no-op view on first use, so button taps before setMediaView is called do nothing
     * instead of failing on null.
     */
    public MediaActivityView getMediaView() {
        if (mediaView == null) {
            mediaView = new MediaActivityView() {
                @Override
                public void openCameraActivity() {
                }

                @Override
                public void openGalleryActivity() {
                }

                @Override
                public void openVideoCameraActivity() {
                }
            };
        }

        return mediaView;
    }

    public void setShouldLoadPersistedMedia(boolean shouldLoadPersistedMedia) {
        this.shouldLoadPersistedMedia = shouldLoadPersistedMedia;
    }

    public void setMediaView(MediaActivityView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onGalleryButtonClicked() {
        getMediaView().openGalleryActivity();
    }

    @Override
    public void onCameraButtonClicked() {
        getMediaView().openCameraActivity();
    }

    @Override
    public void onCameraVideoButtonClicked() {
        getMediaView().openVideoCameraActivity();
    }

    /**
     * Refreshes all rows after storing the URI, so the upload row rebinds and reloads its
     * thumbnail.
     */
    public void setMediaUrlString(String selectedLocalFileName) {
        contentDelegate.setImageUriString(selectedLocalFileName);

        notifyDataSetChanged();
    }
}
