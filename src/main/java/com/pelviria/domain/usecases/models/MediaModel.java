package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.Media;

/**
 * View model of one media of a question. A media with an option id belongs to that option; one
 * without belongs to the question itself. Filled only through Builder.
 */
public class MediaModel {

    private long mediaId;
    private int index;
    private String link;
    private String thumbnail;
    private Long optionId;
    private boolean image;
    private boolean video;

    /**
     * Null for media of the question itself.
     */
    public Long getOptionId() {
        return optionId;
    }

    public static class Builder {
        private final MediaModel mediaModel;

        public Builder() {
            mediaModel = new MediaModel();
        }

        public Builder buildWithMedia(Media media) {
            mediaModel.mediaId = media.getId();
            mediaModel.index = media.getIndex();
            mediaModel.link = media.getLink();
            mediaModel.thumbnail = media.getThumbnail();
            mediaModel.optionId = media.getOptionId();
            mediaModel.image = media.isImage();
            mediaModel.video = media.isVideo();
            return this;
        }

        public MediaModel build() {
            return mediaModel;
        }
    }
}
