/*
 * Describes one survey media item by its id, position, link, thumbnail and the option and row it
 * belongs to. A null optionId marks header media. The image and video checks look only at the text
 * after the last dot in the link.
 */
package com.pelviria.domain.entities.survey;

import core.model.IdentifiedItem;

public class Media extends IdentifiedItem {
    private final int index;
    private final String link;
    private final String thumbnail;
    private final Long optionId;
    private final Long rowId;
    private final boolean evaluated;
    private long mediaId;

    public Media(long id, int index, String link, String thumbnail, Long optionId, Long rowId, boolean evaluated) {
        this.mediaId = id;
        this.index = index;
        this.link = link;
        this.thumbnail = thumbnail;
        this.optionId = optionId;
        this.rowId = rowId;
        this.evaluated = evaluated;
    }

    public String getExtension() {
        // Without a dot, lastIndexOf gives -1, so the whole link is returned; "a/b.JPG" gives
        // "JPG". A null link throws NullPointerException.
        return getLink().substring(getLink().lastIndexOf('.') + 1);
    }

    @Override
    public long getId() {
        return this.mediaId;
    }

    @Override
    public void setId(long mediaId) {
        this.mediaId = mediaId;
    }

    public int getIndex() {
        return index;
    }

    public String getLink() {
        return link;
    }

    public Long getOptionId() {
        return optionId;
    }

    public Long getRowId() {
        return rowId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isEvaluated() {
		return evaluated;
	}

    public boolean isHeaderMedia() {
        return getOptionId() == null;
    }

    public boolean isImage() {
        String extension = getExtension().toLowerCase();
        // Uses contains rather than equality, so a link ending in ".png?x=1" has the extension
        // "png?x=1" and still counts as an image.
        return extension.contains("jpg") || extension.contains("png") || extension.contains("jpeg");
    }

    public boolean isVideo() {
        String extension = getExtension().toLowerCase();
        // Same test as isImage: the lower-cased text after the last dot only has to contain "mp4".
        return extension.contains("mp4");
    }
}
