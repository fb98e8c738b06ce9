/*
 * Receives taps on header thumbnails: an image tap gets the whole list and the tapped index, a
 * video tap gets one item plus the survey and question ids.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

import android.content.Context;

import com.pelviria.domain.usecases.survey.question.viewmodels.MediaViewModel;

import java.util.List;

public interface OnMediaThumbnailClickListener {

    void onImageClicked(Context context, List<MediaViewModel> mediaViewModels, int position);
    void onVideoClicked(Context context, MediaViewModel mediaViewModel, long surveyContextId, long questionId);
}
