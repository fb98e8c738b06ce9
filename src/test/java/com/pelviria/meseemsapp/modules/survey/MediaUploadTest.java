/*
 * Exercises media sending against the app's own services. The video queue screen
 * (SelvoVioActivity) lists a saved video answer and, once played, runs its request to completion.
 * MediaUploader and VideoSubmitterJobImpl are run on a file that was never written, to count the
 * errors each reports. MediaSubmissionUseCase uploads a photo answer and stores the link the
 * server returns. Video duration and frames come from ShadowMediaMetadataRetriever entries keyed
 * by file path. The two tests that talk to the server sign in first through MediaTestSupport.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.MediaTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.SelvoVioRequest;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.library.services.answersubmission.VideoSubmitterJobImpl;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;
import com.pelviria.test.AppTestRunner;
import com.pelviria.test.Toolbars;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import account.SettingsStore;
import app.provider.ServiceLocator;
import app.download.DownloadRequest;
import app.selvovio.SelvoVioAdapter;
import app.survey.sync.MediaSubmissionUseCase;
import app.survey2.RetrieveScheduledSurveysUseCase;
import app.upload.ImageUploader;
import app.upload.MediaUploader;
import repository.AnswerRepository;
import repository.SurveyRepository;
import rx.functions.Action1;
import rx.observers.Subscribers;
import rx.plugins.RxJavaHooks;
import scheduling.SchedulerProvider;

/** Sending an answer's media: the queue of recorded videos, and a photo answer's upload. */
@RunWith(AppTestRunner.class)
public class MediaUploadTest {

    @Test
    public void aRecordedVideoIsListedAndSentFromTheQueue() throws Exception {
        // Signing in stores the profile and its token, which the sync and the upload then read.
        MediaTestSupport.signIn("ana@pelviria.example", "senha123");
        ServiceLocator locator = PelviRiaApplication.getServiceLocator();
        // A one-element array lets the lambda set the flag. Only completion sets it, and any error
        // fails the test from inside the stream.
        final boolean[] synced = {false};
        new RetrieveScheduledSurveysUseCase(locator.get(SchedulerProvider.class), locator.get(SurveyApiService.class),
                locator.get(SettingsStore.class), locator.get(SurveyRepository.class))
                .syncScheduledSurveys().subscribe(v -> { }, e -> { throw new AssertionError(e); }, () -> synced[0] = true);
        await(() -> synced[0]);
        // The answer below must belong to a survey the sync has stored, so the id of the first
        // stored survey is used.
        long surveyId = locator.get(SurveyRepository.class).getSurveys().toBlocking().first().getId();

        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "exercicio.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // These bytes only make the file exist. Duration and frame come from the shadow
            // entries below, keyed by this path.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The thumbnail is the frame halfway through the video.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // Worked example: a 2000 ms duration halves to 1000 ms. Frame times are in microseconds,
        // so the frame is registered at 1_000_000.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_000_000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Answer answer = new Answer(1008, surveyId);
        answer.setSelectedLocalFileName(video.getPath());
        answer.setMediaType(30);
        // Saving before the queue opens is what makes the queue find one item.
        locator.get(AnswerRepository.class).saveAnswer(answer).toBlocking().subscribe();

        // As SurveyFinishFragment opens it.
        SelvoVioActivity queue = Robolectric.buildActivity(SelvoVioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelvoVioActivity.class)).setup().get();
        RecyclerView list = queue.findViewById(R.id.video_submission_recycler_view);
        // The adapter fills asynchronously, so the count is polled instead of read once.
        await(() -> list.getAdapter().getItemCount() == 1);
        Toolbars.assertLight(queue, "Fila de envio de vídeos");

        // Selecting the play item directly with a RoboMenuItem starts sending the queue without
        // inflating the toolbar menu.
        queue.onOptionsItemSelected(new RoboMenuItem(R.id.playMenuItem));
        // The adapter's first request is the one just listed, and its completion flag is polled
        // below.
        SelvoVioRequest request = ((SelvoVioAdapter) list.getAdapter()).requests.get(0);
        await(request::isCompleted);

        assertEquals(40, request.getCurrentStep());
        // Once the request completes, the saved answer has a media id that it did not have when
        // saved.
        assertNotNull(locator.get(AnswerRepository.class).loadAnswer(1008).toBlocking().first().getMediaId());
    }

    /**
     * A queued video whose file is gone: each uploader reports the failed upload once, and asks
     * nothing of storage or the server after it.
     */
    @Test
    public void aFailedVideoUploadIsReportedOnceAndGoesNoFurther() throws Exception {
        // Only metadata and a frame are registered for this path; the file itself is never
        // written.
        File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "apagado.mp4");
        ShadowMediaMetadataRetriever.addMetadata(gone.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(gone.getPath(), 1_000_000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        SurveyApiService api = PelviRiaApplication.getServiceLocator().get(SurveyApiService.class);
        StorageReference root = FirebaseStorage.getInstance().getReference();
        // Errors are added on the upload thread and read on the test thread, so the lists are
        // thread-safe.
        List<Throwable> mediaUploaderErrors = new CopyOnWriteArrayList<>();
        // The job's stream is a concat, which hands an error after its end to this hook.
        List<Throwable> jobErrors = new CopyOnWriteArrayList<>();
        // The current hook is kept so the finally block can restore it for the tests that follow.
        Action1<Throwable> hook = RxJavaHooks.getOnError();
        RxJavaHooks.setOnError(jobErrors::add);
        try {
            // Storage is awaited, which can't be done on the main thread.
            Thread uploads = new Thread(() -> {
                // Both calls run one after the other on the same background thread, and each
                // subscriber records only errors.
                new MediaUploader(api, RuntimeEnvironment.getApplication()).uploadVideoAndThumbnail("token", 101, 1008,
                        root.child("apagado.mp4"), root.child("apagado.png"), new DownloadRequest(gone.getPath(), gone.getPath()))
                        .unsafeSubscribe(Subscribers.create(event -> { }, mediaUploaderErrors::add));
                new VideoSubmitterJobImpl(api, RuntimeEnvironment.getApplication()).submit("token", 101, 1008, gone.getPath())
                        .subscribe(Subscribers.create(event -> { }, jobErrors::add));
            });
            uploads.start();
            // join returns once both calls have returned on the thread, and only then are the
            // counts read.
            uploads.join();
        } finally {
            RxJavaHooks.setOnError(hook);
        }

        // A second error here would mean the uploader went past the failed upload.
        assertEquals(1, mediaUploaderErrors.size());
        // jobErrors gathers both the job subscriber's errors and any the hook receives. A count of
        // one means the failure reached the test by one path only.
        assertEquals(1, jobErrors.size());
    }

    @Test
    public void aPhotoAnswerIsUploadedAndKeepsTheReturnedLink() throws Exception {
        MediaTestSupport.signIn("ana@pelviria.example", "senha123");
        ServiceLocator locator = PelviRiaApplication.getServiceLocator();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "foto.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
        Answer answer = new Answer(1005, 101);
        answer.setSelectedLocalFileName(photo.getPath());
        answer.setMediaType(20);
        AnswerRepository answers = locator.get(AnswerRepository.class);
        // toBlocking().subscribe() waits for the save, so the use case below finds the answer.
        answers.saveAnswer(answer).toBlocking().subscribe();

        // As the service locator builds it for the submission worker.
        final boolean[] done = {false};
        // The use case is built by hand with an ImageUploader; completion sets done, and an error
        // fails the test.
        new MediaSubmissionUseCase(locator.get(SchedulerProvider.class), locator.get(SettingsStore.class), answers,
                new ImageUploader(RuntimeEnvironment.getApplication(), locator.get(SurveyApiService.class)))
                .submitMediaForSurvey(101).subscribe(e -> { }, e -> { throw new AssertionError(e); }, () -> done[0] = true);
        await(() -> done[0]);

        String link = answers.loadAnswer(1005).toBlocking().first().getLinkToSubmittedMedia();
        // The link is passed as the assertion message, so a failing run shows what was stored.
        assertTrue(link, link.contains("/media/uploads/"));
    }
}
