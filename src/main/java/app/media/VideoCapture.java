/*
 * Starts the system video recorder with request code 102 and a duration limit taken from remote
 * config. The fragment then stores the returned URI text with setFilePath and marks the capture
 * ready. Unlike CaptureHandler, isReady here depends only on the flag.
 */
package app.media;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import app.di2.InjectorImpl;
import app.di3.NetworkModule;
import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

public class VideoCapture implements CaptureStrategy {
    public final int requestCode = 102;
    public RemoteConfig remoteConfig;
    public String filePath;
    public boolean ready = false;

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void launch(Fragment fragment) {

        // remoteConfig is injected on every launch, before it is read for the duration limit.
        InjectorImpl.builder()
                .networkModule(new NetworkModule())
                .build()
                .inject(this);

        Intent camera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The config value is a Long in seconds and is narrowed to int for the extra.
        camera.putExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT,
                (int) remoteConfig.getLong("video_recording_max_seconds").longValue());
        // Without a camera feature nothing starts and no result comes back, so the capture stays
        // not ready; the config is still injected and read before this check.
        if (fragment.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            fragment.startActivityForResult(camera, getRequestCode());
        }
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void setReady(boolean isReady) {
        ready = isReady;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
