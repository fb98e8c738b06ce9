package com.pelviria.meseemsapp.modules.survey.media;

/**
 * Callbacks through which video compression reports progress, success and failure.
 */
public interface VideoCompressorFeedbackView
{
	void updateProgress(Float percent);

	void showCompletionFeedback();

	void showErrorFeedback();
}
