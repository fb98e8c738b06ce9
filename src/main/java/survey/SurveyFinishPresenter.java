package survey;

import backcover.BackCoverRepository;
import logging.ErrorLogger;
import app.mvp.BasePresenter;
import scoring.Score;
import app.survey.session.SurveySessionView;
import usecase.SessionUseCase;

public class SurveyFinishPresenter extends BasePresenter<FinishListener> {

    public final Score surveyService;
    public final BackCoverRepository backCoverRepository;
    public final SessionUseCase sessionUseCase;
    public SurveySessionView view;

    public SurveyFinishPresenter(Score surveyService,
                          BackCoverRepository backCoverRepository,
                          SessionUseCase sessionUseCase) {
        this.surveyService = surveyService;
        this.backCoverRepository = backCoverRepository;
        this.sessionUseCase = sessionUseCase;
    }

    // Falls back to a no-op listener when none is set.
    public FinishListener getFinishListener() {

        // The no-op is stored, so later calls reuse it instead of building a new one.
        if (listener == null) {
            listener = new FinishListener() {
                @Override
                public void onFinished(boolean needsUpload) {

                }
            };
        }
        return super.getListener();
    }

    public SurveySessionView getView() {
        return view;
    }

    /**
     * The steps run in order: submit, then finishSession, then hasPendingAnswers. The Boolean from
     * the last step decides whether the listener asks for an upload.
     */
    public void submitSurvey() {

        surveyService
            .submit()
            .z(new ro.e_2<Void, no.e_2<Void>>() {
                @Override
                public no.e_2<Void> d(Void status) {
                    return sessionUseCase.finishSession();
                }
            })
            .z(new ro.e_2<Void, no.e_2<Boolean>>() {
                @Override
                public no.e_2<Boolean> d(Void aVoid) {
                     return backCoverRepository.hasPendingAnswers();
                }
            })
            .Y(new no.k_2<Boolean>() {
                @Override
                public void b() {
                }

                // A failure in any step is only logged. onFinished is called from c() alone, so
                // the listener is not notified on error.
                @Override
                public void a(Throwable throwable) {
                    ErrorLogger.getInstance().logException(throwable);
                }

                @Override
                public void c(Boolean hasPendingAnswers) {
                    getFinishListener().onFinished(hasPendingAnswers);
                }
            });
    }

    /**
     * attachView must have run first, because getView() returns null until then.
     */
    public void goBack() {
        getView().showLoading();
    }

    public void attachView(SurveySessionView view) {
        this.view = view;
    }
}
