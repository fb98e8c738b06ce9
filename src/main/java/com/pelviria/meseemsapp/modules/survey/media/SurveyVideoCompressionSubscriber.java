/*
 * Relays video compression progress to a feedback view and tells the dispatcher which video path
 * to use. On completion that is the compressed destination; when compression is reported as
 * unnecessary it is the untouched source. Any other error only shows error feedback and sets no
 * path.
 */
package com.pelviria.meseemsapp.modules.survey.media;

import com.pelviria.domain.usecases.media.CompressVideoInput;
import com.pelviria.domain.usecases.media.exceptions.VideoDoesNotNeedsCompressionException;
import com.pelviria.meseemsapp.modules.survey.questionloader.CameraVideoObtainerDispatcher;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class SurveyVideoCompressionSubscriber implements Subscriber<Float>
{
	private VideoCompressorFeedbackView view;
	private CameraVideoObtainerDispatcher dispatcher;
	private CompressVideoInput compressVideoInput;

	public SurveyVideoCompressionSubscriber(VideoCompressorFeedbackView view, CameraVideoObtainerDispatcher dispatcher, CompressVideoInput compressVideoInput)
	{
		this.view = view;
		this.dispatcher = dispatcher;
		this.compressVideoInput = compressVideoInput;
	}

	@Override
	public void onNext(Float percent)
	{
		view.updateProgress(percent);
	}

	@Override
	public void onCompleted()
	{
		dispatcher.setVideoPath(this.compressVideoInput.getDestinationPath());
		view.showCompletionFeedback();
	}

	@Override
	public void onError(Throwable e)
	{
		// This exception counts as success: the original file is used as is.
		if (e instanceof VideoDoesNotNeedsCompressionException)
		{
			dispatcher.setVideoPath(this.compressVideoInput.getSourcePath());
			view.showCompletionFeedback();
		}
		else
		{
			view.showErrorFeedback();
		}

	}

	/**
	 * The subscription is not kept, so this subscriber never requests items or cancels.
	 */
	@Override
	public void onSubscribe(Subscription subscription)
	{
	}
}
