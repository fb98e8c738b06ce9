/*
 * Confirms a finished reservation and shows its deadline. The survey id comes from saved state on
 * recreation, or from the launching intent otherwise. Each onCreate runs ReserveSurveyUseCase with
 * that id and the SurveyRepository from the ServiceLocator. When it yields a SurveyViewModel, the
 * text view shows a message built from the formatted endDate. An error is only logged, so the
 * layout's default text stays. The OK button acts like back. The id is written back on save, and
 * the subscription is disposed in onDestroy.
 */
package com.pelviria.meseemsapp.modules.survey.surveyreservation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.di.QuestionModule;
import usecase.ReserveSurveyUseCase;

import app.util.DeviceUtils;

import repository.SurveyRepository;

import com.pelviria.R;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;
import com.pelviria.meseemsapp.PelviRiaApplication;

import io.reactivex.observers.DisposableMaybeObserver;

import logging.ErrorLogger;

public class ReserveSurveySuccessfulActivity extends AppCompatActivity {
    public long surveyContextId;
    private DisposableMaybeObserver<SurveyViewModel> reserveObserver;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reserve_survey_successful);
        // On recreation the bundle is non-null and holds the id written by onSaveInstanceState; on
        // first launch the intent's extras are read instead.
        Bundle extras = bundle == null ? getIntent().getExtras() : bundle;
        surveyContextId = extras.getLong(SURVEYCONTEXTID_ARG);

        findViewById(R.id.reserve_button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs again on every onCreate, including after a configuration change.
        ReserveSurveyUseCase useCase = new ReserveSurveyUseCase(new QuestionModule(), surveyContextId, PelviRiaApplication.getServiceLocator().get(SurveyRepository.class));
        // The returned observer is kept so onDestroy can dispose it.
        reserveObserver = useCase.execute().subscribeWith(new DisposableMaybeObserver<SurveyViewModel>() {
            @Override
            public void onError(Throwable ex) {
                ErrorLogger.getInstance().log(ex);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(SurveyViewModel viewModel) {
                String messageFormat = "A interação foi reservada e será listada na aba de \"Minhas interações\". Você poderá respondê-la até:\n\n%s";
                // The %s in the format is replaced by the deadline that DeviceUtils formats from
                // the view model's endDate.
                String message = String.format(messageFormat, DeviceUtils.formatDeadline(viewModel.endDate));

                TextView moneyvalue_TextView = (TextView) findViewById(R.id.textView);
                moneyvalue_TextView.setText(message);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putLong(SURVEYCONTEXTID_ARG, surveyContextId);
    }

    @Override
    protected void onDestroy() {
        if (reserveObserver != null) {
            // Disposing here keeps a late onSuccess from touching views of a destroyed activity.
            reserveObserver.dispose();
        }
        super.onDestroy();
    }

    /**
     * SurveyReservationActivity writes this same string literal as the intent extra key, because
     * the constant is private; the two must stay equal.
     */
    private static final String SURVEYCONTEXTID_ARG = "RESERVESURVEYSUCCESS_SurveyContextId_Args";



}
