/*
 * Copies a Media entity's fields into public display fields at construction. optionId and rowId
 * are boxed Long values, so they can hold null. DomainQuestionViewModel builds these only for
 * header media.
 */
package com.pelviria.domain.usecases.survey.question.viewmodels;

import com.pelviria.domain.entities.survey.Media;

public class MediaViewModel {
    public long mediaId;
    public String link;
    public String thumbnail;
    public int index;
    public Long optionId;
    public Long rowId;
    public boolean isImage;
    public boolean isVideo;

    public MediaViewModel(Media media) {
        this.mediaId = media.getId();
        this.index = media.getIndex();
        this.link = media.getLink();
        this.thumbnail = media.getThumbnail();
        this.optionId = media.getOptionId();
        this.rowId = media.getRowId();
        this.isImage = media.isImage();
        this.isVideo = media.isVideo();
    }
}
