/*
 * Submits a video answer. The video may first be compressed into an app-specific temp folder; then
 * the video and a PNG thumbnail frame are uploaded to Firebase Storage, and their download URLs
 * are posted to the survey API. submit concatenates two streams, so compression progress
 * notifications come first. Upload progress follows, and the stream ends with a completion
 * notification carrying the server's media id. Both stages share one CompressVideoInput, whose
 * destination is set before compression and may be pointed back at the source afterwards. The
 * upload stage blocks on Play services tasks, and once it completes, the temp folder is emptied.
 */
package com.pelviria.library.services.answersubmission;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.pelviria.domain.medias.VideoSubmitterJob;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.requests.SubmitMediaRequest;
import com.pelviria.domain.networking.survey.responses.SubmitMediaResponse;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.VideoPreparationProgressNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioCompletedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioProgressNotification;
import com.pelviria.domain.usecases.media.CompressVideoIfNeededUseCase;
import com.pelviria.domain.usecases.media.CompressVideoInput;
import com.pelviria.domain.utils.ThreadInterruptSubscription;
import com.pelviria.library.injection.Injector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class VideoSubmitterJobImpl implements VideoSubmitterJob
{
	/**
	 * Objects go under <folder><surveyContextId>/<questionId>/, e.g.
	 * "/uploads/videos/responses/7/12/<uuid>.mp4", with the thumbnail at the same name plus ".png"
	 * under the thumbnails folder.
	 */
	private final String UPLOAD_VIDEO_PATH = "/uploads/videos/responses/";
	private final String UPLOAD_THUMBNAIL_PATH = "/uploads/videos/thumbnails/";

	private final SurveyApiService surveyApiService;
	private final Context context;
	/**
	 * Subfolder of the app's external Movies directory that holds compressed copies;
	 * deleteTempFiles clears every file in it after an upload completes.
	 */
	private final String ALBUM_DIRECTORY = "/PelviRia";

	public VideoSubmitterJobImpl(SurveyApiService surveyApiService, Context context)
	{
		this.surveyApiService = surveyApiService;
		this.context = context;
	}

	@Override
	public Observable<AnswerSubmissionNotification> submit(final String token, long surveyContextId, final long questionId,
	                                                       final String videoPath)
	{
		// Takes the extension from the content type the ContentResolver reports for the path, e.g.
		// "video/mp4" gives "mp4".
		String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(Uri.parse(videoPath)));
		// A plain file path has no content type; its name gives the extension then.
		if (extension == null)
		{
			String videoName = new File(videoPath).getName();
			// With no dot, lastIndexOf gives -1, so the whole name becomes the extension;
			// "clip.mov" gives "mov".
			extension = videoName.substring(videoName.lastIndexOf('.') + 1);
		}
		// A random UUID name keeps storage objects and temp files apart across submissions for the
		// same survey context and question.
		final String fileName = UUID.randomUUID().toString() + "." + extension;
		final String videoDestinationPath = UPLOAD_VIDEO_PATH + surveyContextId + "/" + questionId + "/" + fileName;
		final String thumbnailDestinationPath = UPLOAD_THUMBNAIL_PATH + surveyContextId + "/" + questionId + "/" + fileName + ".png";
		FirebaseStorage storage = FirebaseStorage.getInstance();
		// Caps Firebase's retrying of a failed upload at 15 seconds; the setting is on the shared
		// default instance, so other uploads through it get it too.
		storage.setMaxUploadRetryTimeMillis(15000);
		final StorageReference videoReference = storage.getReference().child(videoDestinationPath);
		final StorageReference thumbnailReference = storage.getReference().child(thumbnailDestinationPath);
		// This one object is shared by the compression and upload stages. Its destination starts
		// empty, is filled in by the zip below, and may later be set to the source path.
		final CompressVideoInput compressVideoInput = new CompressVideoInput(videoPath, "");
		// Called eagerly, so the temp directory is created when submit runs, not when the result
		// is subscribed.
		Observable<String> fileNameObservable = getNewFileName(fileName);
		Observable<CompressVideoInput> compressVideoInputObservable = Observable.just(compressVideoInput);

		// Sets the compression target to the temp album folder plus the UUID name, e.g.
		// ".../Movies/PelviRia/u.mp4".
		Observable<CompressVideoInput> compressVideoInputWithDestinationPath = Observable.zip(fileNameObservable, compressVideoInputObservable, new Func2<String, CompressVideoInput, CompressVideoInput>()
		{
			@Override
			public CompressVideoInput call(String newFilePath, CompressVideoInput compressVideoInput)
			{
				compressVideoInput.setDestinationPath(newFilePath);

				return compressVideoInput;
			}
		});

		// Each compression progress value becomes a notification, and the side effect on each one
		// may redirect the upload to the original file.
		Observable<AnswerSubmissionNotification> compressQueue = compressVideoInputWithDestinationPath.flatMap(new Func1<CompressVideoInput, Observable<? extends AnswerSubmissionNotification>>()
		{
			@Override
			public Observable<? extends AnswerSubmissionNotification> call(CompressVideoInput compressVideoInput)
			{
				return compressVideo(compressVideoInput).doOnNext(processIfDoesntNeedCompression(compressVideoInput));
			}
		});

		// Built now but read late: submitDataToServer reads the destination path only when
		// subscribed, and concat subscribes to it after compressQueue completes, so it sees the
		// final path. Temp files are removed only on completion, not on error.
		Observable<AnswerSubmissionNotification> uploadQueue = submitDataToServer(token, surveyContextId, questionId, videoReference, thumbnailReference, compressVideoInput)
				.doOnCompleted(deleteTempFiles());

		return Observable.concat(compressQueue, uploadQueue);
	}

	/**
	 * Deletes every file in the temp folder, not only this submission's copy. A null from
	 * listFiles, when the folder can't be listed, is skipped, and failed deletes are ignored.
	 */
	private Action0 deleteTempFiles()
	{
		return new Action0()
		{
			@Override
			public void call()
			{
				File directory = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES + ALBUM_DIRECTORY);

				File[] files = directory.listFiles();
				if (files != null)
				{
					for (File file : files)
					{
						file.delete();
					}
				}
			}
		};
	}

	/**
	 * A negative progress value makes the upload stage read the source path, so the original file
	 * is uploaded instead of a compressed copy.
	 */
	private Action1<AnswerSubmissionNotification> processIfDoesntNeedCompression(final CompressVideoInput compressVideoInput)
	{
		return new Action1<AnswerSubmissionNotification>()
		{
			@Override
			public void call(AnswerSubmissionNotification notification)
			{
				if (notification.getProgress() < 0)
				{
					compressVideoInput.setDestinationPath(compressVideoInput.getSourcePath());
				}
			}
		};
	}

	/**
	 * Runs three blocking steps in order on the subscribing thread: upload the video and
	 * thumbnail, fetch both download URLs, then post them to the API. Each helper reports its own
	 * error to the subscriber and signals it by false or null, so this just stops. Tasks.await
	 * throws when called on the main thread, so this must be subscribed on a background scheduler.
	 */
	private Observable<AnswerSubmissionNotification> submitDataToServer(final String token, final long surveyContextId,
	                                                                    final long questionId,
	                                                                    final StorageReference videoReference,
	                                                                    final StorageReference thumbnailReference,
	                                                                    final CompressVideoInput compressVideoInput)
	{

		return Observable.create(new Observable.OnSubscribe<AnswerSubmissionNotification>()
		{
			@Override
			public void call(final Subscriber<? super AnswerSubmissionNotification> subscriber)
			{
				Uri fileCompressed = Uri.fromFile(new File(compressVideoInput.getDestinationPath()));
				// Ties the subscribing thread to the subscription; the steps below block in
				// Tasks.await, which ends with InterruptedException if that thread is interrupted.
				subscriber.add(new ThreadInterruptSubscription(Thread.currentThread()));

				if (!uploadVideoAndThumbnail(subscriber, videoReference, fileCompressed, thumbnailReference))
				{
					return;
				}

				final VideoMediaUrls urls = getVideoMediaUrls(subscriber, videoReference, thumbnailReference);
				if (urls == null)
				{
					return;
				}

				VideoSubmitterJobImpl.this.subscribeMediaSubmission(subscriber, urls, token, surveyContextId, questionId);

			}
		});
	}

	/**
	 * Gets the compression use case from the injector and turns each Float progress into a
	 * preparation notification rounded to an int. For example, 42.6 becomes 43 and -1.0 becomes
	 * -1, so negative values still reach processIfDoesntNeedCompression.
	 */
	private Observable<AnswerSubmissionNotification> compressVideo(CompressVideoInput compressVideoInput)
	{
		return Injector.getInstance().getDependency(CompressVideoIfNeededUseCase.class)
				.execute(compressVideoInput)
				.flatMap(new Func1<Float, Observable<AnswerSubmissionNotification>>()
				{
					@Override
					public Observable<AnswerSubmissionNotification> call(Float progress)
					{
						VideoPreparationProgressNotification notification = new VideoPreparationProgressNotification();
						notification.setProgress(Math.round(progress));

						return Observable.just((AnswerSubmissionNotification) notification);
					}
				});
	}

	/**
	 * Forwards every event of the API call to the outer subscriber. The outer stream completes
	 * only here, after the server responds, so deleteTempFiles runs after the media is registered.
	 */
	private void subscribeMediaSubmission(final Subscriber<? super AnswerSubmissionNotification> subscriber, VideoMediaUrls urls, String token, long surveyContextId, long questionId)
	{
		submitMediaToServer(token, surveyContextId, questionId, urls)
				.subscribe(new Subscriber<AnswerSubmissionNotification>()
				{
					@Override
					public void onCompleted()
					{
						subscriber.onCompleted();
					}

					@Override
					public void onError(Throwable e)
					{
						subscriber.onError(e);
					}

					@Override
					public void onNext(AnswerSubmissionNotification answerSubmissionNotification)
					{
						subscriber.onNext(answerSubmissionNotification);
					}
				});
	}

	/**
	 * Requests both download URLs at once and blocks until both finish. Tasks.whenAll fails if
	 * either fails, with the cause wrapped in ExecutionException. Returns null after reporting the
	 * error, so callers must check before use.
	 */
	private VideoMediaUrls getVideoMediaUrls(Subscriber<? super AnswerSubmissionNotification> subscriber, StorageReference videoReference, StorageReference thumbnailReference
	)
	{
		Task<Uri> videoDownloadUrlTask = videoReference.getDownloadUrl();
		Task<Uri> thumbnailDownloadUrlTask = thumbnailReference.getDownloadUrl();
		Task<Void> videoAndThumbnailDownloadUrl = Tasks.whenAll(videoDownloadUrlTask, thumbnailDownloadUrlTask);

		try
		{
			Tasks.await(videoAndThumbnailDownloadUrl);
		}
		catch (ExecutionException e)
		{
			subscriber.onError(e);
			return null;
		}
		catch (InterruptedException e)
		{
			subscriber.onError(e);
			return null;
		}

		// Both tasks have succeeded by this point, so getResult returns their URIs.
		String mediaUrl = videoDownloadUrlTask.getResult().toString();
		String thumbnailUrl = thumbnailDownloadUrlTask.getResult().toString();

		return new VideoMediaUrls(mediaUrl, thumbnailUrl);
	}

	/**
	 * Starts the video upload, builds and uploads the thumbnail while it runs, and blocks until
	 * both finish. Returns true when both succeed, or false after reporting the error.
	 */
	private boolean uploadVideoAndThumbnail(final Subscriber<? super AnswerSubmissionNotification> subscriber, StorageReference videoReference, Uri fileCompressed, StorageReference thumbnailReference)
	{
		UploadTask uploadVideoTask = videoReference.putFile(fileCompressed);

		uploadVideoTask.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>()
		{
			@Override
			public void onProgress(UploadTask.TaskSnapshot taskSnapshot)
			{
				double bytesTransferred = taskSnapshot.getBytesTransferred();
				double totalByteCount = taskSnapshot.getTotalByteCount();
				SelvoVioProgressNotification notification = new SelvoVioProgressNotification();
				// Truncated percent of bytes sent: 2,500,000 of 10,000,000 bytes gives 25.
				notification.setProgress((int) ((100.0 * bytesTransferred) / totalByteCount));

				subscriber.onNext(notification);

			}
		});

		uploadVideoTask.addOnFailureListener(new OnFailureListener()
		{
			@Override
			public void onFailure(Exception exception)
			{
				subscriber.onError(exception);
			}
		});

		// The frame is taken from the file actually being uploaded, which is either the compressed
		// copy or the source.
		Bitmap bitmap = getVideoThumbnail(fileCompressed);

		UploadTask uploadThumbnailTask = thumbnailReference.putBytes(getBytesArray(bitmap));

		uploadThumbnailTask.addOnFailureListener(new OnFailureListener()
		{
			@Override
			public void onFailure(Exception exception)
			{
				subscriber.onError(exception);
			}
		});

		Task<Void> videoAndThumbnailUploadTask = Tasks.whenAll(uploadVideoTask, uploadThumbnailTask);

		try
		{
			Tasks.await(videoAndThumbnailUploadTask);
		}
		catch (ExecutionException e)
		{
			subscriber.onError(e);
			return false;
		}
		catch (InterruptedException e)
		{
			subscriber.onError(e);
			return false;
		}
		return true;
	}

	/**
	 * Reads the duration in milliseconds and converts it to microseconds before halving. For
	 * example, "8000" gives 8,000,000 / 2 = 4,000,000 µs; OPTION_CLOSEST_SYNC returns the nearest
	 * key frame, not the exact time.
	 */
	private Bitmap getVideoThumbnail(Uri fileCompressed)
	{
		String path = fileCompressed.getPath();
		path = new File(path).getAbsolutePath();
		MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
		try
		{
			mediaMetadataRetriever.setDataSource(path);

			String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

			// Frame from the middle of the video
			return mediaMetadataRetriever.getFrameAtTime((Long.valueOf(time) * 1000) / 2, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
		}
		finally
		{
			try
			{
				// Release is attempted even when extraction throws, and any exception from it is
				// dropped so it can't replace the returned frame or an earlier exception.
				mediaMetadataRetriever.release();
			}
			catch (Exception ignored)
			{
			}
		}
	}

	private byte[] getBytesArray(Bitmap finalThumbnail)
	{
		byte[] bytesArray;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		// PNG is lossless, so the quality argument 0 is ignored and the full image is kept.
		finalThumbnail.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);

		bytesArray = byteArrayOutputStream.toByteArray();
		return bytesArray;
	}

	/**
	 * Posts both download URLs with the token and ids; the single response becomes a completion
	 * notification carrying the server's MediaId.
	 */
	private Observable<AnswerSubmissionNotification> submitMediaToServer(String token, long surveyContextId, long questionId, VideoMediaUrls mediaUrls)
	{
		SubmitMediaRequest request = new SubmitMediaRequest();
		request.MediaUrl = mediaUrls.VideoUrl;
		request.QuestionId = questionId;
		request.SurveyContextId = surveyContextId;
		request.Token = token;
		request.ThumbnailUrl = mediaUrls.ThumbnailUrl;

		return surveyApiService.submitMedia(request).map(new Func1<SubmitMediaResponse, AnswerSubmissionNotification>()
		{
			@Override
			public AnswerSubmissionNotification call(SubmitMediaResponse submitMediaResponse)
			{
				return new SelvoVioCompletedNotification(submitMediaResponse.MediaId);
			}
		});
	}

	/**
	 * Builds the full temp path for the compressed copy and wraps it in an Observable so submit
	 * can zip it with the input.
	 */
	private Observable<String> getNewFileName(String fileName)
	{
		File directory = createDirectoryIfNeeded();

		String newFilePath = directory.getAbsolutePath() + "/" + fileName;

		return Observable.just(newFilePath);
	}

	/**
	 * Returns the app-specific external Movies/PelviRia folder, creating it with any missing
	 * parents if it is absent.
	 */
	private File createDirectoryIfNeeded()
	{
		File directory = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES + ALBUM_DIRECTORY);

		if (!directory.exists())
		{
			directory.mkdirs();
		}
		return directory;
	}

	/**
	 * Carries the two download URLs from the fetch step to the API request.
	 */
	private class VideoMediaUrls
	{
		public String VideoUrl;

		public String ThumbnailUrl;

		public VideoMediaUrls(String mediaUrl, String thumbnailUrl)
		{
			VideoUrl = mediaUrl;
			ThumbnailUrl = thumbnailUrl;
		}
	}
}
