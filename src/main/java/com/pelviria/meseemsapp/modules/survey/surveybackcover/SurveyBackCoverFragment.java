/*
 * Shows the survey's closing screen, with a Send button and a Back button. The presenter is built
 * by SurveyBackCoverRouter, and this fragment listens to it only between onResume and onPause.
 * Send calls the presenter's onNextAction, whose result returns through closeModule. Back calls
 * onPreviousAction, which goes through the host activity acting as SurveyNavigationView. A
 * SoundPlayer created in onCreate plays its sound once the sound has finished loading.
 */
package com.pelviria.meseemsapp.modules.survey.surveybackcover;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanListenableFragment;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;
import com.pelviria.meseemsapp.modules.ui.SoundPlayer;
import com.pelviria.ui.fonts.AppFonts;

public class SurveyBackCoverFragment extends CleanListenableFragment<SurveyBackCoverPresenter> implements SoundPool.OnLoadCompleteListener, SurveyBackCoverPresenterListener {

    private SoundPlayer mPlayer;

    @Override
    protected SurveyBackCoverPresenter createPresenter(Bundle state)
    {
        return SurveyBackCoverRouter.createPresenter(state);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application context and registers this fragment as the load listener, so
        // playback starts from onLoadComplete rather than here.
        mPlayer = new SoundPlayer(getActivity().getApplicationContext(),
                SoundPlayer.SOUND.TA_DA, this);
        mPlayer.setRelativeVolume(0.2f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached on resume and removed on pause. If the presenter finishes while
        // the fragment is paused, closeModule goes to the presenter's no-op fallback whenever no
        // listener is set.
        getPresenter().setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().removeListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_survey_finish, container, false);
        TextView title = (TextView) view.findViewById(R.id.activity_survey_finish_title);
        View nextButton = view.findViewById(R.id.question_footer_item_nextbutton);
        TextView nextTextView = view.findViewById(R.id.question_footer_item_nexttextview);
        nextTextView.setTypeface(AppFonts.getDefault(getActivity()));
        nextTextView.setText(R.string.send);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onNextAction();
            }
        });
        TextView backTextView = view.findViewById(R.id.question_footer_item_backtextview);
        backTextView.setText(R.string.back);
        backTextView.setTypeface(AppFonts.getDefault( getContext()));
        View BackButton = view.findViewById(R.id.question_footer_item_backbutton);
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onPreviousAction();
            }
        });
        title.setText(R.string.survey_finish_title);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the host activity, so the host must implement SurveyNavigationView or a
        // ClassCastException is thrown. The Back button depends on this navigation view being set.
        getPresenter().setNavigationView((SurveyNavigationView)getActivity());
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Plays as soon as any load completes; the sampleId and status are not examined.
        if (mPlayer != null)
            mPlayer.play();
    }

    @Override
    public void closeModule(boolean hasVideoPendingSubmit) {
        Activity activity = getActivity();
        // With a video still pending, SelvoVioActivity is started with CLEAR_TOP, which clears any
        // activities above an existing instance in the task. Otherwise nothing is started.
        if(hasVideoPendingSubmit)
        {
            Intent intent = new Intent(activity,SelvoVioActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }

        // The hosting activity finishes in both branches; in the video case this happens after
        // SelvoVioActivity has been started.
        activity.finish();
    }
}
