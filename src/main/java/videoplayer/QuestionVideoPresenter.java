package videoplayer;

import app.mvp.BasePresenter;
import app.survey.sync.MediaEvaluationSubmitter;
import logging.ErrorLogger;
import rx.Subscriber;

/**
 * Records a question video as watched once playback reaches its end, and tells the attached
 * screen whether the mark was saved.
 */
public class QuestionVideoPresenter extends BasePresenter<VideoPlaybackListener> {

    private final MediaEvaluationSubmitter submitter;

    public QuestionVideoPresenter(MediaEvaluationSubmitter submitter) {
        this.submitter = submitter;
    }

    public void attachView(VideoPlaybackListener view) {
        attach(view);
    }

    public void detachView() {
        detach();
    }

    /**
     * Saves the watched mark; a screen detached meanwhile is not told.
     */
    public void onVideoCompleted(long mediaId) {
        submitter.submitMediaEvaluation(mediaId).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                if (getListener() != null) {
                    getListener().onMediaEvaluated(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorLogger.getInstance().logException(e);
                if (getListener() != null) {
                    getListener().onMediaEvaluated(false);
                }
            }

            @Override
            public void onNext(Void aVoid) {
            }
        });
    }
}
