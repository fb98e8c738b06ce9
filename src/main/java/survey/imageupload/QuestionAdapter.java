/*
 * Presenter for an upload question that shows three rows, the middle one drawn by
 * ImageUploadDelegate. Button taps arrive through the ImageUploadListener methods and are passed
 * on to a QuestionCaptureListener; a chosen file is stored in the delegate by saveAnswer, which
 * rebinds the rows, and createAnswerModel reads it back.
 */
package survey.imageupload;

import android.content.Context;

import app.question.AnswerController;
import app.question.QuestionPresenter;

import app.survey.session.SurveySessionView;

import survey.model.QuestionModel;

import survey2.BaseAnswer;
import survey2.FileAnswer;
import survey2.ResponseBase;
import survey2.TextResponse;

public class QuestionAdapter extends QuestionPresenter implements ImageUploadListener {
    /**
     * When false, bindData ignores incoming file answers, so an existing answer is not loaded into
     * the delegate.
     */
    public boolean autoSave = true;
    public final ImageUploadDelegate delegate;
    public QuestionCaptureListener listener;

    public QuestionAdapter(QuestionModel model, SurveySessionView sessionView, Context context) {
        super(model, sessionView, context);
        this.delegate = new ImageUploadDelegate(model, this);
        addAdapter(this.delegate);
    }

    @Override
    public AnswerController createController(Context context) {
        return ImageUploadQuestionFactory.create(getQuestion(), context);
    }

    @Override
    public ResponseBase createAnswerModel() {
        return new TextResponse(getQuestionId(), getSelectedIds(), getDefaultLimit(), this.delegate.getAnswer());
    }

    @Override
    public void bindData(BaseAnswer dataModel) {
        if (dataModel instanceof FileAnswer) {
            FileAnswer answer = (FileAnswer) dataModel;
            if (this.autoSave) {
                saveAnswer(answer.getSelectedLocalFileName());
            }
        }
    }

    public QuestionCaptureListener getListener() {
        if (this.listener == null) {
            // Lazy no-op fallback, so taps before setListener do nothing instead of failing on
            // null.
            this.listener = new QuestionCaptureListener() {
                @Override
                public void onVideoRequested() {
                }

                @Override
                public void onGalleryRequested() {
                }

                @Override
                public void onImageRequested() {
                }
            };
        }
        return this.listener;
    }

    public void saveAnswer(String filename) {
        this.delegate.setAnswer(filename);
        // Makes the delegate rebind and reload its thumbnail from the new name.
        notifyDataSetChanged();
    }

    public void setListener(QuestionCaptureListener listener) {
        this.listener = listener;
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    @Override
    public void onVideoClick() {
        getListener().onVideoRequested();
    }

    @Override
    public void onImageClick() {
        getListener().onImageRequested();
    }

    @Override
    public void onGalleryClick() {
        getListener().onGalleryRequested();
    }

    @Override
    public int getItemViewType(int position) {
        // With three rows, positions 0 and 2 keep the parent's view types and position 1 returns
        // 0, the type ImageUploadDelegate handles.
        if (position == 0 || position == getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Fixed at three, whatever the parent would count.
        return 3;
    }
}
