/*
 * Owns the session presenter and carries out the library SurveySessionView calls that the activity
 * forwards to it. Once the activity exists, it attaches the activity as the presenter's view and
 * loads the stored history. On every resume it has the presenter check the survey's permission
 * requirements. Back, question and finish calls are passed on to the presenter, while opening a
 * URL and showing the problem report dialog are handled here.
 */
package com.pelviria.meseemsapp.modules.survey.surveysession;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelviria.R;

import app.mvp.MvpListenerFragment;
import permission.PermissionCheckerImpl;
import app.survey.session.SurveySessionFactory;
import app.survey.session.SurveySessionView;

public class SurveySessionFragment extends MvpListenerFragment<SurveySessionPresenter> implements SurveySessionView {

    @Override
    public void updateProgress( long total, long position ) {
        // Nothing to do here
    }

    @Override
    public void showLoading() {
        // Go back to the previous page
        getPresenter().goBack();
    }

    @Override
    public void showQuestion( long questionContextId ) {
        getPresenter().loadPage( questionContextId );
    }

    @Override
    public void openUrl( String destinationUrl ) {
        if ( destinationUrl != null && destinationUrl.length() != 0 ) {
            String fixedUrl = !destinationUrl.startsWith( "http://" ) && !destinationUrl.startsWith( "https://" )
                    ? "http://" + destinationUrl
                    : destinationUrl;
            Intent i = new Intent( Intent.ACTION_VIEW, Uri.parse( fixedUrl ) );
            getActivity().startActivity( i );
        }
    }

    @Override
    public void navigateToResult( final long answerId ) {
        Activity activity = getActivity();
        if ( activity != null ) {
            // The dialog is built only while the fragment is attached to an activity. Confirming
            // reports the answer through the presenter, whose reply URL comes back through
            // openUrl. Cancelling only closes the dialog.
            SweetAlertDialog alert = new SweetAlertDialog( activity, 4 )
                    .setTitleText(activity.getString(R.string.found_any_problem_title))
                    .setConfirmButtonBackgroundColor(Color.parseColor("#64CEA2"))
                    .setConfirmButtonTextColor(Color.parseColor("#FFFFFF"))
                    .setCancelButtonBackgroundColor(Color.parseColor("#FFFFFF"))
                    .setCancelButtonTextColor(Color.parseColor("#979797"))
                    .setStrokeWidth(2)
                    .setCustomImage(getActivity().getResources().getDrawable(R.drawable.ic_warning))
                    .setContentText( activity.getString( R.string.found_any_problem_description ) )
                    .setConfirmText( activity.getString( R.string.faq ) )
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            getPresenter().submitAnswer( answerId );
                            sDialog.dismiss();
                        }
                    }).showCancelButton(true)
                    .setCancelText( activity.getString( R.string.cancel ) )
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });

            alert.show();
        }
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );

        // The activity is attached only if it implements the presenter's interface; otherwise the
        // presenter keeps no view.
        if ( getActivity() instanceof SurveySessionPresenter.SurveySessionView ) {
            getPresenter().attachView( (SurveySessionPresenter.SurveySessionView)getActivity() );
        }

        // Replaces the presenter's history and total step count with the stored session.
        getPresenter().loadHistory();
    }

    @Override
    public void onResume() {
        super.onResume();

		// This runs on each resume, so returning from the permission screen checks the
		// requirements again. Nothing is checked when the intent carries no extras.
		Activity activity = getActivity();
        if ( activity != null ) {
			Intent intent = activity.getIntent();
			if ( intent != null && intent.getExtras() != null ) {
				long surveyContextId = intent.getExtras().getLong( SurveySessionActivity.SURVEY_CONTEXT_ID_PARAM );
				getPresenter().validateRow( surveyContextId );
			}
		}
    }

    @Override
    public SurveySessionPresenter createPresenter(Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Without an activity, the permission checker passed to the presenter is null.
        return SurveySessionFactory.buildPresenter( savedInstanceState, activity != null ? new PermissionCheckerImpl( activity.getApplicationContext() ) : null );
    }

    @Override
    public void finishScreen() {
        // The presenter sets full progress and then shows the finish fragment.
        getPresenter().showStart();
    }
}
