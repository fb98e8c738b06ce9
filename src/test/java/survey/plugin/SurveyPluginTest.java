package survey.plugin;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.flutter.FlutterBridge;
import com.pelviria.meseemsapp.flutter.FlutterBridgeTest;
import com.pelviria.meseemsapp.flutter.FlutterSimpleActivity;
import com.pelviria.meseemsapp.modules.account.AccountTestSupport;
import com.pelviria.test.AppTestRunner;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.dart.DartExecutor;
import repository.AnswerRepository;
import repository.SurveyCache;
import repository.SurveyRepository;

/**
 * S17: the surveys' Flutter channel ("com.pelviria/surveys"), which a Flutter screen's engine
 * carries, answers its four methods from the Dart side: a feedback survey found by its code, the
 * scheduled and the nearby lists (as the stores hold them), and the count of videos to send.
 */
@RunWith(AppTestRunner.class)
public class SurveyPluginTest {

    private DartExecutor dart;

    /** Calls the method as the Dart side does and returns the reply. */
    private Object call(String method, Object arguments) {
        Object[] reply = new Object[1];
        dart.invokeMethod("com.pelviria/surveys", method, arguments, new FlutterBridgeTest.Reply(reply));
        waitUntil(method, () -> reply[0] != null);
        if (reply[0] instanceof AssertionError) throw (AssertionError) reply[0];
        return reply[0];
    }

    @Test
    public void theFourMethodsAnswerOverTheChannel() throws Exception {
        AccountTestSupport.signIn();
        dart = Robolectric.buildActivity(FlutterSimpleActivity.class, FlutterBridge.run(RuntimeEnvironment.getApplication(),
                FlutterBridge.ratingRoute, FlutterSimpleActivity.BackgroundMode.transparent)).setup().get()
                .getFlutterEngine().getDartExecutor();

        assertEquals(0, call("GetVideosPendingSubmission", null));
        assertEquals(301, call("GetSurveyCode", "PELVI1"));
        // The first call asks for a refresh; the list follows the surveys it stores.
        assertEquals("{\"Surveys\":[]}", call("GetNearbySurveys", null));
        waitUntil("the scheduled surveys", () -> ((String) call("GetScheduledSurveys", null)).contains("\"SurveyTitle\":\"Hábitos de saúde\""));

        SurveyRepository surveys = PelviRiaApplication.getServiceLocator().get(SurveyRepository.class);
        Survey nearby = surveys.getSurvey(101).toBlocking().first();
        PelviRiaApplication.getServiceLocator().get(SurveyCache.class).addAll(Collections.singletonList(nearby)).toBlocking().first();
        waitUntil("the nearby surveys", () -> ((String) call("GetNearbySurveys", null)).contains("\"SurveyContextId\":101"));

        Answer video = new Answer(1008, 102);
        video.setSelectedLocalFileName("/sdcard/treino.mp4");
        video.setMediaType(Answer.MediaType.Video);
        video.markForSubmission();
        PelviRiaApplication.getServiceLocator().get(AnswerRepository.class).saveAnswer(video).toBlocking().first();
        assertEquals(1, call("GetVideosPendingSubmission", null));
    }
}
