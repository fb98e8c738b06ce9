/*
 * Compresses a video into a temporary file beside the destination and then renames it to a
 * "comp_"-prefixed final name, streaming percentages as it goes. A subscription first checks
 * whether that final file already exists and, if so, completes at once after pointing the input's
 * destination path at it. Otherwise the work runs on a new thread that the subscribing thread
 * joins, so subscribing blocks until compression ends. The input's destination path is changed in
 * place, which lets the caller read the final path after completion.
 */
package com.pelviria.domain.usecases.media;

import com.pelviria.domain.medias.CompressProgressListener;
import com.pelviria.domain.medias.VideoController;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.media.exceptions.CouldntRenameCompressedTempFileException;
import com.pelviria.domain.utils.ThreadInterruptSubscription;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class CompressVideoUseCaseImpl implements CompressVideoUseCase {

    private VideoController videoController;
    private ExecutionSchedulersRx2 schedulers;

    public CompressVideoUseCaseImpl(VideoController videoController,
                                    ExecutionSchedulersRx2 schedulers) {
        this.videoController = videoController;
        this.schedulers = schedulers;
    }

    @Override
    public Observable<Float> execute(final CompressVideoInput input) {
        return Observable.create(new Observable.OnSubscribe<Float>() {
            @Override
            public void call(Subscriber<? super Float> subscriber) {

                // A reused file gives no progress values, only onCompleted, and the input already
                // holds the final path when that happens.
                if (compressedFileExists(input)) {
                    subscriber.onCompleted();
                } else {
                    runThread(subscriber);
                }
            }

            // The thread is added to the subscriber through ThreadInterruptSubscription before it
            // starts. The join makes the subscribing thread wait until the runnable has finished,
            // and if that wait is interrupted, the InterruptedException is passed to onError.
            private void runThread(Subscriber<? super Float> subscriber) {
                Thread thread = new Thread(new CompressVideoRunnable(input, subscriber));
                subscriber.add(new ThreadInterruptSubscription(thread));
                thread.start();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    private boolean compressedFileExists(CompressVideoInput input) {
        String finalPath = createFinalName(input.getDestinationPath());
        if (new File(finalPath).exists()) {
            input.setDestinationPath(finalPath);
            return true;
        }
        return false;
    }

    /**
     * Inserts "comp_" in front of the file name after the last '/', so "/data/v/clip.mp4" becomes
     * "/data/v/comp_clip.mp4". A path with no '/' gives index -1, and substring(0, -1) then throws
     * StringIndexOutOfBoundsException.
     */
    private String createFinalName(String originalPath) {
        final int index = originalPath.lastIndexOf("/");
        return originalPath.substring(0, index) + "/comp_" +
                originalPath.substring(index + 1);
    }

    /**
     * Same split as createFinalName but with "temp_", so "/data/v/clip.mp4" becomes
     * "/data/v/temp_clip.mp4". It needs a '/' in the path as well.
     */
    private String createTempName(String originalPath) {
        final int index = originalPath.lastIndexOf("/");
        return originalPath.substring(0, index) + "/temp_" +
                originalPath.substring(index + 1);
    }

    /**
     * Runs one compression on its own thread and sends progress, completion or error to the
     * subscriber from that thread.
     */
    private class CompressVideoRunnable implements Runnable {

        private CompressVideoInput input;
        private Subscriber<? super Float> subscriber;

        public CompressVideoRunnable(CompressVideoInput input,
                                     Subscriber<? super Float> subscriber) {
            this.input = input;
            this.subscriber = subscriber;
        }

        @Override
        public void run() {
            String sourcePath = input.getSourcePath();
            String tempDestination = createTempName(input.getDestinationPath());
            // Each percent the controller reports becomes an onNext on the compression thread.
            CompressProgressListener progressListener = new CompressProgressListener() {
                @Override
                public void onProgress(float percent) {
                    subscriber.onNext(percent);
                }
            };

            // Removes any temp file left from an earlier run before the controller writes to that
            // path.
            deleteFileIfExists(tempDestination);

            VideoCompressResult result = videoController.compressVideo(sourcePath,
                    tempDestination, progressListener);

            // On success the temp file is renamed to the final name, and the input's destination
            // is updated before onCompleted so subscribers see the new path. If the rename fails,
            // the stream ends with CouldntRenameCompressedTempFileException and the destination is
            // left unchanged.
            if (result.isSucceeded()) {
                File compressedFile = new File(tempDestination);
                String finalName = createFinalName(input.getDestinationPath());
                if (compressedFile.renameTo(new File(finalName)))
                {
                    input.setDestinationPath(finalName);
                    subscriber.onCompleted();
                }
                else
                    subscriber.onError(new CouldntRenameCompressedTempFileException());
            } else {
                // A failed compression passes the exception carried by the result to onError.
                subscriber.onError(result.getException());
            }
        }

        private void deleteFileIfExists(String path) {
            File file = new File(path);
            if (file.exists())
                file.delete();
        }
    }
}
