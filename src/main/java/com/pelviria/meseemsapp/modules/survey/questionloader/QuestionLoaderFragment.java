/*
 * Hosts one survey question at a time in a RecyclerView and acts as the media gateway for image
 * and video questions. On each resume, the presenter re-subscribes and calls showQuestion, which
 * swaps in a new adapter built by QuestionRouter. When an image-upload adapter asks for media, an
 * open*Activity method replaces mediaObtainerDispatcher with a gallery, camera-photo or video
 * dispatcher and launches its intent. onActivityResult then finishes the matching dispatcher's
 * work and marks it loaded, so the next showQuestion passes the stored path to the adapter. The
 * camera-photo path also subscribes to location updates, whose latest coordinates are used to tag
 * the captured file.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader;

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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.services.LocationService;
import com.pelviria.domain.services.models.AppLocation;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.CrashlyticsExceptionLogger;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanListenableFragment;
import com.pelviria.meseemsapp.modules.survey.question.QuestionRouter;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.base.OnValidationErrorListener;
import com.pelviria.meseemsapp.modules.survey.question.imageupload.ImageUploadQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.imageupload.MediaActivityView;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;
import com.pelviria.meseemsapp.modules.ui.StickyFooterItemDecoration;

import java.io.IOException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class QuestionLoaderFragment extends
        CleanListenableFragment<QuestionLoaderPresenter>
        implements
        QuestionLoaderPresenterListener,
        OnValidationErrorListener,
        MediaActivityView {

    /**
     * Replaced by each open*Activity call, so only the most recent request can be matched in
     * onActivityResult; null until media is first requested.
     */
    MediaObtainerDispatcher mediaObtainerDispatcher;

    protected RecyclerView recyclerView;

    private CompositeSubscription subscriptions;

    /**
     * Latest coordinates from the location subscription started in openCameraActivity. They stay
     * 0.0 until an update arrives and otherwise keep values from an earlier capture.
     */
    private double longitude;
    private double latitude;

    /**
     * Set when the user taps Try again after a missing video URI, which selects the second-time
     * message on a later failure; nothing in this class clears it.
     */
    private boolean alreadyTriedTOGetVideoURI = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onPause() {

        super.onPause();

        // The fragment can be detached by the time it pauses; without an activity there is no
        // focused view or input service to use.
        if(getActivity() == null)
            return;

        // Hides a soft keyboard left open by a text question, using the window token of whichever
        // view has focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if(binder != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends a location subscription still running, such as when the camera was opened but no
        // photo result arrived.
        subscriptions.unsubscribe();
    }

    @Override
    protected QuestionLoaderPresenter createPresenter(Bundle bundle) {
        return QuestionLoaderRouter.createPresenter(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {

        View view = inflater.inflate(getQuestionLoaderLayout(), rootView, false);

        //create our manager instance (which is used to display the list vertically)
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView = (RecyclerView) view.findViewById(R.id.fragment_questionloader_recyclerview);
        //set our layout manager to the recyclerview
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(new StickyFooterItemDecoration());

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The listener is set before initialize so the first emitted question reaches this
        // fragment rather than the presenter's no-op fallback.
        getPresenter().setListener(this);
        getPresenter().initialize();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null
                && activity instanceof SurveyNavigationView) {

            // Only hosts implementing SurveyNavigationView are passed on; otherwise the presenter
            // keeps a null navigation view.
            getPresenter().setNavigationView((SurveyNavigationView) getActivity());
        }
    }

    @Override
    public void showQuestion(DomainQuestionViewModel question, SurveyNavigationView navigationView) {

        // The previous adapter is released before the new one is built, so only one question
        // adapter is live.
        this.destroyRecyclerViewAdapter();
        BaseQuestionAdapter adapter = QuestionRouter.createRecyclerViewAdapter(question, navigationView, getContext());

        this.recyclerView.setAdapter(adapter);
        adapter.setValidationErrorListener((OnValidationErrorListener) this);

        if (adapter instanceof ImageUploadQuestionAdapter) {
            ImageUploadQuestionAdapter imageUploadQuestionAdapter = (ImageUploadQuestionAdapter) adapter;

            // Lets the adapter call back into openGalleryActivity, openCameraActivity or
            // openVideoCameraActivity.
            imageUploadQuestionAdapter.setMediaView(this);

            // A result delivered before resuming sets the loaded flag, so this question shows the
            // new file or video URI instead of the media persisted earlier.
            if (mediaObtainerDispatcher != null && mediaObtainerDispatcher.hasLoadedImageFile() == true) {

                imageUploadQuestionAdapter.setMediaUrlString(mediaObtainerDispatcher.getImageFileAbsolutePath());
                imageUploadQuestionAdapter.setShouldLoadPersistedMedia(false);
            }
        }

        adapter.initialize();
    }

    @Override
    public void onDetach() {

        super.onDetach();
        this.destroyRecyclerViewAdapter();
    }

    private void destroyRecyclerViewAdapter() {

        // A missing adapter or one that is not a BaseQuestionAdapter is left in place; a
        // BaseQuestionAdapter is detached before its onDestroy runs.
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if(adapter instanceof BaseQuestionAdapter) {

            this.recyclerView.setAdapter(null);
            ((BaseQuestionAdapter)adapter).onDestroy();
        }
    }

    @Override
    public void showError(String value) {

        Snackbar snack = Snackbar.make(recyclerView,
                value, Snackbar.LENGTH_SHORT);
        View snackbarView = snack.getView();
        TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(Color.WHITE);

        snack.show();
    }

    @Override
    public void openGalleryActivity() {

        // A fresh dispatcher replaces the previous one. For example, after switching from camera
        // (101) to gallery (100), a late camera result carrying 101 is ignored.
        this.mediaObtainerDispatcher = new GalleryPhotoObtainerDispatcher();
        this.mediaObtainerDispatcher.dispatchIntent(this);
    }

    @Override
    public void openCameraActivity() {

        this.mediaObtainerDispatcher = new CameraPhotoObtainerDispatcher();

        QuestionLoaderFragment callingFragment = this;

        // Unsubscribes any earlier location subscription before the new one is added.
        subscriptions.clear();
        // Updates keep arriving while the camera app is open. They stop when a photo result
        // arrives, when the camera is opened again or when the fragment is destroyed.
        subscriptions.add(
                PelviRiaApplication.getInjector().
                        getDependency(LocationService.class).
                        getUpdatedLocation().
                        subscribe(
                                new Subscriber<AppLocation>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                        // Location failures are only logged; the photo is still
                                        // taken with whatever coordinates were already stored.
                                        CrashlyticsExceptionLogger.getInstance().logException(e);
                                    }

                                    @Override
                                    public void onNext(AppLocation appLocation) {

                                        latitude = appLocation.getLatitude();
                                        longitude = appLocation.getLongitude();
                                    }
                                }
                        )
        );

        // The camera is launched immediately, without waiting for a first location fix.
        this.mediaObtainerDispatcher.dispatchIntent(callingFragment);
    }

    @Override
    public void openVideoCameraActivity() {
        this.mediaObtainerDispatcher = new CameraVideoObtainerDispatcher();

        QuestionLoaderFragment callingFragment = this;
        this.mediaObtainerDispatcher.dispatchIntent(callingFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result counts only if it carries RESULT_OK and the current dispatcher's request code
        // (100 gallery, 101 photo, 102 video); cancelled results change nothing.
        if( this.mediaObtainerDispatcher != null &&
                requestCode == this.mediaObtainerDispatcher.getRequestCode() &&
                resultCode == Activity.RESULT_OK) {

            // Marked loaded for every media type first; the video branch resets the flag when no
            // URI comes back.
            this.mediaObtainerDispatcher.setImageFileLoaded(true);

            if (this.mediaObtainerDispatcher instanceof GalleryPhotoObtainerDispatcher) {

                Uri fullPhotoUri = data.getData();

                GalleryPhotoObtainerDispatcher galleryPhotoObtainerDispatcher = (GalleryPhotoObtainerDispatcher)this.mediaObtainerDispatcher;

                try {
                    // Copies the picked image into a file this app owns; an IOException is logged
                    // and the loaded flag stays set.
                    galleryPhotoObtainerDispatcher.saveToPelviRiaAlbum(this, fullPhotoUri);
                } catch (IOException e) {
                    ExceptionLogger.getInstance().logException(e);
                }
            }
            else if (this.mediaObtainerDispatcher instanceof CameraPhotoObtainerDispatcher) {

                CameraPhotoObtainerDispatcher cameraPhotoObtainerDispatcher = (CameraPhotoObtainerDispatcher)this.mediaObtainerDispatcher;
                // Runs before saveImageToGallery, which copies the GPS and orientation tags from
                // this same file into the gallery copy.
                cameraPhotoObtainerDispatcher.tagFileWithEXIFInfo(latitude, longitude, cameraPhotoObtainerDispatcher.getImageFile());
                subscriptions.clear();

                try {
                    cameraPhotoObtainerDispatcher.saveImageToGallery(this.getContext());
                } catch (IOException e) {
                    ExceptionLogger.getInstance().logException(e);
                }
            }
            else if (this.mediaObtainerDispatcher instanceof CameraVideoObtainerDispatcher){
                CameraVideoObtainerDispatcher cameraVideoObtainerDispatcher = (CameraVideoObtainerDispatcher)this.mediaObtainerDispatcher;

                // The recorder hands the video's URI back in the result intent, and its string
                // form becomes the stored path.
                Uri videoURI = data != null ? data.getData() : null;

                if (videoURI != null)
                {
                    cameraVideoObtainerDispatcher.setImageFileLoaded(true);
                    cameraVideoObtainerDispatcher.setVideoPath(videoURI.toString());
                }
                else {
                    cameraVideoObtainerDispatcher.setImageFileLoaded(false);
                    if(Utility.isAndroid9MotorolaDevice()) {
                        // Motorola devices on Android 9 may not return the recorded video URI
                        showErrorExplanation(getString(R.string.motorola_android_9_get_video_path_error_title), getString(R.string.motorola_android_9_get_video_path_error));
                        return;
                    }

                    // The first failure shows the plain explanation; after a Try again it switches
                    // to the second-time text.
                    if (!alreadyTriedTOGetVideoURI){
                        showErrorExplanation(getString(R.string.question_loader_fail_to_get_video_URI_title), getString(R.string.question_loader_fail_to_get_video_URI));
                    }
                    else{
                        showErrorExplanation(getString(R.string.question_loader_fail_to_get_video_URI_title), getString(R.string.question_loader_fail_to_get_video_URI_second_time));
                    }
                }
            }
        }
    }

    private void showErrorExplanation(String title, String explanation) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext());
        builder.setTitle(title)
                .setMessage(explanation)
                .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Set before relaunching so that a second failure picks the second-time
                        // message.
                        alreadyTriedTOGetVideoURI = true;
                        openVideoCameraActivity();
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.create().show();
    }

    public void onModalQuestionDismissed() {
        // Re-runs initialize on the current question adapter once a modal question closes; other
        // adapter types are ignored.
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if(adapter instanceof BaseQuestionAdapter)
            ((BaseQuestionAdapter) adapter).initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Subclasses may return another layout, which must still contain
     * fragment_questionloader_recyclerview for onCreateView to find.
     */
    protected int getQuestionLoaderLayout() {
        return R.layout.fragment_questionloader;
    }
}
