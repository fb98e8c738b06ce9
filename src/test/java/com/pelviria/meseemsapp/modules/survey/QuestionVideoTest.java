/*
 * Starts the video activity with hand-built extras and checks that the video view received the
 * link. It then fires the completion listener and expects the activity to finish with result code
 * 7857. The answer to question 1001 must then have media 7 marked evaluated. A second test seeks
 * to 12 s and recreates the activity. It then hands the new view's prepared listener a MediaPlayer
 * that only records its seek, showing the position outlives recreation.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.MediaTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.survey.videoplayer.QuestionVideoActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import repository.AnswerRepository;

/** A question's video watched to its end is recorded in the question's answer. */
@RunWith(AppTestRunner.class)
public class QuestionVideoTest {

    /** The extras QuestionNavigator.openVideo puts in. */
    private static Intent videoIntent() {
        // mediaId 7 and questionId 1001 are the values the completion test later looks up in the
        // answer repository.
        return new Intent(RuntimeEnvironment.getApplication(), QuestionVideoActivity.class)
                .putExtra("mediaLink", "http://localhost/media/video-atividade.mp4")
                .putExtra("mediaId", 7L)
                .putExtra("surveyContextId", 101L)
                .putExtra("questionId", 1001L);
    }

    @Test
    public void watchingToTheEndMarksTheVideoAndReturnsTheResult() throws Exception {
        QuestionVideoActivity activity = Robolectric.buildActivity(QuestionVideoActivity.class, videoIntent()).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.fragment_question_default_video_view));
        assertEquals("http://localhost/media/video-atividade.mp4", video.getVideoURIString());

        // Completion is raised by calling the listener the activity registered on the view, with
        // no player passed.
        video.getOnCompletionListener().onCompletion(null);
        await(activity::isFinishing);

        assertEquals(7857, shadowOf(activity).getResultCode());
        AnswerRepository answers = PelviRiaApplication.getServiceLocator().get(AnswerRepository.class);
        assertTrue(answers.loadAnswer(1001L).toBlocking().first().isMediaEvaluated(7L));
    }

    @Test
    public void aRecreatedPlayerGoesOnFromWhereTheVideoWas() throws Exception {
        ActivityController<QuestionVideoActivity> controller = Robolectric.buildActivity(QuestionVideoActivity.class, videoIntent()).setup();
        // The video has played for 12 s when the screen turns.
        ((VideoView) controller.get().findViewById(R.id.fragment_question_default_video_view)).seekTo(12000);

        // recreate destroys and rebuilds the activity and its views, so the 12000 ms position can
        // only reach the new view if the activity carries it across.
        controller.recreate();
        ShadowVideoView video = shadowOf((VideoView) controller.get().findViewById(R.id.fragment_question_default_video_view));
        int[] seekedTo = {-1};
        // seekTo only records the value and start does nothing, so the prepared listener can run
        // without any real media source.
        MediaPlayer player = new MediaPlayer() {
            @Override
            public void seekTo(int msec) {
                seekedTo[0] = msec;
            }

            @Override
            public void start() {
            }
        };
        video.getOnPreparedListener().onPrepared(player);

        assertEquals(12000, seekedTo[0]);
    }
}
