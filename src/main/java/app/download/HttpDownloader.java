/*
 * Downloads a URL to a local file on a worker thread and reports progress through an Observable.
 * On subscription it first looks for an already-completed copy, named with a comp_ prefix beside
 * the target, and completes at once if it finds one. Otherwise a DownloadTask writes into a
 * temp_-prefixed file, forwards progress values, then renames the temp file to the comp_ name. In
 * both success paths the request's target path is rewritten to the completed file, so callers read
 * the final location from the request after completion.
 */
package app.download;

import java.io.File;

import com.pelviria.domain.utils.ThreadInterruptSubscription;
import scheduling.AppConfig;
import exceptions.FileMoveException;
import network.HttpClient;
import network.ProgressListener;
import rx.Observable;
import rx.Subscriber;

public class HttpDownloader implements NetworkDownloader {

    public final HttpClient client;

    public HttpDownloader(HttpClient client, final AppConfig config) {
        this.client = client;
    }

    @Override
    public Observable<Float> download(final DownloadRequest request) {
        return Observable.create(new Observable.OnSubscribe<Float>() {
            @Override
            public void call(final Subscriber<? super Float> subscriber) {
                // A completed copy ends the stream with no progress values, and useCompletedFile
                // has already pointed the request at that copy.
                if (useCompletedFile(request)) {
                    subscriber.onCompleted();
                } else {
                    startDownload(subscriber);
                }
            }

            public final void startDownload(final Subscriber<? super Float> subscriber) {
                Thread thread = new Thread(new DownloadTask(request, subscriber));

                // Registered on the subscriber before the thread starts, so the subscription holds
                // the thread for its whole run.
                subscriber.add(new ThreadInterruptSubscription(thread));

                thread.start();

                try {
                    // join blocks the subscribing thread until the task finishes, so subscribe
                    // does not return before the download ends; an interrupt during the wait is
                    // reported as onError.
                    thread.join();
                } catch (InterruptedException exception) {
                    subscriber.onError(exception);
                }
            }
        });
    }

    public final boolean useCompletedFile(DownloadRequest request) {
        final String targetPath = toCompletedPath(request.getTargetPath());

        File target = new File(targetPath);

        if (target.exists()) {
            request.setTargetPath(targetPath);

            return true;
        }

        return false;
    }

    /**
     * Example: "/data/a.mp3" gives offset 5 and returns "/data/comp_a.mp3". The path must contain
     * "/", because lastIndexOf otherwise returns -1 and substring(0, -1) throws.
     */
    public final String toCompletedPath(String from) {
        int offset = from.lastIndexOf("/");

        return from.substring(0, offset) + "/comp_" + from.substring(offset + 1);
    }

    /**
     * Uses the same split as toCompletedPath but adds a temp_ prefix, so "/data/a.mp3" becomes
     * "/data/temp_a.mp3".
     */
    public final String toTempPath(String from) {
        int offset = from.lastIndexOf("/");

        return from.substring(0, offset) + "/temp_" + from.substring(offset + 1);
    }

    /**
     * Runs on the worker thread and emits the progress values and the final completion or error of
     * a real download.
     */
    public class DownloadTask implements Runnable {

        public final DownloadRequest request;
        public final Subscriber<? super Float> emitter;

        public DownloadTask(DownloadRequest request, Subscriber<? super Float> emitter) {
            this.request = request;
            this.emitter = emitter;
        }

        public final void deleteIfExists(String path) {
            File file = new File(path);

            if (file.exists()) {
                file.delete();
            }
        }

        @Override
        public void run() {
            final String url = request.getSourceUrl();
            // Built from the original target path, which useCompletedFile left unchanged because
            // no completed file existed.
            final String destinationTempPath = toTempPath(request.getTargetPath());

            ProgressListener listener = new ProgressListener() {
                @Override
                public void onProgress(float progress) {
                    emitter.onNext(progress);
                }
            };

            // Removes a temp file left by an earlier attempt so that the client writes into a
            // fresh file.
            deleteIfExists(destinationTempPath);

            // The returned result decides the outcome, while progress reaches the subscriber only
            // through the listener.
            DownloadResult result = client.download(url, destinationTempPath, listener);

            if (result.isSuccess()) {
                File tempFile = new File(destinationTempPath);

                String targetPath = toCompletedPath(request.getTargetPath());

                File completedFile = new File(targetPath);

                // The rename moves the temp file onto the comp_ name. A false return becomes a
                // FileMoveException, and the request keeps its old path.
                if (tempFile.renameTo(completedFile)) {
                    request.setTargetPath(targetPath);

                    emitter.onCompleted();
                } else {
                    emitter.onError(new FileMoveException());
                }
            } else {
                // The client's own exception is passed on unchanged.
                emitter.onError(result.getError());
            }
        }
    }
}
