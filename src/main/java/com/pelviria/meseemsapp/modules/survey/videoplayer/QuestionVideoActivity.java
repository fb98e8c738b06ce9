/*
 * Plays a survey question's video from the "mediaLink" intent extra and, when playback finishes,
 * hands the media id to the presenter, whose MediaEvaluationSubmitter is built with the survey
 * context id, question id and AnswerRepository. createPresenter reads the ids and the resume
 * position from either the intent extras or the saved state, so they survive recreation through
 * onSaveInstanceState. The presenter is attached in onResume and detached in onPause, and calls
 * back onMediaEvaluated, which sets the result and closes the activity.
 */
package com.pelviria.meseemsapp.modules.survey.videoplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import app.di.QuestionModule;
import repository.AnswerRepository;
import app.survey.sync.MediaEvaluationSubmitter;
import videoplayer.QuestionVideoPresenter;
import videoplayer.VideoPlaybackListener;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;

public class QuestionVideoActivity extends FragmentActivity implements VideoPlaybackListener {

    private static final String MEDIA_POSITION = "pos";
    private static final String MEDIA_ID = "mediaId";
    private static final String SURVEY_CONTEXT_ID = "surveyContextId";
    private static final String QUESTION_ID = "questionId";

    public VideoView videoView;
    public View loadingView;

    public QuestionVideoPresenter presenter;

    /**
     * Playback position in milliseconds to resume from; 0 means start from the beginning.
     */
    public int pos = 0;

    public long mediaId;
    public long surveyContextId;
    public long questionId;

    /**
     * The bundle is the intent extras on first launch and the saved state afterwards; missing ids
     * default to -1 and a missing position to 0.
     */
    public final QuestionVideoPresenter createPresenter(Bundle savedInstanceState) {
        QuestionModule questionModule = new QuestionModule();
        pos = savedInstanceState.getInt(MEDIA_POSITION, 0);
        mediaId = savedInstanceState.getLong(MEDIA_ID, -1L);
        surveyContextId = savedInstanceState.getLong(SURVEY_CONTEXT_ID, -1L);
        questionId = savedInstanceState.getLong(QUESTION_ID, -1L);

        AnswerRepository answerRepository = PelviRiaApplication.getServiceLocator().get(AnswerRepository.class);

        MediaEvaluationSubmitter submitter = new MediaEvaluationSubmitter(questionModule, surveyContextId,
                questionId, answerRepository);

        return new QuestionVideoPresenter(submitter);
    }

    public final void setupVideo(final String mediaLink) {
        // Set the path of the video file
        videoView.setVideoURI(Uri.parse(mediaLink));

        // Set the focus
        videoView.requestFocus();

        // Hide the loading view and start playback, resuming from the saved position
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loadingView.setVisibility(View.GONE);

                // Example: rotating at 12000 ms saves pos = 12000, so after recreation the player
                // seeks to 12000 and starts only once the seek completes, rather than briefly
                // playing from 0.
                if (pos == 0) {
                    mp.start();
                } else {
                    mp.seekTo(pos);

                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Snackbar.make(videoView, getString(R.string.fail_to_fetch_media), Snackbar.LENGTH_LONG).show();

                // Returning true consumes the error, so VideoView does not go on to invoke the
                // completion listener after the snackbar.
                return true;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                presenter.onVideoCompleted(mediaId);
            }
        });
    }

    @Override
    public void onMediaEvaluated(boolean submitted) {
        if (submitted) {
            // Result code 7857 with the original intent is set only on submission; otherwise the
            // activity finishes with the default RESULT_CANCELED unless a result was set earlier.
            setResult(7857, getIntent());
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = savedInstanceState == null ?
                createPresenter(getIntent().getExtras()) :
                createPresenter(savedInstanceState);

        setContentView(R.layout.activity_question_video);

        videoView = (VideoView) findViewById(R.id.fragment_question_default_video_view);
        loadingView = findViewById(R.id.activity_loading);

        // Create media controls
        MediaController mediaController = new MediaController(this, false);
        videoView.setMediaController(mediaController);

        // On recreation the loading view is hidden at once instead of waiting for onPrepared.
        if (savedInstanceState != null) {
            loadingView.setVisibility(View.GONE);
        }

        // The link always comes from the intent, even after recreation, because it is not put into
        // the saved state.
        setupVideo(getIntent().getExtras().getString("mediaLink"));
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        // The view is attached before super.onResume runs.
        presenter.attachView(this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Taken here so createPresenter can hand the position to onPrepared after recreation.
        pos = videoView.getCurrentPosition();
        outState.putInt(MEDIA_POSITION, pos);
        outState.putLong(MEDIA_ID, mediaId);
        outState.putLong(SURVEY_CONTEXT_ID, surveyContextId);
        outState.putLong(QUESTION_ID, questionId);
    }
}
