package videoplayer;

import app.survey.sync.MediaEvaluationSubmitter;
import logging.ErrorLogger;
import rx.Subscriber;

/**
 * Presenter of the question video screen: once the video has been watched to its end, it marks the
 * video as evaluated in the question's answer and tells the attached screen whether that was saved.
 */
public class QuestionVideoPresenter {

    private final MediaEvaluationSubmitter submitter;
    private VideoPlaybackListener view;

    public QuestionVideoPresenter(MediaEvaluationSubmitter submitter) {
        this.submitter = submitter;
    }

    public void attachView(VideoPlaybackListener view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void onVideoCompleted(long mediaId) {
        submitter.submitMediaEvaluation(mediaId).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ErrorLogger.getInstance().log(e);
                if (view != null) {
                    view.onMediaEvaluated(false);
                }
            }

            @Override
            public void onNext(Void unused) {
                if (view != null) {
                    view.onMediaEvaluated(true);
                }
            }
        });
    }
}
