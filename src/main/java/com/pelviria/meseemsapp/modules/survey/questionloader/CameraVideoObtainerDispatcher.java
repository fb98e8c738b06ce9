/*
 * Starts the system video recorder for a survey answer and records the outcome for the hosting
 * fragment. The recording length is capped by a value read from remote configuration.
 * dispatchIntent injects dependencies and launches the intent under request code 102. The fragment
 * later writes the loaded flag and the recorded video's URI string back through the setters, and
 * the getters report them.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.pelviria.meseemsapp.di.AppConfigModule;
import com.pelviria.meseemsapp.modules.survey.questionloader.di.DaggerCameraVideoObtainerDispatcherComponent;
import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

import javax.inject.Inject;

public class CameraVideoObtainerDispatcher implements MediaObtainerDispatcher  {

    private boolean imageFileLoaded = false;
    private String videoPath;

    @Inject
    RemoteConfig remoteConfig;

    private final int REQUEST_CODE = 102;

    @Override
    public void dispatchIntent(Fragment hostFragment) {

        // A new component is built and injects remoteConfig on every dispatch. remoteConfig is set
        // only here, so it is null before the first dispatchIntent call.
        DaggerCameraVideoObtainerDispatcherComponent.builder()
                .appConfigModule(new AppConfigModule())
                .build()
                .inject(this);

        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The remote limit is read as a Long and narrowed to int seconds, the type
        // EXTRA_DURATION_LIMIT expects; values past Integer.MAX_VALUE wrap.
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int)remoteConfig.getLong("video_recording_max_seconds").longValue());

        if (hostFragment.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            hostFragment.startActivityForResult(takeVideoIntent, getRequestCode());
        }
    }

    @Override
    public int getRequestCode() {
        return REQUEST_CODE;
    }

    @Override
    public boolean hasLoadedImageFile() {
        return imageFileLoaded;
    }

    @Override
    public void setImageFileLoaded(boolean loaded) {
        this.imageFileLoaded = loaded;
    }

    /**
     * Returns whatever setVideoPath last stored, which the fragment sets to a content URI string
     * rather than a file-system path.
     */
    @Override
    public String getImageFileAbsolutePath() {
        return this.videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
