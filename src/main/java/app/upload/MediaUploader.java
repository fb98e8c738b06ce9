/*
 * Stores a survey video answer and registers it. The video is copied to a local media folder
 * through the Downloader; then it and a PNG thumbnail from its middle frame are uploaded to
 * Firebase Storage, and their download URLs are sent to the survey API. uploadMedia returns one
 * SubmissionEvent stream in that order: rounded download progress, upload percentages, then a
 * MediaResult with the new media id. A single DownloadRequest carries the file path from the
 * download step to the upload step. The upload step blocks on Tasks.await, so it must be
 * subscribed off the main thread.
 */
package app.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.requests.SubmitMediaRequest;
import com.pelviria.domain.networking.survey.responses.SubmitMediaResponse;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import app.download.DownloadRequest;
import app.download.Downloader;
import app.media.MediaUploadApi;
import app.provider.ServiceLocator;
import com.pelviria.domain.utils.ThreadInterruptSubscription;
import qr.visit.FlagCountResult;
import qr.visit.IntLongResult;
import qr.visit.MediaResult;
import qr.visit.SubmissionEvent;

import rx.Observable;
import rx.Subscriber;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class MediaUploader implements MediaUploadApi {

    public final SurveyApiService surveyApi;
    public final Context context;
    /**
     * Storage folders for videos and thumbnails; uploadMedia appends the survey context id,
     * question id and file name.
     */
    public final String responseDirectory = "/uploads/videos/responses/";
    public final String thumbnailDirectory = "/uploads/videos/thumbnails/";
    /**
     * Subfolder under the app's external Movies folder used for local copies; cleanup empties it.
     */
    public final String rootFolder = "/ExampleApp";

    public MediaUploader(SurveyApiService surveyApi, Context context) {
        this.surveyApi = surveyApi;
        this.context = context;
    }

    /**
     * Static forwarders to instance methods, called from the anonymous classes in uploadMedia and
     * uploadVideoAndThumbnail.
     */
    public static Action1<SubmissionEvent> createRetryCallback(MediaUploader uploader, DownloadRequest downloadRequest) {
        return uploader.buildRetryCallback(downloadRequest);
    }

    public static Observable<SubmissionEvent> observeDownload(MediaUploader uploader, DownloadRequest downloadRequest) {
        return uploader.observeDownloadProgress(downloadRequest);
    }

    public static Context getContext(MediaUploader uploader) {
        return uploader.context;
    }

    public static boolean startVideoUpload(
            MediaUploader mediaUploader,
            Subscriber<? super SubmissionEvent> subscriber,
            StorageReference videoRef,
            Uri videoUri,
            StorageReference thumbnailRef) {

        return mediaUploader.uploadVideo(subscriber, videoRef, videoUri, thumbnailRef);
    }

    public static UploadUrls awaitUploadUrls(
            MediaUploader mediaUploader,
            Subscriber<? super SubmissionEvent> subscriber,
            StorageReference videoRef,
            StorageReference thumbnailRef) {

        return mediaUploader.awaitUploads(subscriber, videoRef, thumbnailRef);
    }

    public static void submitMediaAndNotify(
            MediaUploader mediaUploader,
            Subscriber<? super SubmissionEvent> subscriber,
            UploadUrls uploadUrls,
            String token,
            long surveyContextId,
            long questionId) {

        mediaUploader.sendMediaSubmission(subscriber, uploadUrls, token, surveyContextId, questionId);
    }

    @Override
    public Observable<SubmissionEvent> uploadMedia(String token, final long surveyContextId, final long questionId, String videoUrl) {

      // Looks up the MIME type of a content URI and maps it to an extension, for example video/mp4
      // to mp4.
      String fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(Uri.parse(videoUrl)));
      // A plain file path has no content type; its name gives the extension then.
      if (fileExtension == null) {
          String videoName = new File(videoUrl).getName();
          // From clip.mov this gives mov; a name with no dot gives the whole name, since
          // lastIndexOf returns -1.
          fileExtension = videoName.substring(videoName.lastIndexOf('.') + 1);
      }
      // A random name keeps repeated uploads for the same question from overwriting each other.
      String fileName = UUID.randomUUID().toString() + "." + fileExtension;
      // For survey context 7, question 42 and name abc.mp4 this is
      // /uploads/videos/responses/7/42/abc.mp4; the thumbnail uses abc.mp4.png under the
      // thumbnails folder.
      String videoPath = responseDirectory + surveyContextId + '/' + questionId + '/'+ fileName;
      String thumbnailPath  = thumbnailDirectory + surveyContextId + '/' + questionId + '/'+ fileName + ".png";

      FirebaseStorage storage = FirebaseStorage.getInstance();
      // Uploads stop retrying after 15,000 ms, that is 15 seconds. The setting is on the default
      // storage instance, so other uploads through it are affected too.
      storage.setMaxUploadRetryTimeMillis(15000);

      StorageReference videoRef = storage.getReference().child(videoPath);
      StorageReference thumbnailRef = storage.getReference().child(thumbnailPath);

      // Built with the source URL. The zip below fills in its target path, and the retry callback
      // may reset that path before the upload reads it.
      final DownloadRequest downloadRequest = new DownloadRequest(videoUrl, "");
      // Download progress is emitted first, then the upload of video and thumbnail.
      return Observable.concat(
              Observable.zip(getLocalPath(fileName),
              Observable.just(downloadRequest),
              new Func2<String, DownloadRequest, DownloadRequest>() {
            @Override
            public DownloadRequest call(String outputFile, DownloadRequest request) {
                // Points the download at a file in the media folder; getLocalPath created that
                // folder when uploadMedia built the chain.
                request.setTargetPath(outputFile);
                return request;
            }
        }).flatMap(new Func1<DownloadRequest, Observable<? extends SubmissionEvent>>() {
            @Override
            public Observable<? extends SubmissionEvent> call(DownloadRequest downloadRequest) {
                // The retry callback also sees each progress event and can switch the target back
                // to the source.
                return MediaUploader.observeDownload(MediaUploader.this, downloadRequest)
                  .doOnNext(MediaUploader.createRetryCallback(MediaUploader.this, downloadRequest));
            }
        }),
        uploadVideoAndThumbnail(token, surveyContextId, questionId, videoRef, thumbnailRef, downloadRequest)
                .doAfterTerminate(createCleanupAction()));
    }

    public final Observable<SubmissionEvent> observeDownloadProgress(DownloadRequest downloadRequest) {
        // The Downloader comes from the service locator. Each Float progress becomes an
        // IntLongResult rounded to the nearest int, so 42.6 becomes 43.
        return ServiceLocator.requireInstance()
                .get(Downloader.class)
                    .download(downloadRequest)
                    .flatMap(new Func1<Float, Observable<SubmissionEvent>>() {
                        @Override
                        public Observable<SubmissionEvent> call(Float progress) {
                            IntLongResult event = new IntLongResult();
                            event.setProgress(Math.round(progress));
                            return Observable.just(event);
                        }
                    });
    }

    public final File getMediaDirectory(){
        // Creates the folder when it is absent.
        File storage = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES + rootFolder);
        if(!storage.exists()){
            storage.mkdirs();
        }
        return storage;
    }

    public final Action0 createCleanupAction() {
        return new Action0() {
            @Override
            public void call() {
                // Runs through doAfterTerminate once the upload stream completes or fails,
                // deleting each entry of the media folder, including the downloaded copy.
                // listFiles gives null when the folder is missing or unreadable.
                File file = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES + rootFolder);
                File[] files = file.listFiles();
                if(files == null){
                    return;
                }
                for(File data : files){
                    data.delete();
                }
            }
        };
    }

    public final byte[] compressToPng(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    public final Observable<String> getLocalPath(String fileName){
        // Creates the media folder as a side effect at call time, not at subscription.
        File directory = getMediaDirectory();
        String outputFile = directory.getAbsolutePath() + "/" +fileName;
        return Observable.just(outputFile);
    }

    /**
     * Called after both uploads have finished; it blocks again until both download URLs are known.
     */
    public final UploadUrls awaitUploads(
            Subscriber<? super SubmissionEvent> subscriber,
            StorageReference videoRef,
            StorageReference thumbnailRef) {

        Task<Uri> videoDownloadUrl = videoRef.getDownloadUrl();
        Task<Uri> thumbnailDownloadUrl = thumbnailRef.getDownloadUrl();
        // The two URL requests run in parallel; whenAll fails if either one fails.
        Task<Void> uploadTask = Tasks.whenAll(videoDownloadUrl, thumbnailDownloadUrl);

        try {
            Tasks.await(uploadTask);
        } catch (ExecutionException | InterruptedException ex) {
            subscriber.onError(ex);
            return null;
        }

        // Both tasks succeeded by this point, so getResult returns their URIs.
        String mediaUrl = videoDownloadUrl.getResult().toString();
        String thumbnailUrl = thumbnailDownloadUrl.getResult().toString();
        return new UploadUrls(mediaUrl, thumbnailUrl);
    }

    /**
     * Opens the local file and asks for the sync frame nearest to the middle of the video. The
     * duration is in milliseconds and the frame time in microseconds.
     */
    public final Bitmap extractVideoFrame(Uri videoUri) {
        String videoPath = videoUri.getPath();
        File videoFile = new File(videoPath);
        String inputPath = videoFile.getAbsolutePath();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inputPath);

            long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // A duration of 10,000 ms gives 10,000 × 1000 / 2 = 5,000,000 µs, the 5-second mark.
            long frameTimeUs = duration * 1000 / 2;

            return retriever.getFrameAtTime(frameTimeUs,  MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                // Exceptions from release are swallowed so they do not replace the returned frame
                // or the original error.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Changes the shared request, so the upload that follows reads the source URL instead of the
     * local path.
     */
    public final Action1<SubmissionEvent> buildRetryCallback(final DownloadRequest downloadRequest) {
        return new Action1<SubmissionEvent>() {
            @Override
            public void call(SubmissionEvent progress) {
                // A negative progress means the download failed; fall back to the source.
                if(progress.getPosition() < 0){
                    downloadRequest.setTargetPath(downloadRequest.getSourceUrl());
                }
            }
        };
    }

    public final Observable<SubmissionEvent> uploadVideoAndThumbnail(
            final String token,
            final long surveyContextId,
            final long questionId,
            final StorageReference videoRef,
            final StorageReference thumbnailRef,
            final DownloadRequest downloadRequest) {

        return Observable.create(new Observable.OnSubscribe<SubmissionEvent>() {
            @Override
            public void call(Subscriber<? super SubmissionEvent> subscriber) {
                // Read at subscription, which concat delays until the download stream has
                // completed, so the path reflects any fallback set by the retry callback.
                Uri videoUri = Uri.fromFile(new File(downloadRequest.getTargetPath()));
                subscriber.add(new ThreadInterruptSubscription(Thread.currentThread()));

                // False means the error was already sent to the subscriber, so this only stops.
                if (!MediaUploader.startVideoUpload(MediaUploader.this, subscriber, videoRef, videoUri, thumbnailRef)) {
                    return;
                }
                UploadUrls uploadUrls = MediaUploader.awaitUploadUrls(MediaUploader.this, subscriber, videoRef, thumbnailRef);
                // Null likewise means the error was already reported.
                if (uploadUrls == null) {
                    return;
                }
                // Completion reaches the subscriber only here, after the API has returned its
                // response.
                MediaUploader.submitMediaAndNotify(MediaUploader.this, subscriber, uploadUrls, token, surveyContextId, questionId);
            }
        });
    }

    public final Observable<SubmissionEvent>  submitMediaRequest(
            String token,
            long surveyContextId,
            long questionId,
            UploadUrls uploadUrls){

        SubmitMediaRequest request = new SubmitMediaRequest();
        // Both URLs are the storage download URLs, not the storage paths.
        request.MediaUrl = uploadUrls.mediaUrl;
        request.QuestionId = questionId;
        request.SurveyContextId = surveyContextId;
        request.Token = token;
        request.ThumbnailUrl = uploadUrls.thumbnailUrl;

        return surveyApi.submitMedia(request).map(new Func1<SubmitMediaResponse, SubmissionEvent>() {
            @Override
            public SubmissionEvent call(SubmitMediaResponse res) {
                // The server's MediaId becomes the last event of the stream.
                return new MediaResult(res.MediaId);
            }
        });
    }

    /**
     * Forwards the error, completion and each event of the submission one to one to subscriber.
     */
    public final void sendMediaSubmission(
            final Subscriber<? super SubmissionEvent> subscriber,
            UploadUrls uploadUrls,
            String token,
            long surveyContextId,
            long questionId) {

        submitMediaRequest(token, surveyContextId, questionId, uploadUrls)
                .subscribe(new Subscriber<SubmissionEvent>() {
                    @Override
                    public void onError(Throwable error) {
                        subscriber.onError(error);
                    }
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onNext(SubmissionEvent event) {
                        subscriber.onNext(event);
                    }
        });
    }

    /**
     * Starts the video upload, uploads a PNG thumbnail taken from one frame, and blocks until both
     * finish. Returns false when either failed or the wait was interrupted; the error is reported.
     */
    public final boolean uploadVideo(final Subscriber<? super SubmissionEvent> subscriber, StorageReference videoRef, Uri videoUri, StorageReference thumbnailRef) {
        // putFile starts the upload at once; the progress and failure listeners attach to the
        // running task.
        UploadTask videoUploadTask = videoRef.putFile(videoUri);
        videoUploadTask.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onProgress(UploadTask.TaskSnapshot progress) {
                // Percentage of bytes sent: 2,500,000 of 10,000,000 gives 25.0, cast down to 25.
                double currentProgress = 100.0 * progress.getBytesTransferred() / progress.getTotalByteCount();
                FlagCountResult event = new FlagCountResult();
                event.setCount((int) currentProgress);
                subscriber.onNext(event);
            }
        });

        videoUploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                subscriber.onError(exception);
            }
        });

        // The frame is extracted and compressed on the calling thread while the video upload runs.
        Bitmap videoThumbnail = extractVideoFrame(videoUri);
        byte[] videoThumbnailBytes = compressToPng(videoThumbnail);
        UploadTask thumbnailUploadTask = thumbnailRef.putBytes(videoThumbnailBytes);
        thumbnailUploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                subscriber.onError(exception);
            }
        });

        // Blocks until both tasks finish. Failures also reach subscriber through the listeners above.
        Task<Void> uploadTask = Tasks.whenAll(videoUploadTask, thumbnailUploadTask);
        try {
            Tasks.await(uploadTask);
        } catch (ExecutionException | InterruptedException ex) {
            subscriber.onError(ex);
            return false;
        }
        return true;
    }

    /**
     * Pair of download URLs returned by awaitUploads and read by submitMediaRequest.
     */
    public class UploadUrls {

        public String mediaUrl;
        public String thumbnailUrl;

        public UploadUrls(String mediaUrl, String thumbnailUrl) {
            this.mediaUrl = mediaUrl;
            this.thumbnailUrl = thumbnailUrl;
        }

    }

}
