package app.submission;

import static app.submission.SubmitTestSupport.serverPoints;
import static app.submission.SubmitTestSupport.keep;
import static app.submission.SubmitTestSupport.signIn;
import static app.submission.SubmitTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;
import com.pelviria.test.AppTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.provider.ServiceLocator;
import app.survey.sync2.RefreshController;
import contracts.ScheduledSurveysController;
import repository.AnswerRepository;
import repository.SurveyRepository;

/**
 * A finished survey is sent by the answer submission worker, which the Application schedules on
 * every change of the survey store and runs through WorkManager.
 */
@RunWith(AppTestRunner.class)
public class AnswerSubmissionWorkerTest {

    private SurveyRepository surveys;
    private AnswerRepository answers;
    private AppUserProfileDto profile;
    /** The submission work there was before the survey was finished. */
    private final Set<UUID> earlier = new HashSet<>();

    @Before
    public void startApp() throws Exception {
        // The periodic submission the Application enqueued runs first, on the app's start. It is
        // marked running in the background and its work then waits for the main looper, so it is
        // seen running before the looper runs (a whole run between two looks would go unseen).
        long end = System.currentTimeMillis() + 10000;
        while (periodic().getState() != WorkInfo.State.RUNNING) {
            assertTrue("the periodic submission did not start", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        waitUntil(() -> periodic().getState() == WorkInfo.State.ENQUEUED);
        surveys = ServiceLocator.requireInstance().get(SurveyRepository.class);
        answers = ServiceLocator.requireInstance().get(AnswerRepository.class);
    }

    /**
     * Signs the user in and fetches the user's scheduled surveys, as the survey list does.
     */
    private void signInAndFetch(String email, String password) throws Exception {
        profile = signIn(email, password);
        RefreshController refresh = (RefreshController) ServiceLocator.requireInstance().get(ScheduledSurveysController.class);
        refresh.refresh();
        waitUntil(() -> !refresh.loading.getValue() && surveys.getSurveys().count().toBlocking().first() == 2);
        // The work the stored surveys scheduled has ended; one look at all of it, as a work seen
        // enqueued by one look may be running by the next.
        waitUntil(() -> {
            List<WorkInfo> all = submissionWork();
            for (WorkInfo info : all) {
                if (!info.getState().isFinished()) {
                    return false;
                }
            }
            for (WorkInfo info : all) {
                earlier.add(info.getId());
            }
            return true;
        });
    }

    @Test
    public void finishedSurveyIsSentAndPaid() throws Exception {
        signInAndFetch("bruno@pelviria.example", "bruno456");
        long points = serverPoints(profile.getToken());

        finish(101, choice(1001, 10011), choice(1002, 10023), open(1003, "180"));
        waitUntil(() -> state(101) == Survey.SUBMISSIONSTATE_SUBMITTED);
        waitUntil(() -> submissionWork(WorkInfo.State.SUCCEEDED, 1) != null);

        assertEquals(points + 30, serverPoints(profile.getToken()));
        Notification notification = lastNotification();
        assertEquals("ExampleAnswersChannel", notification.getChannelId());
        assertEquals("Respostas enviadas com sucesso!", shadowOf(notification).getContentText());
    }

    @Test
    public void everyAnswerOfTheSentSurveyIsMarkedSent() throws Exception {
        signInAndFetch("bruno@pelviria.example", "bruno456");

        finish(101, choice(1001, 10011), choice(1002, 10023), open(1003, "180"));
        waitUntil(() -> submissionWork(WorkInfo.State.SUCCEEDED, 1) != null);

        assertEquals(Survey.SUBMISSIONSTATE_SUBMITTED, state(101));
        for (long questionId : new long[]{1001, 1002, 1003}) {
            assertEquals(Answer.STATE_SUBMITTED, answers.loadAnswer(questionId).toBlocking().first().getSubmissionState());
        }
    }

    @Test
    public void failedSubmissionIsRetried() throws Exception {
        signInAndFetch("carla@pelviria.example", "carla789");
        long points = serverPoints(profile.getToken());
        String token = profile.getToken();
        // The server has dropped the session the app still keeps.
        profile.setToken("expired");
        keep(profile);

        finish(101, choice(1001, 10011), choice(1002, 10021), open(1003, "180"));
        waitUntil(() -> submissionWork(WorkInfo.State.ENQUEUED, 1) != null);

        assertEquals(Survey.SUBMISSIONSTATE_WAITING_FOR_SUBMISSION, state(101));
        assertEquals(points, serverPoints(token));
        assertEquals("Não foi possível enviar suas respostas. Tentaremos novamente.",
                shadowOf(lastNotification()).getContentText());
    }

    @Test
    public void pendingVideoNoticeOpensTheQueue() throws Exception {
        signInAndFetch("ana@pelviria.example", "senha123");
        Answer video = new Answer(1008, 102);
        video.setSelectedLocalFileName("/sdcard/video.mp4");
        video.setMediaType(Answer.MediaType.Video);
        finish(102, video);
        waitUntil(() -> submissionWork(WorkInfo.State.SUCCEEDED, 1) != null);

        Notification notice = lastNotification();
        assertEquals("Vídeo aguardando envio", shadowOf(notice).getContentTitle());
        assertEquals(SelvoVioActivity.class.getName(),
                shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(Survey.SUBMISSIONSTATE_WAITING_FOR_SUBMISSION, state(102));
    }

    private static Answer choice(long questionId, long optionId) {
        Answer answer = new Answer(questionId, 0);
        answer.setSelectedOptionIds(new HashSet<>(Collections.singleton(optionId)));
        return answer;
    }

    private static Answer open(long questionId, String text) {
        Answer answer = new Answer(questionId, 0);
        answer.setAnswerSuggestionString(text);
        answer.setAnswerSuggestionSelected(true);
        return answer;
    }

    /**
     * Stores the answers and the survey as the survey's last page leaves them: marked for
     * submission.
     */
    private void finish(long surveyId, Answer... given) {
        for (Answer answer : given) {
            Answer stored = new Answer(answer.getQuestionId(), surveyId, answer.getSelectedOptionIds(),
                    answer.getEvaluatedMediaIds(), answer.getAnswerSuggestionString(), answer.isAnswerSuggestionSelected(), 5,
                    answer.getSelectedLocalFileName(), answer.getLinkToSubmittedMedia(),
                    Answer.STATE_WAITING_FOR_SUBMISSION, answer.getMediaType(), null);
            answers.saveAnswer(stored).toBlocking().first();
        }
        Survey survey = surveys.getSurvey(surveyId).toBlocking().first();
        survey.markForSubmission();
        surveys.save(survey).toBlocking().first();
    }

    private int state(long surveyId) {
        return surveys.getSurvey(surveyId).toBlocking().first().getSubmissionState();
    }

    private static WorkInfo periodic() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag("ANSWER_SUBMISSION_WORKER_PERIODIC").get().get(0);
    }

    private static List<WorkInfo> submissionWork() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag("ANSWER_SUBMISSION_WORKER_ONE_TIME").get();
    }

    /**
     * The one-time submission work enqueued since the setup that is in the given state after the
     * given number of runs, or null.
     */
    private WorkInfo submissionWork(WorkInfo.State state, int runs) throws Exception {
        for (WorkInfo info : submissionWork()) {
            if (!earlier.contains(info.getId()) && info.getState() == state
                    && info.getRunAttemptCount() == runs) {
                return info;
            }
        }
        return null;
    }

    private static Notification lastNotification() {
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.get(all.size() - 1);
    }
}
