/*
 * Holds the four construction recipes the factories call: the survey use case, the upload
 * repository, the answer submitter built on it, and the presenter view combining them. None of
 * these methods caches; reuse comes from the DoubleCheck wrappers in the component.
 */
package app.selvovio.di;

import android.content.Context;

import com.pelviria.domain.networking.survey.SurveyApiService;

import repository.AnswerRepository;
import repository.SurveyRepository;
import app.media.MediaUploadApi;
import processing.AnswerProcessor;
import scheduling.SchedulerProvider;
import account.SettingsStore;
import app.survey.sync.AnswerSubmitter;
import app.survey.sync.MediaAnswerSubmitter;
import app.survey.sync.SelvoVioUseCase;
import app.survey.sync.VideoSubmitter;
import app.upload.MediaUploader;
import app.selvovio.SelvoVioPresenter;
import app.selvovio.SelvoVioPresenterView;
import app.selvovio.SelvoVioView;

/**
 * Builds the screen objects. The SelvoVioView passed in is the same one given to every view
 * this module creates.
 */
public class SelvoVioModule {
    private final SelvoVioView view;

    public SelvoVioModule(SelvoVioView view) {
        this.view = view;
    }

    /**
     * Returns a new SelvoVioUseCase on each call, passing the five arguments in the same order.
     */
    VideoSubmitter providePresenter(SchedulerProvider schedulerProvider, SurveyRepository surveyRepository, SettingsStore settingsStore, AnswerRepository answerRepository, AnswerProcessor answerProcessor) {
        return new SelvoVioUseCase(schedulerProvider, surveyRepository, settingsStore, answerRepository, answerProcessor);
    }

    /**
     * The module's own SelvoVioView goes in second, between the context and the submitter.
     */
    SelvoVioPresenterView provideView(Context context, VideoSubmitter presenter, AnswerSubmitter interactor, SettingsStore settingsStore) {
        return new SelvoVioPresenter(context, view, presenter, interactor, settingsStore);
    }

    AnswerSubmitter provideInteractor(MediaUploadApi repository, SchedulerProvider schedulerProvider, AnswerRepository answerRepository) {
        // Constructor order differs from the parameter list: scheduler and answer repository come
        // first, and the upload repository comes last.
        return new MediaAnswerSubmitter(schedulerProvider, answerRepository, repository);
    }

    MediaUploadApi provideRepository(Context context, SurveyApiService surveyApiService) {
        // Service before context, the reverse of the parameter order.
        return new MediaUploader(surveyApiService, context);
    }
}
