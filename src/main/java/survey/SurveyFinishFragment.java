/*
 * Shows the survey's closing page with Send and Back buttons and reacts when the presenter
 * finishes. onCreate sets up a sound player and an analytics logger. onCreateView wires Send to
 * submitSurvey plus an analytics event, and Back to goBack. The presenter is attached on resume
 * and detached on pause. When onFinished arrives, the host activity is closed, after
 * SelvoVioActivity is opened first if answers still need uploading.
 */
package survey;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;

import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import app.feedback.SoundPlayer;
import com.pelviria.ui.fonts.AppFonts;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import app.mvp.MvpListenerFragment;
import app.survey.session.SurveySessionView;
import com.pelviria.library.analytics.AnalyticsEventLoggerFirebaseImpl;

public class SurveyFinishFragment extends MvpListenerFragment<SurveyFinishPresenter>
    implements SoundPool.OnLoadCompleteListener, FinishListener {

    public SoundPlayer soundPlayer;

    public AnalyticsEventLogger tracker;
    /**
     * Decimal text of the context id, set in createPresenter and sent as the surveyContextId
     * attribute of the send event.
     */
    public String surveyContextId;

    @Override
    public void onFinished(boolean needsUpload) {
        Activity activity = getActivity();
        // With needsUpload false the activity just finishes. With true, SelvoVioActivity is
        // started first, and finish() follows in both cases.
        if (needsUpload) {
            Intent intent =
                new Intent(activity, SelvoVioActivity.class);
            // If SelvoVioActivity is already in the task, the activities above it are closed and
            // that instance is brought to the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement SurveySessionView or this cast throws
        // ClassCastException. The presenter's goBack uses the view set here.
        getPresenter().attachView((SurveySessionView) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment, which implements SoundPool.OnLoadCompleteListener, is passed in as the
        // player's listener.
        soundPlayer = new SoundPlayer(
            getActivity().getApplicationContext(),
            SoundPlayer.SoundEffect.TA_DA, this);
        soundPlayer.setVolume(0.2f);
        tracker = new AnalyticsEventLoggerFirebaseImpl(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.pelviria.R.layout.activity_survey_finish, container, false);

        TextView surveyTitleView = (TextView)
                view.findViewById(R.id.activity_survey_finish_title);

        /* Footer */
        View nextButton = view.findViewById(R.id.question_footer_item_nextbutton);
        TextView nextTextView =  (TextView)view.findViewById(R.id.question_footer_item_nexttextview);
        nextTextView.setTypeface(AppFonts.getDefault(getActivity()));
        nextTextView.setText(R.string.send);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged as soon as submitSurvey returns, whatever the later outcome
                // of the submission.
                getPresenter().submitSurvey();
                if (tracker != null) {
                    tracker.log(
                        UserActionAnalyticsEvent.createEvent("send_survey","Survey_Back_Cover")
                            .addAttribute("surveyContextId", surveyContextId));
                }
            }
        });

        /* Footer */
        TextView backTextView =  (TextView)view.findViewById(R.id.question_footer_item_backtextview);
        backTextView.setText(R.string.back);
        backTextView.setTypeface(AppFonts.getDefault(getContext()));

        View backButton= view.findViewById(R.id.question_footer_item_backbutton);
        TextView errorReport = (TextView) view.findViewById(R.id.question_footer_error_report);
        errorReport.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().goBack();
            }
        });
        surveyTitleView.setText(R.string.survey_finish_title);

        return view;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Plays the effect when SoundPool reports a sample loaded. The status argument is not
        // checked.
        if (soundPlayer != null) {
            soundPlayer.playOnEvent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // detach here and attach in onResume limit the presenter's link to this fragment to the
        // period while it is resumed.
        getPresenter().detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player made in onCreate ends with this fragment.
        soundPlayer.release();
    }

    @Override
    public SurveyFinishPresenter createPresenter(Bundle savedInstanceState) {
        // Reads the id from savedInstanceState under the key that newFragment writes. A missing
        // key gives "0".
        surveyContextId =
            Long.toString(savedInstanceState.getLong("com.pelviria.meseemsapp.modules.survey.surveybackcover.SurveyContextIdParam"));
        return SurveyFinishFactory.createPresenter(savedInstanceState);
    }
}
