/*
 * Shows one survey question in a RecyclerView and runs the photo, gallery and video captures that
 * answer it. onResume attaches the presenter and loads the question. displayQuestion submits the
 * previous answer, installs an adapter from QuestionPresenterFactory and, if a finished capture is
 * waiting, saves that capture's file path as the answer. The capture callbacks set captureHandler
 * and launch it, and onActivityResult matches the request code, processes the file and marks it
 * ready. Android delivers that result before onResume, so the reload that follows shows the
 * capture.
 */
package app.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;

import java.io.IOException;

import api.PagedLoader;
import app.feedback.ItemSpacingDecoration;
import app.question.ErrorListener;
import app.question.QuestionPresenter;
import app.survey.session.SurveySessionView;
import app.util.DeviceUtils;
import rx.subscriptions.CompositeSubscription;
import factory.QuestionPresenterFactory;
import geo.GeoLocation;
import app.mvp.MvpListenerFragment;
import rx.Subscriber;
import survey.imageupload.QuestionAdapter;
import survey.imageupload.QuestionCaptureListener;
import survey.model.QuestionModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class QuestionLoaderFragment extends MvpListenerFragment<QuestionLoaderPresenter> implements QuestionLoaderView, ErrorListener, QuestionCaptureListener {

    /**
     * Holds the capture started last. Only its request code is accepted in onActivityResult, so
     * starting a new capture drops any result of the earlier one.
     */
    public CaptureStrategy captureHandler;
    /**
     * Set by the location subscription in onImageRequested; until a fix arrives they stay 0, and
     * writeGpsTags then writes no tags.
     */
    public double latitude;
    public double longitude;
    /**
     * Set once the user taps Try again, which switches the next failure message to the second-time
     * text. Nothing in this class sets it back to false.
     */
    public boolean retried = false;
    public RecyclerView recyclerView;
    public CompositeSubscription disposables;

    public int getLayoutResId() {
        return R.layout.fragment_questionloader;
    }

    public void refreshAdapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only a QuestionPresenter adapter is restarted; when no adapter or another type is set,
        // nothing happens.
        if (adapter instanceof QuestionPresenter) {
            ((QuestionPresenter) adapter).start();
        }
    }

    public final void showErrorDialog(String title, String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        // set title
        alertDialogBuilder.setTitle(title);

        // set dialog message
        alertDialogBuilder
                .setMessage(message)
                .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Try again records the retry and then starts a new video capture through
                        // the same path as the first one.
                        retried = true;
                        onVideoRequested();
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Nothing to do
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar
                .make(recyclerView, message, Snackbar.LENGTH_SHORT);

        View snackbarView = snackbar.getView();
        // This id is the Material Snackbar's own message view, whose text is made white here.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onVideoRequested() {
        // A new VideoCapture each time means the ready flag and path start cleared for every
        // attempt.
        captureHandler = new VideoCapture();
        captureHandler.launch(this);
    }

    @Override
    public void displayQuestion(QuestionModel questionModel, SurveySessionView sessionView) {
        // Submits the answer of the question on screen before the adapter is replaced.
        clearAdapter();

        QuestionPresenter presenter = QuestionPresenterFactory.create(questionModel, sessionView, getContext());

        recyclerView.setAdapter(presenter);
        presenter.setErrorListener(this);
        if (presenter instanceof QuestionAdapter) {
            QuestionAdapter adapter = (QuestionAdapter)presenter;
            adapter.setListener(this);

            // A capture finished before this display supplies the answer: its path is saved and
            // auto-save is turned off. A gallery pick whose copy failed has no path and is
            // skipped, because isReady needs a path.
            if(captureHandler != null && captureHandler.isReady()){
                adapter.saveAnswer(captureHandler.getFilePath());
                adapter.setAutoSave(false);
            }
        }

        presenter.start();
    }

    @Override
    public void onGalleryRequested() {
        captureHandler = new GalleryCapture();
        captureHandler.launch(this);
    }

    @Override
    public void onImageRequested() {
        captureHandler = new PhotoCapture();

        // The location is loaded while the camera starts; launch does not wait for it.
        // onActivityResult tags the photo with whatever coordinates are stored by then. The
        // subscription ends with disposables in onDestroy.
        disposables.add(PelviRiaApplication.getServiceLocator().get(PagedLoader.class)
                .loadFirst()
                .subscribe(new Subscriber<GeoLocation>(){
                    @Override
                    public void onError(Throwable throwable) {
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GeoLocation geoLocation) {
                        latitude = geoLocation.getLatitude();
                        longitude = geoLocation.getLongitude();
                    }
                }));

        captureHandler.launch(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter gets a session view only when the host activity implements
        // SurveySessionView; otherwise it has no view to finish the screen with.
        if (getActivity() != null && getActivity() instanceof SurveySessionView) {
            getPresenter().setView((SurveySessionView) getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is ignored unless a capture exists, the request code matches it and the user
        // confirmed. Ready is set before processing, so a processing failure below is only
        // recorded and is not shown to the user.
        if (captureHandler != null && requestCode == captureHandler.getRequestCode() && resultCode == Activity.RESULT_OK) {
            captureHandler.setReady(true);
            if(captureHandler instanceof GalleryCapture){
                // The content URI of the item the user picked.
                Uri fileUri = data.getData();
                try {
                    ((GalleryCapture) captureHandler).saveFromUri(this, fileUri);
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            else if(captureHandler instanceof PhotoCapture){
                PhotoCapture cameraCapture = ((PhotoCapture) captureHandler);
                // GPS is written into the camera's own file first because saveToGallery copies the
                // EXIF of that file into the gallery copy.
                cameraCapture.writeGpsTags(latitude, longitude, cameraCapture.getImageFile());
                try {
                    cameraCapture.saveToGallery(getContext());
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            else  if(captureHandler instanceof VideoCapture){
                VideoCapture capture = (VideoCapture) captureHandler;
                // Ready is turned off and set again only when a URI came back. The stored path is
                // the URI's text, not a filesystem path.
                capture.setReady(false);
                Uri videoURI = data.getData();
                if(videoURI != null) {
                    capture.setReady(true);
                    capture.setFilePath(videoURI.toString());
                } else if(DeviceUtils.isBuggyMotorola()) {
                    showErrorDialog(getString(R.string.motorola_android_9_get_video_path_error_title), getString(R.string.motorola_android_9_get_video_path_error));
                } else if(!retried) {
                    showErrorDialog(getString(R.string.question_loader_fail_to_get_video_URI_title), getString(R.string.question_loader_fail_to_get_video_URI));
                } else {
                    showErrorDialog(getString(R.string.question_loader_fail_to_get_video_URI_title), getString(R.string.question_loader_fail_to_get_video_URI_second_time));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and unsubscribed in onDestroy, so subscriptions added in between end with
        // the fragment.
        disposables = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(getLayoutResId(), container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_questionloader_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ItemSpacingDecoration());

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Submits the current answer when the fragment leaves its activity.
        clearAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            // Hides the soft keyboard of whichever view has focus, if that view is attached to a
            // window.
            if (view != null) {
                IBinder binder = view.getWindowToken();
                if (binder != null) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binder, 0);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a capture activity reloads the question and
        // displayQuestion picks up the finished capture.
        getPresenter().attach(this);
        getPresenter().loadQuestion();
    }

    @Override
    public QuestionLoaderPresenter createPresenter(Bundle extras) {
        // Reads the keys written by QuestionLoaderFactory's builders.
        return QuestionLoaderFactory.createPresenter(extras);
    }

    public final void clearAdapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof QuestionPresenter) {
            // The adapter is detached before the answer is submitted, so a later clearAdapter
            // finds no QuestionPresenter and does not submit the answer a second time.
            recyclerView.setAdapter(null);
            ((QuestionPresenter) adapter).submitAnswer();
        }
    }
}
