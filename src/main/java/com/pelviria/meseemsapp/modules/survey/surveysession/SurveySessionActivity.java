/*
 * Hosts one survey session. It reads the survey context id and the geolocated flag from the launch
 * intent or from saved state, adds a session fragment without a container under a fixed tag, and
 * shows the cover in the layout container. Calls that arrive through the library SurveySessionView
 * interface are forwarded to that tagged fragment. The presenter, which the fragment attaches to
 * this activity, drives it through SurveySessionPresenter.SurveySessionView to swap fragments in
 * the container, animate the progress bar and ask for permissions. The permission result returns
 * through onActivityResult, which closes the screen unless the permissions were granted.
 */
package com.pelviria.meseemsapp.modules.survey.surveysession;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsActivity;

import app.feedback.ProgressAnimation;
import base.BaseActivity;
import survey.cover.SurveyCoverFactory;
import survey.SurveyFinishFactory;
import app.media.QuestionLoaderFactory;
import app.media.QuestionLoaderFragment;
import app.survey.session.SurveySessionFactory;
import app.survey.session.SurveySessionView;
import app.util.PermissionUtils;
import app.util.WindowUtils;

public class SurveySessionActivity extends BaseActivity implements SurveySessionPresenter.SurveySessionView, SurveySessionView {

    /**
     * Keys for the extras and the saved state. The context id key is package-visible because the
     * fragment reads it from the activity intent.
     */
    static final String SURVEY_CONTEXT_ID_PARAM = "com.pelviria.meseemsapp.modules.survey.surveysession.SurveyContextIdParam";
    private static final String SURVEY_IS_GEOLOCATED_PARAM = "com.pelviria.meseemsapp.modules.survey.surveysession.SurveyIsGeolocatedParam";
    private static final String SURVEY_CHECK_PERMISSIONS_PARAM = "com.pelviria.meseemsapp.modules.survey.surveysession.ShouldCheckPermissionsOnStartParam";

    /**
     * Stays -1 until onCreate reads the id. The cover fragment, the finish fragment, the
     * permission screen and the progress dialog are all built with this value.
     */
    public long surveyContextId = -1 ;
    /**
     * Defaults to false when its key is absent, and createIntent never adds that key.
     */
    public boolean shouldCheckPermissionsOnStart;
    public boolean isGeolocated;

    public ProgressBar progressBar;

    /**
     * Writes the id as a long and the flag under the same keys that onCreate reads back. It is
     * used for both the launch extras and the saved state.
     */
    public static void putSurveyArgs( Bundle bundle, long surveyContextId, boolean isGeolocated ) {
        bundle.putLong( SURVEY_CONTEXT_ID_PARAM, surveyContextId );
        bundle.putBoolean( SURVEY_IS_GEOLOCATED_PARAM, isGeolocated );
    }

    /**
     * Opens the session of the survey with this context id; a geolocated survey's cover shows its
     * map and waits for the distance check.
     */
    public static Intent createIntent( Context context, long surveyContextId, boolean isGeolocated ) {
        Intent intent = new Intent( context, SurveySessionActivity.class );
        Bundle bundle = new Bundle();
        putSurveyArgs( bundle, surveyContextId, isGeolocated );
        intent.putExtras( bundle );
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowUtils.keepScreenOn( this );

		// A caller may have stored the id as an int, and Bundle.getLong returns the default 0 for
		// a value that is not a long. The id is therefore rewritten as a long first, so an Integer
		// 42 becomes 42L.
		Object surveyContextIdParamValue = getIntent().getExtras().get( SURVEY_CONTEXT_ID_PARAM );
		if ( surveyContextIdParamValue instanceof Integer ) {
            getIntent().putExtra( SURVEY_CONTEXT_ID_PARAM, ( (Integer) surveyContextIdParamValue ).longValue() );
		}

        // On recreation the saved state takes priority over the intent, so the values written by
        // onSaveInstanceState are the ones used.
        if ( savedInstanceState != null ) {
            surveyContextId = savedInstanceState.getLong( SURVEY_CONTEXT_ID_PARAM );
            isGeolocated = savedInstanceState.getBoolean( SURVEY_IS_GEOLOCATED_PARAM, false );
            shouldCheckPermissionsOnStart = savedInstanceState.getBoolean( SURVEY_CHECK_PERMISSIONS_PARAM, false );

        } else {
            surveyContextId = getIntent().getExtras().getLong( SURVEY_CONTEXT_ID_PARAM );
            isGeolocated = getIntent().getExtras().getBoolean(SURVEY_IS_GEOLOCATED_PARAM, false);
            shouldCheckPermissionsOnStart = getIntent().getExtras().getBoolean(SURVEY_CHECK_PERMISSIONS_PARAM, false);
        }

        // super.onCreate restores fragments, and the fields are already filled by the time it
        // runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        progressBar = (ProgressBar) findViewById(R.id.activity_survey_progressBar);

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // tagged session fragment and the container's fragment, so adding them again would
        // duplicate them.
        if ( savedInstanceState == null ) {
        SurveySessionFragment fragment = SurveySessionFactory.newInstance( surveyContextId );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added with no container, so it has no place in the layout. Every
        // forwarded call finds it again by this tag.
        transaction.add( fragment, "com.pelviria.meseemsapp.modules.survey.surveysession.FragmentTag" );
        transaction.commit();

        // Type 0 matches no case in changeStep, so the first cover appears without an animation.
        changeStep(0);
        }
    }

    @Override
    public void onSaveInstanceState( Bundle bundle ) {
        super.onSaveInstanceState( bundle );

        // Stores the id and the flag that onCreate reads back on recreation.
        putSurveyArgs( bundle, surveyContextId, isGeolocated );
    }

    @Override
    public void openPermissionsRequest() {
        if ( !isFinishing() ) {
            // Request code 1000 is the one matched in onActivityResult. The request is skipped
            // while finishing, so no permission screen opens over a survey that is closing.
            startActivityForResult( RequestSurveyPermissionsActivity.createIntent( this, surveyContextId ), 1000 );
        }
    }

    @Override
    public void finishScreen() {
        // Forwards to the tagged session fragment. The call is silently dropped if that fragment
        // is absent or does not implement SurveySessionView.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag( "com.pelviria.meseemsapp.modules.survey.surveysession.FragmentTag" );
        if ( fragment != null && fragment instanceof SurveySessionView ) {
            ( (SurveySessionView) fragment ).finishScreen();
        }
    }

    @Override
    public void showLoading() {
        // The fragment answers this call by stepping back through the presenter history.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag( "com.pelviria.meseemsapp.modules.survey.surveysession.FragmentTag" );
        if ( fragment != null && fragment instanceof SurveySessionView ) {
            ( (SurveySessionView) fragment ).showLoading();
        }
    }

    @Override
    public void showQuestion( long questionContextId ) {
        // The fragment loads this question through the presenter, which also records it in the
        // history.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag( "com.pelviria.meseemsapp.modules.survey.surveysession.FragmentTag" );
        if ( fragment != null && fragment instanceof SurveySessionView ) {
            ( (SurveySessionView) fragment ).showQuestion( questionContextId );
        }
    }

    public void refreshGeolocatedFragments () {
        // Checks every fragment the manager holds, not only the tagged one, and refreshes the
        // adapter of each question loader fragment it finds.
        for ( Fragment fragment : getSupportFragmentManager().getFragments() ) {
            if ( fragment instanceof QuestionLoaderFragment ) {
                ( (QuestionLoaderFragment)fragment ).refreshAdapter();
            }
        }
    }

    @Override
    public void openUrl( String destinationUrl ) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag( "com.pelviria.meseemsapp.modules.survey.surveysession.FragmentTag" );
        if ( fragment != null && fragment instanceof SurveySessionView ) {
            ( (SurveySessionView) fragment ).openUrl( destinationUrl );
        }
    }

    @Override
    public void navigateToResult( long answerId ) {
        // The fragment first shows a confirmation dialog, and nothing is reported for this answer
        // unless the user confirms.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag( "com.pelviria.meseemsapp.modules.survey.surveysession.FragmentTag" );
        if ( fragment != null && fragment instanceof SurveySessionView ) {
            ( (SurveySessionView) fragment ).navigateToResult( answerId );
        }
    }

    @Override
    public void showSurvey() {
        // Replaces the container with the finish fragment. It uses forward animations, plus back
        // animations for when the transaction is popped.
        Fragment fragment = SurveyFinishFactory.newFragment( surveyContextId );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_back, R.anim.slide_out_back);
        transaction.replace(R.id.activity_survey_container, fragment).commit();
    }

    @Override
    public void updateProgress( long total, long position ) {
        // Each call shows a new dialog fragment, built from the total and position, under the same
        // tag.
        QuestionLoaderFactory
                .newRowQuestionDialog(surveyContextId, total, position)
                .show( getSupportFragmentManager(), "ROW_QUESTION_FRAGMENT" );
    }

    @Override
    public void replaceFragment( Fragment fragment, int transactionType ) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Type 1 uses the back animations for enter and exit only. Type 2 uses the forward pair
        // plus the back pair for pops. Any other value, such as 0, applies no animation.
        switch (transactionType) {
            case 1:
                transaction.setCustomAnimations(R.anim.slide_in_back, R.anim.slide_out_back);
                break;
            case 2:
                transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_back, R.anim.slide_out_back);
                break;
        }

        transaction.replace(R.id.activity_survey_container, fragment).commit();
    }

    @Override
    public void changeStep( int transactionType ) {
        // Whatever the type, the container always receives a new cover fragment built from the
        // current id and flag.
        Fragment fragment = SurveyCoverFactory.newInstance( surveyContextId, isGeolocated );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        switch (transactionType) {
            case 1:
                transaction.setCustomAnimations(R.anim.slide_in_back, R.anim.slide_out_back);
                break;
            case 2:
                transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_back, R.anim.slide_out_back);
                break;
        }

        transaction.replace(R.id.activity_survey_container, fragment).commit();
    }

    @Override
    public void setProgress ( double percentage ) {
        int previousProgress = progressBar.getProgress();
        // The fraction is scaled by 1000000 and animated from the bar's current value. For
        // example, 0.25 becomes 250000, and the 1 sent by showStart becomes 1000000.
        int progress = (int) (percentage * 1000000);
        Animation a = new ProgressAnimation(progressBar, previousProgress, progress);
        a.setDuration(500);
        progressBar.startAnimation(a);
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        // Result 789 opens the app settings and closes the survey, and RESULT_OK keeps it open.
        // Any other result, including a cancel, closes it.
        if (requestCode == 1000) {
            if ( resultCode == 789) {
                PermissionUtils.openAppSettings( this );
                finish();

            } else if ( resultCode == Activity.RESULT_OK ) {
                // Permissions granted: stay on the survey
            } else {
                finish();
            }
        }
    }
}
